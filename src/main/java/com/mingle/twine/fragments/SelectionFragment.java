package com.mingle.twine.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mingle.twine.activities.ItemsSelectionActivity;
import com.mingle.twine.managers.SessionManager;
import com.mingle.twine.models.AvailableItem;
import com.mingle.twine.models.ChannelSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * What the selection fragments share: lists of options with the current values checked, one flag
 * per row for the result, and the title in the hosting ItemsSelectionActivity's toolbar.
 */
public abstract class SelectionFragment extends Fragment {

	private final List<ListView> lists = new ArrayList<>();
	private LinearLayout layout;

	/**
	 * Keeps the current values in the fragment's arguments, read back by getArgument.
	 */
	protected static <T extends Fragment> T withArguments(T fragment, Serializable... values) {
		Bundle args = new Bundle();
		for (int i = 0; i < values.length; i++) {
			args.putSerializable("current" + i, values[i]);
		}
		fragment.setArguments(args);
		return fragment;
	}

	protected abstract int getTitle();

	/**
	 * Adds the fragment's lists with addList or addItems.
	 */
	protected abstract void addLists();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		lists.clear();
		addLists();
		((ItemsSelectionActivity) requireActivity()).setToolbarTitle(getString(getTitle()));
		return layout;
	}

	protected Serializable getArgument(int index) {
		return requireArguments().getSerializable("current" + index);
	}

	protected ChannelSettings getChannelSettings() {
		return SessionManager.getInstance().getCurrentUser().getChannelSettings();
	}

	/**
	 * Adds a list of labels whose rows are checked where their key is among the current keys.
	 */
	protected void addList(List<String> labels, List<?> keys, Collection<?> current, boolean multiple) {
		ListView list = new ListView(getContext());
		list.setId(lists.size() + 1);
		list.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<>(getContext(), multiple
										   ? android.R.layout.simple_list_item_multiple_choice
										   : android.R.layout.simple_list_item_single_choice, labels));
		for (int i = 0; i < keys.size(); i++) {
			list.setItemChecked(i, current != null && current.contains(keys.get(i)));
		}
		layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		lists.add(list);
	}

	/**
	 * Adds a single choice list of the items' names, with the current key checked.
	 */
	protected void addItems(List<AvailableItem> items, Serializable currentKey) {
		List<String> names = new ArrayList<>();
		List<String> keys = new ArrayList<>();
		for (AvailableItem item : items) {
			names.add(item.getName());
			keys.add(item.getKey());
		}
		addList(names, keys, Collections.singleton(currentKey), false);
	}

	protected boolean[] getSelectedItems(int listIndex) {
		ListView list = lists.get(listIndex);
		boolean[] selected = new boolean[list.getCount()];
		for (int i = 0; i < selected.length; i++) {
			selected[i] = list.isItemChecked(i);
		}
		return selected;
	}

	public boolean[] getSelectedItems() {
		return getSelectedItems(0);
	}
}
