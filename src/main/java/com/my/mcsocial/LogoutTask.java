/*
 * Logs out of the network selected by socialId. No callback is passed.
 */
package com.my.mcsocial;

final class LogoutTask implements Runnable {
	final int socialId;

	LogoutTask(int socialId) {
		this.socialId = socialId;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).logout();
	}
}
