/*
 * Looks up one user by id on the network chosen by socialId. UserCallback gets false, unlike the
 * current-user lookup.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.UserCallback;

final class GetUserTask implements Runnable {
	final int socialId;

	final String id;

	GetUserTask(int socialId, String id) {
		this.socialId = socialId;
		this.id = id;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).getUser(id, new UserCallback(false));
	}
}
