package com.my.mcsocial;

import android.util.Log;

import java.util.List;

/**
 * Used for friend ids. Logs the id count or the error description on the callback's thread, then
 * hands off through threadHelper.
 */
class UserIdsCallback implements MCSocial.UserIdsCallback {
	public void onSuccess(final MCSocial social, final List<String> ids) {
		Log.i("MCSocialCpp.log", "onFriendsIdsSuccess: ids.size = " + ids.size());
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onSuccessGetFriendsIds(social.socialId(), ids);
			}
		});
	}

	public void onError(final MCSocial social, final MCSocialException ex) {
		Log.i("MCSocialCpp.log", "onFriendsIdsError: " + ex.getDescription());
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onErrorGetFriendsIds(social.socialId(), ex);
			}
		});
	}
}
