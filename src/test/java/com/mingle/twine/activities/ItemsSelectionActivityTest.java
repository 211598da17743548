/*
 * Exercises the items selection screen under Robolectric. A signed-in user supplies two options
 * per list; each test opens the screen with a type and current values in extras, taps rows and
 * reads the result intent set on leaving. Type 1 is religion, 2 looking-for gender, 4 distance, 5
 * countries, 6 ethnicity and 7 spoken languages. With no type the screen shows gender, while 3 or
 * an unknown type shows nothing.
 */
package com.mingle.twine.activities;

import static com.mingle.twine.activities.ItemsSelectionActivity.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mingle.TurkishCupid.R;
import com.mingle.twine.managers.SessionManager;
import com.mingle.twine.models.AvailableItem;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ItemsSelectionActivityTest {

	private ItemsSelectionActivity activity;

	@Before
	public void signIn() {
		// Two options per list, so row 0 and row 1 map to the first and second key; countries also
		// hold a third key, ALL.
		SessionManager.getInstance().setCurrentUser(new User(1, new ChannelSettings(
			asList("male", "female"), asList("men", "women"),
			asList(new AvailableItem("islam", "Islam"), new AvailableItem("other", "Other")),
			asList(new AvailableItem("low", "Low"), new AvailableItem("high", "High")),
			asList(10, 50), asList("TR", "DE", "ALL"),
			asList(new AvailableItem("asian", "Asian"), new AvailableItem("white", "White")))));
	}

	private ViewGroup open(Intent intent) {
		activity = Robolectric.buildActivity(ItemsSelectionActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The container's first child is the fragment's layout, whose children are its lists.
		return activity.findViewById(R.id.layoutContent);
	}

	/** Opens the screen with the extras, taps each row of the first list, then presses Back. */
	private Intent choose(Intent intent, int... rows) {
		ListView list = (ListView) ((ViewGroup) open(intent).getChildAt(0)).getChildAt(0);
		for (int row : rows) {
			// With a null view, the click still toggles the row according to the list's choice
			// mode.
			list.performItemClick(null, row, row);
		}
		activity.onBackPressed();
		// The result is read after Back, since these tests expect it to be set on leaving.
		return shadowOf(activity).getResultIntent();
	}

	private static Intent type(int type) {
		return new Intent().putExtra(KEY_TYPE, type);
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
	}

	@Test
	public void genderWithoutTypeReturnsOnUp() {
		ViewGroup content = open(new Intent().putExtra(KEY_CURRENT_GENDER, "female"));
		ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Row 1 of male, female is female, so the current value was checked on open.
		assertTrue(list.isItemChecked(1));
		assertEquals("Gender", title());
		// An Up icon is shown, and BaseActivity turns its home item into Back.
		assertNotNull(activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbarLayout).getNavigationIcon());
		list.performItemClick(null, 0, 0);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		// Tapping row 0 chose male, and leaving by Up still returns it with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("male", shadowOf(activity).getResultIntent().getStringExtra(KEY_NEW_GENDER));
	}

	@Test
	public void religionAndSeriousnessAreChosenOnTheirOwn() {
		ViewGroup lists = (ViewGroup) open(type(1).putExtra(KEY_CURRENT_RELIGION, "islam")).getChildAt(0);
		// islam is row 0 of the religion list.
		assertTrue(((ListView) lists.getChildAt(0)).isItemChecked(0));
		((ListView) lists.getChildAt(1)).performItemClick(null, 1, 1);
		// Tapping row 1 of the second list chose high seriousness, while the religion keeps its
		// current islam.
		activity.onBackPressed();
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("islam", result.getStringExtra(KEY_NEW_RELIGION));
		assertEquals("high", result.getStringExtra(KEY_NEW_RELIGION_SERIOUSNESS));
		// Choosing only a religion, with no seriousness tapped, leaves the seriousness extra out.
		assertFalse(choose(type(1), 1).hasExtra(KEY_NEW_RELIGION_SERIOUSNESS));
	}

	@Test
	public void lookingForGender() {
		assertEquals("men", choose(type(2).putExtra(KEY_CURRENT_LOOKING_FOR_GENDER, "women"), 0)
					 .getStringExtra(KEY_NEW_LOOKING_FOR_GENDER));
		// The result carries the type back.
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra(KEY_TYPE, -1));
	}

	@Test
	public void distanceLastRowMeansNoLimit() {
		// Row 1 of distances 10 and 50 is 50, returned as a serializable Integer.
		assertEquals(50, choose(type(4).putExtra(KEY_CURRENT_LOOKING_FOR_DISTANCE, 10), 1)
					 .getSerializableExtra(KEY_NEW_LOOKING_FOR_DISTANCE));
		// Row 2 is the no limit row after the two distances; its extra is present but holds null.
		Intent noLimit = choose(type(4), 2);
		assertTrue(noLimit.hasExtra(KEY_NEW_LOOKING_FOR_DISTANCE));
		assertNull(noLimit.getSerializableExtra(KEY_NEW_LOOKING_FOR_DISTANCE));
	}

	@Test
	public void countriesWithAndWithoutSelectAll() {
		Intent current = type(5).putExtra(KEY_CURRENT_LOOKING_FOR_COUNTRIES, new ArrayList<>(asList("DE")));
		// With select all allowed, tapping TR beside the current DE returns both keys in list
		// order.
		assertEquals(asList("TR", "DE"), choose(new Intent(current).putExtra(KEY_ALLOW_SELECT_ALL, true), 0)
					 .getStringArrayListExtra(KEY_NEW_LOOKING_FOR_COUNTRIES));
		// Without select all, the same tap returns an empty list, while a tap on row 2 keeps only
		// DE.
		assertEquals(asList(), choose(current, 0).getStringArrayListExtra(KEY_NEW_LOOKING_FOR_COUNTRIES));
		assertEquals(asList("DE"), choose(current, 2).getStringArrayListExtra(KEY_NEW_LOOKING_FOR_COUNTRIES));
	}

	@Test
	public void ethnicity() {
		// Row 1 of Asian, White is the key white.
		assertEquals("white", choose(type(6), 1).getStringExtra(KEY_NEW_ETHNICITY));
		assertEquals("Ethnicity", title());
	}

	@Test
	public void spokenLanguages() {
		Intent current = type(7).putExtra(KEY_CURRENT_USER_SPEAK_LANGUAGES, new ArrayList<>(asList("tr")));
		// Row 2 is de in the order en, tr, de, fr, es, added after the current tr.
		assertEquals(asList("tr", "de"), choose(current, 2).getStringArrayListExtra(KEY_NEW_USER_SPEAK_LANGUAGES));
	}

	@Test
	public void typeThreeAndUnknownShowNothingAndSetNoResult() {
		for (int type : new int[] {3, 9}) {
			// Types 3 and 9 add no fragment content, so the container is empty.
			assertEquals(0, open(type(type)).getChildCount());
			activity.onBackPressed();
			// Back without a choice leaves the default cancelled result.
			assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		}
	}
}
