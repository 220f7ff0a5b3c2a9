package com.my.mcsocial;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MCSocial library's configuration: it keeps the networks' SDKs that
 * MCSocial.init registers and hands each the app context on loadFromFile. There is no settings
 * file here, so none is read.
 */
public final class MCSConfig {
	private static final MCSConfig mInstance = new MCSConfig();

	private final List<StandInSocial.ExternalSDK> mSDKs = new ArrayList<StandInSocial.ExternalSDK>();

	public static MCSConfig instance() {
		return mInstance;
	}

	public void registerExternalSDK(StandInSocial.ExternalSDK sdk) {
		mSDKs.add(sdk);
	}

	public void loadFromFile(Context context) {
		for (StandInSocial.ExternalSDK sdk : mSDKs)
			sdk.context = context.getApplicationContext();
	}
}
