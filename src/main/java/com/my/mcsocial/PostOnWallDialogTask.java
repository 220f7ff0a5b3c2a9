/*
 * Posts to the wall of the network chosen by socialId through that network's dialog. PostCallback
 * gets true, whereas PostOnWallTask passes false.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.PostCallback;

final class PostOnWallDialogTask implements Runnable {
	final int socialId;

	final MCSPost post;

	PostOnWallDialogTask(int socialId, MCSPost post) {
		this.socialId = socialId;
		this.post = post;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).postOnWallDialog(post, new PostCallback(true));
	}
}
