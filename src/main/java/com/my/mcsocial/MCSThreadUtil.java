package com.my.mcsocial;

/**
 * Runs blocking work, such as HTTP calls, away from the calling thread.
 */
public final class MCSThreadUtil {
	private MCSThreadUtil() {
	}

	/**
	 * Starts a new thread for the runnable; the caller does not wait for it.
	 */
	public static void invokeInBackground(Runnable runnable) {
		new Thread(runnable, "MCSocial background").start();
	}
}
