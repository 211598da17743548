/*
 * Binds the items selection layout's included toolbar by wrapping the view with id toolbarLayout
 * in its own binding.
 */
package com.mingle.twine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mingle.TurkishCupid.R;

/**
 * Binding of activity_items_selection.
 */
public class ItemsSelectionBinding extends ViewDataBinding {

	public final TwToolbarBinding toolbarLayout;

	public ItemsSelectionBinding(View root) {
		toolbarLayout = new TwToolbarBinding(root.findViewById(R.id.toolbarLayout));
	}
}
