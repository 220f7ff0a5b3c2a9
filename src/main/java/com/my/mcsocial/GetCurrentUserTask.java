/*
 * Fetches the current user of the network selected by socialId. UserCallback gets true here,
 * whereas GetUserTask passes false.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.UserCallback;

final class GetCurrentUserTask implements Runnable {
	final int socialId;

	GetCurrentUserTask(int socialId) {
		this.socialId = socialId;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).getCurrentUser(new UserCallback(true));
	}
}
