/*
 * Adds two single choice lists, religions then seriousness levels, each checked from its own
 * argument, 0 or 1. getSelectedItems reads the first list and getSelectedSeriousness the second.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;

/**
 * Religion and its seriousness, one list each, chosen on their own.
 */
public class ReligionFragment extends SelectionFragment {

	public static ReligionFragment newInstance(String currentValue, String currentSeriousness) {
		return withArguments(new ReligionFragment(), currentValue, currentSeriousness);
	}

	@Override
	protected int getTitle() {
		return R.string.religion;
	}

	@Override
	protected void addLists() {
		addItems(getChannelSettings().getReligions(), getArgument(0));
		addItems(getChannelSettings().getReligionSeriousness(), getArgument(1));
	}

	public boolean[] getSelectedSeriousness() {
		return getSelectedItems(1);
	}
}
