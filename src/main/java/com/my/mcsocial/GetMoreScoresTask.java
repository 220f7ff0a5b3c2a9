/*
 * Fetches another page of leaderboard scores, continuing from the score list held in an earlier
 * result's cursor.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.GetScoreListCallback;
import com.my.mcsocial.MCSocialCpp.ScoreListCursorInfo;

final class GetMoreScoresTask implements Runnable {
	final ScoreListCursorInfo prevResult;

	final int maxResult, direction;

	GetMoreScoresTask(ScoreListCursorInfo prevResult, int maxResult, int direction) {
		this.prevResult = prevResult;
		this.maxResult = maxResult;
		this.direction = direction;
	}

	@Override
	public void run() {
		// The cursor's type is reused for the callback, so the new page is reported the same way
		// as the list it extends.
		MCSGoogleGames.instance().leaderboards().getMoreScores(
				prevResult.scoreList,
				maxResult,
				direction,
				new GetScoreListCallback(prevResult.type));
	}
}
