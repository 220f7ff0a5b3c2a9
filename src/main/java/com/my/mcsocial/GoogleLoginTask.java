/*
 * Starts a Google Games sign-in with a null first argument, and reports through LoginCallback.
 * shouldResolve is passed through unchanged.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.LoginCallback;

final class GoogleLoginTask implements Runnable {
	final boolean shouldResolve;

	GoogleLoginTask(boolean shouldResolve) {
		this.shouldResolve = shouldResolve;
	}

	@Override
	public void run() {
		MCSGoogleGames.instance().login(null, shouldResolve, new LoginCallback());
	}
}
