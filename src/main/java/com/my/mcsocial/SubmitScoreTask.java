/*
 * Submits one score to a Google Games leaderboard and relays the outcome, with the leaderboard id,
 * to MCSocialCpp through threadHelper.
 */
package com.my.mcsocial;

final class SubmitScoreTask implements Runnable {
	final String leaderboardId;

	final long value;

	SubmitScoreTask(String leaderboardId, long value) {
		this.leaderboardId = leaderboardId;
		this.value = value;
	}

	@Override
	public void run() {
		MCSGoogleGames.instance().leaderboards()
				.submitScore(leaderboardId, value, new MCSGoogleGamesLeaderboards.SubmitScoreCallback() {

					public void onSuccess(final String _leaderboardId, long score) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

							@Override
							public void run() {
								// This reports the task's own submitted value, not the score
								// argument the callback receives.
								MCSocialCpp.onSuccessSubmitScore(_leaderboardId, value);
							}
						});
					}

					public void onError(final String _leaderboardId, final MCSocialException ex) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

							@Override
							public void run() {
								// The leaderboard id comes from the callback, and the value comes
								// from this task.
								MCSocialCpp.onErrorSubmitScore(_leaderboardId, value, ex);
							}
						});
					}
				});
	}
}
