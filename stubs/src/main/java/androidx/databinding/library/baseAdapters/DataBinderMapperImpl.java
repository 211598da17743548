// Stand-in for the data binding adapters library's mapper (androidx.databinding, served by no
// registry here): that library has no layouts, so it binds none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

	@Override
	public ViewDataBinding getDataBinder(View view, int layoutId) {
		return null;
	}
}
