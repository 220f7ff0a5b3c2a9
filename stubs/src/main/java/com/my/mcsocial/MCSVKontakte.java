package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's VKontakte network: the sign-in and calls of StandInSocial.
 */
public class MCSVKontakte extends StandInSocial {
	private static final MCSVKontakte mInstance = new MCSVKontakte();

	private MCSVKontakte() {
		super(VKONTAKTE);
	}

	public static MCSVKontakte instance() {
		return mInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
