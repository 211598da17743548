// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding, served by no
// registry here): sets a layout as an activity's content and hands back the binding that the
// app's DataBinderMapperImpl makes for that layout.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

	private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

	@SuppressWarnings("unchecked")
	public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
		activity.setContentView(layoutId);
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (T) MAPPER.getDataBinder(content.getChildAt(0), layoutId);
	}
}
