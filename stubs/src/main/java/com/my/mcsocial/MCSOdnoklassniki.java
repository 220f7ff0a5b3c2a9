package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Odnoklassniki network: the sign-in and calls of StandInSocial.
 */
public class MCSOdnoklassniki extends StandInSocial {
	private static final MCSOdnoklassniki mInstance = new MCSOdnoklassniki();

	private MCSOdnoklassniki() {
		super(ODNOKLASSNIKI);
	}

	public static MCSOdnoklassniki instance() {
		return mInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
