/*
 * Maps layout resource ids to data-binding classes for the data-binding runtime. A static table
 * gives three ad layouts small internal codes, and the dependency list adds the library's
 * base-adapters mapper.
 */
package com.mingle.dating.flutter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mingle.TurkishCupid.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because a SparseIntArray lookup of an unknown layout id returns 0, which
   * matches none of them.
   */
  private static final int LAYOUT_NATIVEADFEED = 1;

  private static final int LAYOUT_NATIVEADINBOX = 2;

  private static final int LAYOUT_NATIVEADMEETCARD = 3;

  /**
   * Initial capacity 3 covers the three entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_feed, LAYOUT_NATIVEADFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_inbox, LAYOUT_NATIVEADINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_meet_card, LAYOUT_NATIVEADMEETCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    // The native ads' bindings come with the ads, which aren't here.
    return null;
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
