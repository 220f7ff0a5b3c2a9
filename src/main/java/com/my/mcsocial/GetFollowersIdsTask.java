/*
 * Loads the Twitter follower ids and relays them to MCSocialCpp's shared user-id handlers through
 * threadHelper.
 */
package com.my.mcsocial;

import java.util.List;

final class GetFollowersIdsTask implements Runnable {
	@Override
	public void run() {
		MCSTwitter.instance().getFollowersIds(new MCSocial.UserIdsCallback() {

			public void onSuccess(MCSocial social, final List<String> ids) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						// true marks these ids as followers; GetFollowingsIdsTask sends false to
						// the same handlers. The social argument is ignored.
						MCSocialCpp.onSuccessGetUserIds(true, ids);
					}
				});
			}

			public void onError(MCSocial social, final MCSocialException ex) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						MCSocialCpp.onErrorGetUserIds(true, ex);
					}
				});
			}
		});
	}
}
