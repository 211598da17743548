package com.mingle.twine.managers;

import com.mingle.twine.api.ApiServer;
import com.mingle.twine.models.User;

import io.reactivex.Observable;

public class UserRepository {

	private static final UserRepository INSTANCE = new UserRepository();

	public static UserRepository getInstance() {
		return INSTANCE;
	}

	/**
	 * Sends the user's location and language to the API server and emits the updated account.
	 */
	public Observable<User> updateUser(int id, User user) {
		return Observable.fromCallable(
			() -> ApiServer.getInstance().updateUser(id, user.getLocation(), user.getLanguage()));
	}
}
