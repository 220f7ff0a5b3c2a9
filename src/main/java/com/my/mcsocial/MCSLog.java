package com.my.mcsocial;

import android.util.Log;

/**
 * The social library's log, under one tag.
 */
public final class MCSLog {
	private static final String TAG = "MCSocial";

	private MCSLog() {
	}

	public static void i(String message) {
		Log.i(TAG, message);
	}
}
