/*
 * Maps a layout id to a binding built over the inflated root view. The language selection and
 * items selection layouts each get their own binding class, and any other layout id gets null.
 */
package androidx.databinding;

import android.view.View;

import com.mingle.TurkishCupid.R;
import com.mingle.twine.databinding.ItemsSelectionBinding;
import com.mingle.twine.databinding.LanguageSelectionBinding;

/**
 * The app's layout-to-binding mapping, where the data binding compiler would generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	@Override
	public ViewDataBinding getDataBinder(View view, int layoutId) {
		if (layoutId == R.layout.activity_language_selection) {
			return new LanguageSelectionBinding(view);
		} else if (layoutId == R.layout.activity_items_selection) {
			return new ItemsSelectionBinding(view);
		}
		return null;
	}
}
