/*
 * Shows the fixed language codes from LanguageUtils as one multiple choice list. Each row is
 * labelled by the language's name in that language, and the codes passed to newInstance are
 * checked.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;
import com.mingle.twine.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The languages that the user speaks, several at once.
 */
public class LanguagesFragment extends SelectionFragment {

	public static LanguagesFragment newInstance(ArrayList<String> currentLanguages) {
		return withArguments(new LanguagesFragment(), currentLanguages);
	}

	@Override
	protected int getTitle() {
		return R.string.languages;
	}

	@Override
	protected void addLists() {
		List<String> codes = Arrays.asList(LanguageUtils.getLanguageCodes());
		List<String> names = new ArrayList<>();
		for (String code : codes) {
			names.add(LanguageUtils.getDisplayName(code));
		}
		// A null argument leaves every row unchecked, since addList tests current for null.
		addList(names, codes, (List<?>) getArgument(0), true);
	}
}
