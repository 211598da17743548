/*
 * Shows the channel's distances as one single choice list, with the distance from newInstance
 * checked. The labels get one extra no limit row after the last distance, and that row has no key.
 */
package com.mingle.twine.fragments;

import com.mingle.TurkishCupid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The distances, then a last row for no limit.
 */
public class DistanceFragment extends SelectionFragment {

	public static DistanceFragment newInstance(Integer currentDistance) {
		return withArguments(new DistanceFragment(), currentDistance);
	}

	@Override
	protected int getTitle() {
		return R.string.distance;
	}

	@Override
	protected void addLists() {
		List<Integer> distances = getChannelSettings().getDistances();
		List<String> labels = new ArrayList<>();
		for (Integer distance : distances) {
			labels.add(String.valueOf(distance));
		}
		// Labels end up one longer than distances, so addList's check loop never reaches the no
		// limit row and it opens unchecked.
		labels.add(getString(R.string.no_limit));
		addList(labels, distances, Collections.singleton(getArgument(0)), false);
	}
}
