/*
 * A single shared holder of the current user, null until setCurrentUser is called; the getter and
 * setter share one field.
 */
package com.mingle.twine.managers;

import com.mingle.twine.models.User;

/**
 * Holds the signed-in user; sign-in sets it.
 */
public class SessionManager {

	private static final SessionManager INSTANCE = new SessionManager();

	private User currentUser;

	public static SessionManager getInstance() {
		return INSTANCE;
	}

	public User getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(User user) {
		currentUser = user;
	}
}
