package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's My.com network: the sign-in and calls of StandInSocial.
 */
public class MCSMyCom extends StandInSocial {
	private static final MCSMyCom sInstance = new MCSMyCom();

	private MCSMyCom() {
		super(MY_COM);
	}

	public static MCSMyCom instance() {
		return sInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
