/*
 * Shows the channel's ethnicities as one single choice list of names, with the item whose key was
 * passed to newInstance checked.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;

public class EthnicityFragment extends SelectionFragment {

	public static EthnicityFragment newInstance(String currentValue) {
		return withArguments(new EthnicityFragment(), currentValue);
	}

	@Override
	protected int getTitle() {
		return R.string.ethnicity;
	}

	@Override
	protected void addLists() {
		addItems(getChannelSettings().getEthnicities(), getArgument(0));
	}
}
