package com.my.mcsocial;

import android.app.Activity;

/**
 * Tracks the resumed game activity, which dialogs need. ActivityLifecycleListener reports it.
 */
public final class MCSLifecycle {
	private static volatile Activity sCurrentActivity;

	private MCSLifecycle() {
	}

	/**
	 * The resumed activity, or null while none is.
	 */
	public static Activity currentActivity() {
		return sCurrentActivity;
	}

	public static void onResume(Activity activity) {
		sCurrentActivity = activity;
	}

	/**
	 * A late pause of an older activity leaves a newer resumed one in place.
	 */
	public static void onPause(Activity activity) {
		if (sCurrentActivity == activity) {
			sCurrentActivity = null;
		}
	}
}
