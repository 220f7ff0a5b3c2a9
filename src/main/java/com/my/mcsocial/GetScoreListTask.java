/*
 * Loads a leaderboard score list of one of two kinds: top scores or scores centred on the player.
 * It logs the request and reports the result through GetScoreListCallback.
 */
package com.my.mcsocial;

import android.util.Log;

import com.my.mcsocial.MCSocialCpp.GetScoreListCallback;

final class GetScoreListTask implements Runnable {
	final int type;

	final String leaderboardId;

	/**
	 * Passed through unchanged to whichever leaderboard call type selects.
	 */
	final int timeSpan, collection, maxResult;

	final boolean forceLoad;

	GetScoreListTask(
			int type,
			String leaderboardId,
			int timeSpan,
			int collection,
			int maxResult,
			boolean forceLoad) {
		this.type = type;
		this.leaderboardId = leaderboardId;
		this.timeSpan = timeSpan;
		this.collection = collection;
		this.maxResult = maxResult;
		this.forceLoad = forceLoad;
	}

	@Override
	public void run() {
		// type 1 requests top scores and type 2 requests player-centred scores. The same type goes
		// into GetScoreListCallback, so the handler can tell the two kinds apart.
		switch (type) {
			case 1:
				Log.i("MCSocialCpp.log", String.format("gamesGetTopScores(%s, %d, %d, %d, %s)",
						leaderboardId, timeSpan, collection, maxResult, forceLoad));
				MCSGoogleGames.instance().leaderboards().getTopScores(
						leaderboardId,
						timeSpan,
						collection,
						maxResult,
						forceLoad,
						new GetScoreListCallback(type));
				break;
			case 2:
				Log.i("MCSocialCpp.log", String.format("gamesGetPlayerCenteredScores(%s, %d, %d, %d, %s)",
						leaderboardId, timeSpan, collection, maxResult, forceLoad));
				MCSGoogleGames.instance().leaderboards().getPlayerCenteredScores(
						leaderboardId,
						timeSpan,
						collection,
						maxResult,
						forceLoad,
						new GetScoreListCallback(type));
				break;
			default:
				// Any other type is only logged at info level, and no callback is created, so no
				// result is reported.
				Log.i("MCSocialCpp.log", "Unknown score list type: " + type);
		}
	}
}
