package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Odnoklassniki network: the sign-in and calls of StandInSocial.
 */
public class MCSOdnoklassniki extends StandInSocial {
	private static final MCSOdnoklassniki sInstance = new MCSOdnoklassniki();

	private MCSOdnoklassniki() {
		super(ODNOKLASSNIKI);
	}

	public static MCSOdnoklassniki instance() {
		return sInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
