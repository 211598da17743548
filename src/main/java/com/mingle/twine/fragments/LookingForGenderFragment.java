/*
 * Shows the channel's looking-for genders as one single choice list, each string serving as both
 * label and key, with the value passed to newInstance checked.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;

import java.util.Collections;
import java.util.List;

public class LookingForGenderFragment extends SelectionFragment {

	public static LookingForGenderFragment newInstance(String currentValue) {
		return withArguments(new LookingForGenderFragment(), currentValue);
	}

	@Override
	protected int getTitle() {
		return R.string.looking_for;
	}

	@Override
	protected void addLists() {
		List<String> options = getChannelSettings().getLookingForGenders();
		addList(options, options, Collections.singleton(getArgument(0)), false);
	}
}
