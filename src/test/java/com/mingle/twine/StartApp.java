/*
 * Resolves the manifest's launcher activity through the package manager, as a device launcher
 * would, and starts it under Robolectric. It then prints each language row that the list has laid
 * out, with a mark for checked rows.
 */
package com.mingle.twine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mingle.TurkishCupid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=StartApp` opens the manifest's launcher activity, as Android's
 * launcher would, and prints the language rows that it shows, the checked one marked.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
		.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
		.resolveActivity(launch, 0);
		// The intent is given the resolved class so it targets that activity, which is also loaded
		// by the same name below.
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		android.app.Activity activity = Robolectric.buildActivity(
			Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class), launch)
		.setup().get();
		// Runs the work posted to the main looper so the list has laid out its rows before they
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.lvLanguages);
		System.out.println(activity.getClass().getSimpleName() + ":");
		// Counts only the row views the list has laid out, not every adapter item.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView label = list.getChildAt(i).findViewById(R.id.tvContent);
			System.out.println((list.isItemChecked(i) ? "[x] " : "[ ] ") + label.getText());
		}
	}
}
