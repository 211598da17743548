/*
 * Keeps the running Application in a static field that onCreate sets, so code without a Context
 * can reach it. It also switches the app's locale at run time by writing a changed copy of the
 * resources' configuration back to them.
 */
package com.mingle.twine;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class TwineApplication extends Application {

	private static TwineApplication instance;

	public static TwineApplication getInstance() {
		// Null until onCreate has run.
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Makes the language the app's locale, so that its resources answer in it.
	 */
	public void applyLanguage(String code) {
		Locale locale = new Locale(code);
		Locale.setDefault(locale);
		Resources resources = getResources();
		Configuration config = new Configuration(resources.getConfiguration());
		config.setLocale(locale);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}
}
