/*
 * Drives the language selection screen under Robolectric with tr saved beforehand. It checks that
 * the saved row is marked on open and that a tap moves the mark. It then checks what Save does
 * when signed out, when signed in with an account the ApiServer holds, and when signed in with an
 * id it lacks.
 */
package com.mingle.twine.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mingle.TurkishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.api.ApiServer;
import com.mingle.twine.managers.SessionManager;
import com.mingle.twine.models.User;
import com.mingle.twine.utils.LanguageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

	private TwineApplication app;
	private LanguageSelectionActivity activity;
	private ListView list;

	@Before
	public void open() {
		app = TwineApplication.getInstance();
		// Signed out by default; the tests that need a user set one after the screen opens.
		SessionManager.getInstance().setCurrentUser(null);
		// tr is row 1 in the code order en, tr, de, fr, es.
		LanguageUtils.saveLanguage(app, "tr");
		activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		list = activity.findViewById(R.id.lvLanguages);
	}

	private View row(int position) {
		// Builds a fresh row view from the adapter, so it reflects the list's checked state at
		// call time.
		return list.getAdapter().getView(position, null, list);
	}

	private void saveWith(int position) {
		list.performItemClick(row(position), position, position);
		activity.findViewById(R.id.btnSave).performClick();
		// Idling runs the work the save posts to the main thread before the asserts read its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	@Test
	public void opensWithSavedLanguageChecked() {
		assertEquals("Türkçe", ((TextView) row(1).findViewById(R.id.tvContent)).getText().toString());
		assertTrue(list.isItemChecked(1));
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.imgCheck).getVisibility());
		assertEquals(View.INVISIBLE, row(0).findViewById(R.id.imgCheck).getVisibility());
		// Unchecked rows show their label at half opacity.
		assertEquals(0.5f, row(0).findViewById(R.id.tvContent).getAlpha(), 0);
	}

	@Test
	public void tapMovesCheck() {
		list.performItemClick(row(2), 2, 2);
		assertTrue(list.isItemChecked(2));
		assertFalse(list.isItemChecked(1));
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.imgCheck).getVisibility());
	}

	@Test
	public void saveSignedOutAppliesLanguageLocally() {
		saveWith(2);
		assertEquals("de", LanguageUtils.getSavedLanguage(app));
		// The resources' first locale became de, so the language was applied in place.
		assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
		// The default of true makes this fail unless the flag was written as false.
		assertFalse(prefs().getBoolean("language_selection_required", true));
	}

	@Test
	public void saveSignedInUpdatesServerFirst() {
		User account = new User(7, null);
		// The server keeps its own account object with id 7, apart from the session user, so the
		// update shows on it.
		ApiServer.getInstance().register(account);
		SessionManager.getInstance().setCurrentUser(new User(7, null));
		saveWith(0);
		assertEquals("en", account.getLanguage());
		// A loading dialog was shown while saving.
		assertNotNull(ShadowDialog.getLatestDialog());
		assertEquals("en", LanguageUtils.getSavedLanguage(app));
		assertFalse(prefs().getBoolean("language_selection_required", true));
	}

	@Test
	public void failedSaveHidesLoadingAndSavesNothing() {
		// No account 404 is registered, so the server's update throws IOException.
		SessionManager.getInstance().setCurrentUser(new User(404, null));
		saveWith(0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("tr", LanguageUtils.getSavedLanguage(app));
		// The flag stays unwritten, not merely false.
		assertFalse(prefs().contains("language_selection_required"));
	}
}
