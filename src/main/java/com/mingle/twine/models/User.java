/*
 * A user whose id and channel settings are fixed at construction. Location and language start as
 * null and can be set later; UserRepository sends those two to the server.
 */
package com.mingle.twine.models;

import android.location.Location;

public class User {

	private final int id;
	private final ChannelSettings channelSettings;
	private Location location;
	private String language;

	public User(int id, ChannelSettings channelSettings) {
		this.id = id;
		this.channelSettings = channelSettings;
	}

	public int getId() {
		return id;
	}

	public ChannelSettings getChannelSettings() {
		return channelSettings;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
