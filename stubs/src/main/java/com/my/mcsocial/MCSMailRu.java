package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Mail.Ru network: the sign-in and calls of StandInSocial.
 */
public class MCSMailRu extends StandInSocial {
	private static final MCSMailRu sInstance = new MCSMailRu();

	private MCSMailRu() {
		super(MAILRU);
	}

	public static MCSMailRu instance() {
		return sInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}
}
