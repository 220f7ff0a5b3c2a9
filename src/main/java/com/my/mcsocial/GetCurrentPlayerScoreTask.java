/*
 * Fetches the signed-in player's score on one leaderboard and relays it to MCSocialCpp through
 * threadHelper. The time span and collection codes go to the leaderboard call as given.
 */
package com.my.mcsocial;

import android.util.Log;

final class GetCurrentPlayerScoreTask implements Runnable {
	final String leaderboardId;

	/**
	 * Integer codes passed through unchanged; their meaning is set by the leaderboard API.
	 */
	final int timeSpan, collection;

	GetCurrentPlayerScoreTask(String leaderboardId, int timeSpan, int collection) {
		this.leaderboardId = leaderboardId;
		this.timeSpan = timeSpan;
		this.collection = collection;
	}

	@Override
	public void run() {
		MCSGoogleGames.instance().leaderboards().getCurrentPlayerScore(
				leaderboardId,
				timeSpan,
				collection,
				new MCSGoogleGamesLeaderboards.GetScoreCallback() {

					public void onSuccess(final MCSLeaderboardScore score) {
						// This log call runs before the thread hop, so it executes on whatever
						// thread the leaderboard callback uses.
						Log.i("MCSocialCpp.log", "gamesGetCurrentPlayerScore.onSuccess "
								+ score.displayRank());
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
							@Override
							public void run() {
								MCSocialCpp.onSuccessGetPlayerScore(score);
							}
						});
					}

					// The leaderboard id is dropped; only the exception is reported.
					public void onError(String _leaderboardId, final MCSocialException ex) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
							@Override
							public void run() {
								MCSocialCpp.onErrorGetPlayerScore(ex);
							}
						});
					}
				});
	}
}
