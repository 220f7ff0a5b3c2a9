package com.my.mcsocial;

import java.util.List;

/**
 * Stand-in for the MCSocial library's Google Play Games page of scores: the scores of one
 * leaderboard from rank start + 1 on.
 */
public class MCSLeaderboardScoreList {
	private final String mLeaderboardId;

	final int start;

	private final List<MCSLeaderboardScore> mList;

	MCSLeaderboardScoreList(String leaderboardId, int start, List<MCSLeaderboardScore> list) {
		mLeaderboardId = leaderboardId;
		this.start = start;
		mList = list;
	}

	public String leaderboardId() {
		return mLeaderboardId;
	}

	public List<MCSLeaderboardScore> getList() {
		return mList;
	}
}
