// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding, served by no
// registry here): maps a layout to the binding of its views.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

	public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
