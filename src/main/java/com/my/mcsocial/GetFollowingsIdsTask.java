/*
 * Loads the ids of the accounts the Twitter user follows and relays them to MCSocialCpp's shared
 * user-id handlers through threadHelper.
 */
package com.my.mcsocial;

import java.util.List;

final class GetFollowingsIdsTask implements Runnable {
	@Override
	public void run() {
		MCSTwitter.instance().getFollowingsIds(new MCSocial.UserIdsCallback() {

			public void onSuccess(MCSocial social, final List<String> ids) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						// false marks the result as followings; GetFollowersIdsTask uses true for
						// the same handler.
						MCSocialCpp.onSuccessGetUserIds(false, ids);
					}
				});
			}

			public void onError(MCSocial social, final MCSocialException ex) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						MCSocialCpp.onErrorGetUserIds(false, ex);
					}
				});
			}

		});
	}
}
