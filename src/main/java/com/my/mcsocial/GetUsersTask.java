/*
 * Looks up several users at once on the network chosen by socialId and reports them through
 * UserListCallback.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.UserListCallback;

import java.util.List;

final class GetUsersTask implements Runnable {
	final int socialId;
	/**
	 * A raw List; the element type is not checked here.
	 */
	final List ids;

	GetUsersTask(int socialId, List ids) {
		this.socialId = socialId;
		this.ids = ids;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).getUsers(ids, new UserListCallback());
	}
}
