/*
 * Opens either one Google Games leaderboard or all of them, chosen by id. Errors are only logged,
 * and nothing is reported back to MCSocialCpp.
 */
package com.my.mcsocial;

import android.util.Log;

final class ShowLeaderboardTask implements Runnable {
	final String id;

	ShowLeaderboardTask(String id) {
		this.id = id;
	}

	@Override
	public void run() {
		// A null or empty id falls back to the view of all leaderboards. For example, "" takes
		// this branch, and any non-empty id opens that single board.
		if (id == null || id.length() == 0) {
			MCSGoogleGames.instance().leaderboards()
					.showAll(new MCSGoogleGamesLeaderboards.ShowLeaderboardCallback() {

						public void onError(String leaderboardId, MCSocialException ex) {
							Log.e("MCSocialCpp.log", "Error while showing all leaderboards", ex);
						}
					});
		} else {
			MCSGoogleGames.instance().leaderboards()
					.show(id, new MCSGoogleGamesLeaderboards.ShowLeaderboardCallback() {

						public void onError(String leaderboardId, MCSocialException ex) {
							Log.e("MCSocialCpp.log", "Error while showing leaderboard with id=" + leaderboardId, ex);
						}
					});
		}
	}
}
