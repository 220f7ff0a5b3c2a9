package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Mail.Ru network: the sign-in and calls of StandInSocial.
 */
public class MCSMailRu extends StandInSocial {
	private static final MCSMailRu mInstance = new MCSMailRu();

	private MCSMailRu() {
		super(MAILRU);
	}

	public static MCSMailRu instance() {
		return mInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
