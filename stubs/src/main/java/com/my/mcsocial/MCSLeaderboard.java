package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Google Play Games leaderboard: one that has scores.
 */
public class MCSLeaderboard {
	private final String mLeaderboardId;

	MCSLeaderboard(String leaderboardId) {
		mLeaderboardId = leaderboardId;
	}

	public String leaderboardId() {
		return mLeaderboardId;
	}
}
