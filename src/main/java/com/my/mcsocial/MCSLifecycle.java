package com.my.mcsocial;

import android.app.Activity;

/**
 * Tracks the resumed game activity, which dialogs need. ActivityLifecycleListener reports it.
 */
public final class MCSLifecycle {
	private static volatile Activity mCurrentActivity;

	private MCSLifecycle() {
	}

	/**
	 * The resumed activity, or null while none is.
	 */
	public static Activity currentActivity() {
		return mCurrentActivity;
	}

	public static void onResume(Activity activity) {
		mCurrentActivity = activity;
	}

	/**
	 * A late pause of an older activity leaves a newer resumed one in place.
	 */
	public static void onPause(Activity activity) {
		if (mCurrentActivity == activity) {
			mCurrentActivity = null;
		}
	}
}
