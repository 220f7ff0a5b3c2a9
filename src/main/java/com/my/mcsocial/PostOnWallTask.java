/*
 * Posts to the wall of the network chosen by socialId without a dialog, reporting through
 * PostCallback(false).
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.PostCallback;

final class PostOnWallTask implements Runnable {
	final int socialId;

	final MCSPost post;

	PostOnWallTask(int socialId, MCSPost post) {
		this.socialId = socialId;
		this.post = post;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).postOnWall(post, new PostCallback(false));
	}
}
