package com.mingle.twine.models;

/**
 * An option with the key that is sent to the server and the name that is shown.
 */
public class AvailableItem {

	private final String key;
	private final String name;

	public AvailableItem(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}
}
