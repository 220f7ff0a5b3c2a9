/*
 * Logs in to the network selected by socialId and reports the outcome through MCSocialCpp's
 * LoginCallback.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.LoginCallback;

final class LoginTask implements Runnable {
	final int socialId;

	LoginTask(int socialId) {
		this.socialId = socialId;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).login(new LoginCallback());
	}
}
