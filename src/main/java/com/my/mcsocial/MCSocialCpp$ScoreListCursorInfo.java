package com.my.mcsocial;

/**
 * Pairs a score list with its type so that paging keeps reporting that type.
 */
class ScoreListCursorInfo {
	MCSLeaderboardScoreList scoreList;
	int type;

	ScoreListCursorInfo(MCSLeaderboardScoreList scores, int type) {
		scoreList = scores;
		this.type = type;
	}
}
