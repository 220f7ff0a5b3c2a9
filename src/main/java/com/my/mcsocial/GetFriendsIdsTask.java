/*
 * Requests the friend ids of the network selected by socialId and reports them through
 * MCSocialCpp's UserIdsCallback.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.UserIdsCallback;

final class GetFriendsIdsTask implements Runnable {
	final int socialId;

	GetFriendsIdsTask(int socialId) {
		this.socialId = socialId;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).getFriendsIds(new UserIdsCallback());
	}
}
