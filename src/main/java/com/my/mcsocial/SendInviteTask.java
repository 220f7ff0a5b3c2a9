/*
 * Sends an invite on the network chosen by socialId and reports the outcome through MCSocialCpp's
 * InviteCallback.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.InviteCallback;

final class SendInviteTask implements Runnable {
	final int socialId;

	final MCSInvite invite;

	SendInviteTask(int socialId, MCSInvite invite) {
		this.socialId = socialId;
		this.invite = invite;
	}

	@Override
	public void run() {
		MCSocialCpp.getSocial(socialId).sendInvite(invite, new InviteCallback());
	}
}
