package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Twitter network: the sign-in and calls of StandInSocial,
 * and the player's followers and followings, of whom there are none.
 */
public class MCSTwitter extends StandInSocial {
	private static final MCSTwitter mInstance = new MCSTwitter();

	private MCSTwitter() {
		super(TWITTER);
	}

	public static MCSTwitter instance() {
		return mInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}

	public void getFollowersIds(UserIdsCallback callback) {
		noUserIds(callback);
	}

	public void getFollowingsIds(UserIdsCallback callback) {
		noUserIds(callback);
	}
}
