package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's My.com network: the sign-in and calls of StandInSocial.
 */
public class MCSMyCom extends StandInSocial {
	private static final MCSMyCom mInstance = new MCSMyCom();

	private MCSMyCom() {
		super(MY_COM);
	}

	public static MCSMyCom instance() {
		return mInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
