/*
 * Loads the Google Games leaderboard list and forwards the list or the error to MCSocialCpp
 * through threadHelper.
 */
package com.my.mcsocial;

import java.util.List;

final class GetLeaderboardListTask implements Runnable {
	final boolean forceLoad;

	GetLeaderboardListTask(boolean forceLoad) {
		this.forceLoad = forceLoad;
	}

	@Override
	public void run() {
		// forceLoad is passed through unchanged. Both outcomes are re-posted through threadHelper,
		// not handled on the callback's own thread.
		MCSGoogleGames.instance().leaderboards()
				.getList(forceLoad, new MCSGoogleGamesLeaderboards.LeaderboardListCallback() {

					public void onSuccess(final List<MCSLeaderboard> mcsLeaderboards) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

							@Override
							public void run() {
								MCSocialCpp.onSuccessLeaderboardList(mcsLeaderboards);
							}
						});
					}

					public void onError(final MCSocialException ex) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

							@Override
							public void run() {
								MCSocialCpp.onErrorLeaderboardList(ex);
							}
						});
					}
				});
	}
}
