// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding, served by no
// registry here): maps a layout to the binding of its views.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

	public abstract ViewDataBinding getDataBinder(View view, int layoutId);

	/**
	 * The mappers of the libraries whose layouts this one's bindings use.
	 */
	public List<DataBinderMapper> getDependencies() {
		return Collections.emptyList();
	}
}
