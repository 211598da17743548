/*
 * Shows the channel's country keys as one multiple choice list, labelled by country names, with
 * the keys from newInstance checked.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Several countries at once, shown by the name of each country key.
 */
public class CountriesFragment extends SelectionFragment {

	public static CountriesFragment newInstance(ArrayList<String> currentCountryKeys) {
		return withArguments(new CountriesFragment(), currentCountryKeys);
	}

	@Override
	protected int getTitle() {
		return R.string.countries;
	}

	@Override
	protected void addLists() {
		List<String> keys = getChannelSettings().getCountries();
		List<String> names = new ArrayList<>();
		for (String key : keys) {
			// A locale with an empty language and the key as its country yields that country's
			// name in the default locale.
			names.add(new Locale("", key).getDisplayCountry());
		}
		addList(names, keys, (List<?>) getArgument(0), true);
	}
}
