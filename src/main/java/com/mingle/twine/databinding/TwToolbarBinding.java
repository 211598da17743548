/*
 * Casts the given root to Toolbar and finds the title text view inside it; a root that is not a
 * Toolbar fails with a ClassCastException.
 */
package com.mingle.twine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mingle.TurkishCupid.R;

/**
 * Binding of tw_toolbar, whose root is the Toolbar itself.
 */
public class TwToolbarBinding extends ViewDataBinding {

	public final Toolbar toolbar;
	public final TextView tvTitle;

	public TwToolbarBinding(View root) {
		toolbar = (Toolbar) root;
		tvTitle = root.findViewById(R.id.tvTitle);
	}
}
