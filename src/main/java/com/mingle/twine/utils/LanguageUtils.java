/*
 * Lists the five offered language codes and names each in its own language. It stores the chosen
 * code in the default shared preferences under one key and falls back to the device language until
 * a code is saved.
 */
package com.mingle.twine.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LanguageUtils {

	private static final String KEY_LANGUAGE = "language";

	private static final String[] LANGUAGE_CODES = {"en", "tr", "de", "fr", "es"};

	public static String[] getLanguageCodes() {
		// Returns the shared array itself, so callers must not change it.
		return LANGUAGE_CODES;
	}

	/**
	 * The language's name in that language.
	 */
	public static String getDisplayName(String code) {
		Locale locale = new Locale(code);
		return locale.getDisplayLanguage(locale);
	}

	/**
	 * The saved language code, or the device's language until one is saved.
	 */
	public static String getSavedLanguage(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
		.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
	}

	public static void saveLanguage(Context context, String code) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LANGUAGE, code).apply();
	}
}
