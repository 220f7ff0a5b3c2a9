package com.my.mcsocial;

/**
 * A user of a social network: its id there and the name it shows.
 */
public class MCSUser {
	private final String mUserId;

	private final String mName;

	public MCSUser(String userId, String name) {
		mUserId = userId;
		mName = name;
	}

	public String userId() {
		return mUserId;
	}

	public String name() {
		return mName;
	}
}
