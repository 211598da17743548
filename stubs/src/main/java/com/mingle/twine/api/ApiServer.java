// Stand-in for the app's API server, which can't be had here: a small in-process replacement that
// keeps accounts by id and applies user updates to them, failing for an id it does not hold.
package com.mingle.twine.api;

import android.location.Location;

import com.mingle.twine.models.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

	private static final ApiServer INSTANCE = new ApiServer();

	private final Map<Integer, User> accounts = new HashMap<>();

	public static ApiServer getInstance() {
		return INSTANCE;
	}

	/**
	 * Holds the account as sign-in would find it on the server.
	 */
	public synchronized void register(User account) {
		accounts.put(account.getId(), account);
	}

	public synchronized User updateUser(int id, Location location, String language)
	throws IOException {
		User account = accounts.get(id);
		if (account == null) {
			throw new IOException("No account " + id);
		}
		account.setLocation(location);
		account.setLanguage(language);
		return account;
	}
}
