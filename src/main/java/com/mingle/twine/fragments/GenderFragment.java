/*
 * Shows the channel's genders as one single choice list in which each string is both label and
 * key, with the current value checked.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;

import java.util.Collections;
import java.util.List;

public class GenderFragment extends SelectionFragment {

	public static GenderFragment newInstance(String currentValue) {
		return withArguments(new GenderFragment(), currentValue);
	}

	@Override
	protected int getTitle() {
		return R.string.gender;
	}

	@Override
	protected void addLists() {
		List<String> options = getChannelSettings().getGenders();
		addList(options, options, Collections.singleton(getArgument(0)), false);
	}
}
