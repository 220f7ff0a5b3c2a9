package com.my.mcsocial;

import android.util.Log;

/**
 * Both outcomes are logged on arrival. Success reports the invite id and invited user ids, and
 * error the exception, keyed by social id.
 */
class InviteCallback implements MCSocial.InviteCallback {
	public void onSuccess(final MCSocial social, final MCSInvite invite) {
		Log.i("MCSocialCpp.log", String.format("onInviteSuccess(%d, %s)", social.socialId(), invite));
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onSuccessInvite(social.socialId(), invite.inviteId(), invite.invitedUserIds());
			}
		});
	}

	public void onError(final MCSocial social, final MCSocialException ex) {
		Log.i("MCSocialCpp.log", "onInviteError: " + ex.getDescription());
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onErrorInvite(social.socialId(), ex);
			}
		});
	}
}
