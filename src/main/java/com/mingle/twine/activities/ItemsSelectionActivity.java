/*
 * Shows one of several choice screens, picked by an integer type in the launching intent, and
 * returns the user's choice to the caller as an activity result. onCreateContent reads the type
 * and the caller's current value from the extras and puts the matching fragment into the content
 * container. When the activity is recreated, it leaves the restored fragment alone. On back,
 * returnSelectedResult reads the checked flags from the fragment on screen and maps each checked
 * index to an entry in the signed-in user's channel settings, or to a language code. It stores
 * that value under the matching KEY_NEW_ extra before the default back handling finishes the
 * activity.
 */
package com.mingle.twine.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mingle.TurkishCupid.R;
import com.mingle.twine.databinding.ItemsSelectionBinding;
import com.mingle.twine.fragments.CountriesFragment;
import com.mingle.twine.fragments.DistanceFragment;
import com.mingle.twine.fragments.EthnicityFragment;
import com.mingle.twine.fragments.GenderFragment;
import com.mingle.twine.fragments.LanguagesFragment;
import com.mingle.twine.fragments.LookingForGenderFragment;
import com.mingle.twine.fragments.ReligionFragment;
import com.mingle.twine.managers.SessionManager;
import com.mingle.twine.models.AvailableItem;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.User;
import com.mingle.twine.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemsSelectionActivity extends BaseActivity {

	/**
	 * Every extra key is the same fixed prefix plus the class name plus a suffix, so the keys
	 * differ from extras of other classes. KEY_TYPE carries the screen selector: 0 gender, 1
	 * religion, 2 looking-for gender, 4 distance, 5 countries, 6 ethnicity, 7 languages. Any other
	 * value shows no fragment.
	 */
	public static final String KEY_TYPE = "com.mingle.TurkishCupid" + ItemsSelectionActivity.class
	.getName() + "KEY_TYPE";

	/**
	 * Only the presence of this extra matters, because returnSelectedResult tests it with hasExtra
	 * and never reads its value.
	 */
	public static final String KEY_ALLOW_SELECT_ALL =
		"com.mingle.TurkishCupid"
		+ ItemsSelectionActivity.class.getName()
		+ "KEY_ALLOW_SELECT_ALL";

	/**
	 * The KEY_CURRENT_ keys carry the caller's present value into the matching fragment's
	 * newInstance.
	 */
	public static final String KEY_CURRENT_GENDER =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_GENDER";
	public static final String KEY_CURRENT_RELIGION =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_RELIGION";
	public static final String KEY_CURRENT_RELIGION_SERIOUSNESS =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_RELIGION_SERIOUSNESS";
	public static final String KEY_CURRENT_LOOKING_FOR_GENDER =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_LOOKING_FOR_GENDER";
	public static final String KEY_CURRENT_LOOKING_FOR_DISTANCE =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_LOOKING_FOR_DISTANCE";
	public static final String KEY_CURRENT_LOOKING_FOR_COUNTRIES =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_LOOKING_FOR_COUNTRIES";
	public static final String KEY_CURRENT_ETHNICITY =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_ETHNICITY";
	public static final String KEY_CURRENT_USER_SPEAK_LANGUAGES =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_CURRENT_USER_SPEAK_LANGUAGES";

	/**
	 * The KEY_NEW_ keys carry the chosen value back in the result intent, and only the branch for
	 * the matching fragment writes each one.
	 */
	public static final String KEY_NEW_GENDER = "com.mingle.TurkishCupid" + ItemsSelectionActivity.class
	.getName() + "KEY_NEW_GENDER";
	public static final String KEY_NEW_RELIGION = "com.mingle.TurkishCupid" + ItemsSelectionActivity.class
	.getName() + "KEY_NEW_RELIGION";
	public static final String KEY_NEW_RELIGION_SERIOUSNESS =
		"com.mingle.TurkishCupid"
		+ ItemsSelectionActivity.class.getName()
		+ "KEY_NEW_RELIGION_SERIOUSNESS";
	public static final String KEY_NEW_LOOKING_FOR_GENDER =
		"com.mingle.TurkishCupid"
		+ ItemsSelectionActivity.class.getName()
		+ "KEY_NEW_LOOKING_FOR_GENDER";
	public static final String KEY_NEW_LOOKING_FOR_DISTANCE =
		"com.mingle.TurkishCupid"
		+ ItemsSelectionActivity.class.getName()
		+ "KEY_NEW_LOOKING_FOR_DISTANCE";
	public static final String KEY_NEW_LOOKING_FOR_COUNTRIES =
		"com.mingle.TurkishCupid"
		+ ItemsSelectionActivity.class.getName()
		+ "KEY_NEW_LOOKING_FOR_COUNTRIES";
	public static final String KEY_NEW_ETHNICITY =
		"com.mingle.TurkishCupid" + ItemsSelectionActivity.class
		.getName()
		+ "KEY_NEW_ETHNICITY";
	public static final String KEY_NEW_USER_SPEAK_LANGUAGES =
		"com.mingle.TurkishCupid"
		+ ItemsSelectionActivity.class.getName()
		+ "KEY_NEW_USER_SPEAK_LANGUAGES";

	private ItemsSelectionBinding binding;
	/**
	 * Kept so that the result intent can echo the screen type back under KEY_TYPE.
	 */
	private int selectedType;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_items_selection);

		setupToolbar();
		setupTransition();

		// With no extras at all, no fragment is shown and selectedType stays 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			selectedType = bundle.getInt(KEY_TYPE);
			if (savedInstanceState != null) {
				// The fragment manager restores the shown fragment with the user's selection.
			} else if (selectedType == 0) {
				showGenderFragment(bundle.getString(KEY_CURRENT_GENDER));
			} else if (selectedType == 1) {
				showReligionFragment(
									 bundle.getString(KEY_CURRENT_RELIGION), bundle.getString(KEY_CURRENT_RELIGION_SERIOUSNESS));
			} else if (selectedType == 2) {
				showLookingForGenderFragment(
											 bundle.getString(KEY_CURRENT_LOOKING_FOR_GENDER));
			} else if (selectedType == 4) {
				// getInt returns 0 when this extra is absent, so the fragment then receives 0
				// rather than null.
				showDistanceFragment(bundle.getInt(KEY_CURRENT_LOOKING_FOR_DISTANCE));
			} else if (selectedType == 5) {
				showCountriesFragment(
									  bundle.getStringArrayList(
															   KEY_CURRENT_LOOKING_FOR_COUNTRIES));
			} else if (selectedType == 6) {
				showEthnicityFragment(bundle.getString(KEY_CURRENT_ETHNICITY));
			} else if (selectedType == 7) {
				showLanguagesFragment(
									  bundle.getStringArrayList(
															   KEY_CURRENT_USER_SPEAK_LANGUAGES));
			}
		}
	}

	private void setupToolbar() {
		setSupportActionBar(binding.toolbarLayout.toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	private void setupTransition() {
		// Slide is only used from API 21 on; the enter animation then lasts 1000 ms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Slide transition = new Slide();
			transition.setDuration(1000);
			getWindow().setEnterTransition(transition);
		}
	}

	/**
	 * Each show method replaces whatever sits in layoutContent, so at most one selection fragment
	 * is attached there. returnSelectedResult relies on this when it looks the fragment up by
	 * container id. commitAllowingStateLoss lets the swap run even after state has been saved,
	 * though the change may then be lost on recreation.
	 */
	public void showEthnicityFragment(String currentValue) {
		Fragment fragment = EthnicityFragment.newInstance(currentValue);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	public void showLanguagesFragment(ArrayList<String> currentLanguages) {
		Fragment fragment = LanguagesFragment.newInstance(currentLanguages);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	public void showCountriesFragment(ArrayList<String> currentCountryKeys) {
		Fragment fragment = CountriesFragment.newInstance(currentCountryKeys);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	public void showDistanceFragment(Integer currentDistance) {
		Fragment fragment = DistanceFragment.newInstance(currentDistance);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	public void showLookingForGenderFragment(String currentValue) {
		Fragment fragment = LookingForGenderFragment.newInstance(currentValue);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	public void showGenderFragment(String currentValue) {
		Fragment fragment = GenderFragment.newInstance(currentValue);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	public void showReligionFragment(String currentValue, String currentSeriousness) {
		Fragment fragment = ReligionFragment.newInstance(currentValue, currentSeriousness);
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.layoutContent, fragment)
		.commitAllowingStateLoss();
	}

	/**
	 * Public so that the hosted fragments can set the heading; setupToolbar hides the action bar's
	 * own title.
	 */
	public void setToolbarTitle(String value) {
		binding.toolbarLayout.tvTitle.setText(value);
	}

	/**
	 * Nothing is set when no fragment is shown, no user is signed in or the user has no channel
	 * settings, and the activity keeps its default result. Each single-choice screen returns only
	 * its first checked index. The flag positions must match the order of the list the index is
	 * looked up in. If no flag is checked, setResult is never called.
	 */
	private void returnSelectedResult() {
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.layoutContent);
		User user = SessionManager.getInstance().getCurrentUser();
		if (currentFragment != null && user != null && user.getChannelSettings() != null) {
			Intent data = new Intent();
			data.putExtra(KEY_TYPE, selectedType);
			List<AvailableItem> list;
			boolean[] result;
			ChannelSettings appConfig = user.getChannelSettings();
			if (currentFragment instanceof GenderFragment) {
				result = ((GenderFragment) currentFragment).getSelectedItems();

				for (int i = 0; i < result.length; i++) {
					if (result[i]) {
						if (appConfig != null) {
							// For example, flags {false, true, false} return the entry at index 1
							// of getGenders.
							data.putExtra(KEY_NEW_GENDER, appConfig.getGenders().get(i));
							setResult(RESULT_OK, data);
							break;
						}
					}
				}
			} else if (currentFragment instanceof ReligionFragment) {
				ReligionFragment fragment = (ReligionFragment) currentFragment;
				result = fragment.getSelectedItems();
				// Religion and seriousness are read separately into the same intent. Either one
				// alone is enough to set RESULT_OK, and the intent then holds whichever keys were
				// found.
				for (int i = 0; i < result.length; i++) {
					if (result[i]) {
						list = appConfig.getReligions();
						data.putExtra(KEY_NEW_RELIGION, list.get(i).getKey());
						setResult(RESULT_OK, data);
						break;
					}
				}

				result = fragment.getSelectedSeriousness();
				for (int i = 0; i < result.length; i++) {
					if (result[i]) {
						list = appConfig.getReligionSeriousness();
						data.putExtra(KEY_NEW_RELIGION_SERIOUSNESS, list.get(i).getKey());

						setResult(RESULT_OK, data);
						break;
					}
				}
			} else if (currentFragment instanceof LookingForGenderFragment) {
				result = ((LookingForGenderFragment) currentFragment).getSelectedItems();
				for (int i = 0; i < result.length; i++) {
					if (result[i]) {
						if (appConfig != null) {
							data.putExtra(
										  KEY_NEW_LOOKING_FOR_GENDER, appConfig.getLookingForGenders().get(i));
							setResult(RESULT_OK, data);
							break;
						}
					}
				}
			} else if (currentFragment instanceof DistanceFragment) {
				// The last flag is the no-limit entry, so only the first length-1 flags map to
				// getDistances. For example, with four flags, indices 0 to 2 pick a distance. An
				// empty flag array would fail at the last-index read.
				result = ((DistanceFragment) currentFragment).getSelectedItems();
				// The last item stands for no distance limit
				if (!result[result.length - 1]) {
					for (int i = 0; i < result.length - 1; i++) {
						if (result[i]) {
							data.putExtra(
										  KEY_NEW_LOOKING_FOR_DISTANCE,
										  appConfig.getDistances().get(i));
							setResult(RESULT_OK, data);
							break;
						}
					}
				} else {
					// The cast picks the String overload, so the extra is present but holds null,
					// which tells the caller there is no limit.
					data.putExtra(KEY_NEW_LOOKING_FOR_DISTANCE, (String) null);
					setResult(RESULT_OK, data);
				}
			} else if (currentFragment instanceof CountriesFragment) {
				result = ((CountriesFragment) currentFragment).getSelectedItems();
				ArrayList<String> selectedKeys = new ArrayList<>();
				// When KEY_ALLOW_SELECT_ALL is present, every checked flag maps to a country key.
				// Without it, keys are gathered only when the last flag is checked, and that flag
				// itself is not mapped. For example, flags {true, false, true} give only the key
				// at index 0. An empty list is still returned with RESULT_OK.
				if (getIntent() == null
				|| getIntent().hasExtra(KEY_ALLOW_SELECT_ALL)) {
					if (result.length > 0) {
						for (int i = 0; i < result.length; i++) {
							if (result[i]) {
								selectedKeys.add(appConfig.getCountries().get(i));
							}
						}
					}
				} else {
					if (result[result.length - 1]) {
						for (int i = 0; i < result.length - 1; i++) {
							if (result[i]) {
								selectedKeys.add(appConfig.getCountries().get(i));
							}
						}
					}
				}
				data.putExtra(KEY_NEW_LOOKING_FOR_COUNTRIES, selectedKeys);
				setResult(RESULT_OK, data);
			} else if (currentFragment instanceof EthnicityFragment) {
				result = ((EthnicityFragment) currentFragment).getSelectedItems();
				list = appConfig.getEthnicities();
				for (int i = 0; i < result.length; i++) {
					if (result[i]) {
						data.putExtra(KEY_NEW_ETHNICITY, list.get(i).getKey());
						setResult(RESULT_OK, data);
						break;
					}
				}
			} else if (currentFragment instanceof LanguagesFragment) {
				result = ((LanguagesFragment) currentFragment).getSelectedItems();
				// Index i of the fragment's flags maps to position i of getLanguageCodes, so the
				// fragment must list languages in that same order.
				String[] languages = LanguageUtils.getLanguageCodes();
				ArrayList<String> selectedKeys = new ArrayList<>();
				for (int i = 0; i < result.length; i++) {
					if (result[i]) {
						selectedKeys.add(languages[i]);
					}
				}
				data.putExtra(KEY_NEW_USER_SPEAK_LANGUAGES, selectedKeys);
				setResult(RESULT_OK, data);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity, or the caller
		// would not receive it.
		returnSelectedResult();
		super.onBackPressed();
	}
}
