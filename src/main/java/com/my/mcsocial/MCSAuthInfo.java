package com.my.mcsocial;

/**
 * What a network keeps of a sign-in: the access token its calls carry.
 */
public class MCSAuthInfo {
	private final String mAccessToken;

	public MCSAuthInfo(String accessToken) {
		mAccessToken = accessToken;
	}

	public String accessToken() {
		return mAccessToken;
	}
}
