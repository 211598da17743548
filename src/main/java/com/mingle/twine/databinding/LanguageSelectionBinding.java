/*
 * Looks up the language selection layout's save button and language list by id once, when the
 * binding is made, and keeps them in final fields.
 */
package com.mingle.twine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.mingle.TurkishCupid.R;

/**
 * Binding of activity_language_selection.
 */
public class LanguageSelectionBinding extends ViewDataBinding {

	public final Button btnSave;
	public final ListView lvLanguages;

	public LanguageSelectionBinding(View root) {
		btnSave = root.findViewById(R.id.btnSave);
		lvLanguages = root.findViewById(R.id.lvLanguages);
	}
}
