package com.mingle.twine.managers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationProvider {

	private static final LocationProvider INSTANCE = new LocationProvider();

	public static LocationProvider getInstance() {
		return INSTANCE;
	}

	/**
	 * The device's last known location from the first enabled provider that has one, or null
	 * when none has, or the location permission is not granted.
	 */
	public Location getLocation(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					return location;
				}
			}
		} catch (SecurityException exception) {
			// Permission not granted
		}
		return null;
	}
}
