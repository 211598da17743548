/*
 * Lets the user pick the app's display language from the codes LanguageUtils supplies, and saves
 * the choice. onCreateContent inflates the binding, and onPostCreate then builds the list and
 * preselects the saved language once the list can take a position. A click only changes the
 * in-memory selection. The save button stores the language locally at once when no user is signed
 * in. Otherwise it first sends the user, with fresh location and language, to the repository, and
 * stores the language locally only after that update succeeds.
 */
package com.mingle.twine.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.mingle.TurkishCupid.R;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.databinding.LanguageSelectionBinding;
import com.mingle.twine.managers.LocationProvider;
import com.mingle.twine.managers.SessionManager;
import com.mingle.twine.managers.UserRepository;
import com.mingle.twine.models.User;
import com.mingle.twine.utils.DisplayUtils;
import com.mingle.twine.utils.LanguageUtils;
import com.mingle.twine.utils.PreferenceHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.BackpressureStrategy;

import org.reactivestreams.Subscription;

public class LanguageSelectionActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set only when the launching intent has a "started_from" extra, and read by hasStartedFrom.
	 */
	private String startedFrom;
	private int selectedPosition;
	private String selectedLanguage;
	private LanguageSelectionBinding binding;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		try {
			// The drawable is never used; the lookup only tests whether the resource exists.
			ContextCompat.getDrawable(this, R.drawable.tw_splash_screen_window_background);
		} catch (Resources.NotFoundException exception) {
			// A missing bundled resource means the installation is incomplete, so leave at once
			Toast.makeText(
						   this, "You should install the app from Google Play Store.",
						   Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_language_selection);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		Intent intent = getIntent();
		// Without extras, startedFrom stays null and hasStartedFrom returns false.
		if (intent.getExtras() != null) {
			startedFrom =
				intent.getStringExtra("started_from");
		}

		binding.btnSave.setOnClickListener(this);

		setupList();
	}

	private void setupList() {
		final String[] langCodes = LanguageUtils.getLanguageCodes();
		adapter = new ArrayAdapter<String>(
										 this, R.layout.tw_checkable_language_item,
										 langCodes) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				// Inflated rows keep their child views in a holder tag, so recycled rows skip the
				// findViewById lookups.
				if (convertView == null) {
					convertView = View.inflate(
											   getContext(),
											   R.layout.tw_checkable_language_item, null);
					holder = new ViewHolder();
					holder.checkIcon =
						convertView.findViewById(R.id.imgCheck);
					holder.label =
						convertView.findViewById(R.id.tvContent);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				String code = getItem(position);
				holder.label.setText(LanguageUtils.getDisplayName(code));
				// A row's check mark and opacity come from the ListView's own checked state, not
				// from selectedPosition, so rows only change look when the adapter redraws them.
				boolean checked = binding.lvLanguages.isItemChecked(position);
				if (checked) {
					holder.checkIcon.setVisibility(View.VISIBLE);
					holder.label.setAlpha(1.0f);
				} else {
					holder.checkIcon.setVisibility(View.INVISIBLE);
					holder.label.setAlpha(0.5f);
				}
				return convertView;
			}

			private class ViewHolder {

				TextView label;
				View checkIcon;
			}
		};

		binding.lvLanguages.setAdapter(adapter);
		binding.lvLanguages.setOnItemClickListener(
										 (
											 parent,
											 view,
											 position,
											 id
										 ) -> {
			onLanguageItemClick(langCodes, parent, view, position, id);
		}
		);
		// If the saved code is not in langCodes, nothing is preselected, selectedPosition stays 0
		// and selectedLanguage keeps the saved value.
		selectedLanguage = LanguageUtils.getSavedLanguage(this);

		// Preselect the saved language
		for (int i = 0; i < langCodes.length; i++) {
			if (langCodes[i] != null
			&& langCodes[i].equals(selectedLanguage)) {
				selectedPosition = i;
				// Posted so that it runs after the list has laid out its first rows. The return
				// stops the search at the first match.
				binding.lvLanguages.post(this::restoreSelection);
				return;
			}
		}
	}

	private void onLanguageItemClick(final String[] langCodes, AdapterView<?> parent, View view,
									 int position, long id) {
		selectedPosition = position;
		selectedLanguage = langCodes[position];
		// The redraw makes every visible row read isItemChecked again and update its check mark.
		adapter.notifyDataSetChanged();
	}

	private void restoreSelection() {
		binding.lvLanguages.setItemChecked(selectedPosition, true);
		// Scrolls so that the chosen row sits 30 dp below the top of the list.
		binding.lvLanguages.setSelectionFromTop(
									  selectedPosition, DisplayUtils.dpToPx(this, 30));
	}

	@Override
	public AppCompatDelegate getDelegate() {
		try {
			return super.getDelegate();
		} catch (Throwable throwable) {
			// Restore the window callback and retry
			getWindow().setCallback(this);
			// If the second call throws too, the exception reaches the caller.
			return super.getDelegate();
		}
	}

	@Override
	protected boolean hasStartedFrom() {
		return startedFrom != null;
	}

	@Override
	public void onClick(View v) {
		if (v == binding.btnSave) {
			User currentUser = SessionManager.getInstance().getCurrentUser();
			// Without a signed-in user, the language is saved and applied only on this device, and
			// the screen stays open.
			if (currentUser == null) {
				LanguageUtils.saveLanguage(this, selectedLanguage);
				TwineApplication.getInstance().applyLanguage(selectedLanguage);
				PreferenceHelper.setLanguageSelectionRequired(false);
				return;
			}

			// The location is read at save time, so the update sends the device's latest known
			// position along with the language.
			currentUser.setLocation(
						   LocationProvider.getInstance().getLocation(getApplicationContext())
						   );
			currentUser.setLanguage(selectedLanguage);

			// The repository result becomes a Flowable so that the subscribe callbacks run through
			// AutoDispose, which ends the subscription on ON_DESTROY. Loading is shown on
			// subscribe and hidden on error. The empty error consumer lets a failure end quietly
			// after doOnError has run.
			UserRepository.getInstance()
			.updateUser(currentUser.getId(), currentUser)
			.toFlowable(BackpressureStrategy.LATEST)
			.doOnSubscribe(this::onSubscribe)
			.doOnError(this::onSaveError)
			.as(AutoDispose.autoDisposable(
										 AndroidLifecycleScopeProvider.from(
																					this, Lifecycle.Event.ON_DESTROY
																						)))
			.subscribe(this::onSaveSuccess, throwable -> {});
		}
	}

	private void onSubscribe(Subscription subscription) throws Exception { showLoading(false); }

	private void onSaveError(Throwable throwable) throws Exception { hideLoading(); }

	/**
	 * Makes the same local changes as the no-user path, but only once the server update has
	 * succeeded.
	 */
	private void onSaveSuccess(User savedUser) throws Exception {
		LanguageUtils.saveLanguage(this, selectedLanguage);
		TwineApplication.getInstance().applyLanguage(selectedLanguage);
		PreferenceHelper.setLanguageSelectionRequired(false);
	}
}
