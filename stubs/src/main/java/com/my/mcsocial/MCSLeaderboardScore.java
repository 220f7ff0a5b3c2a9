package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Google Play Games leaderboard score: a player's best score
 * and its rank, 1 for the highest.
 */
public class MCSLeaderboardScore {
	private final long mRank;

	private final long mValue;

	private final String mPlayerId;

	MCSLeaderboardScore(long rank, long value, String playerId) {
		mRank = rank;
		mValue = value;
		mPlayerId = playerId;
	}

	public long rank() {
		return mRank;
	}

	public String displayRank() {
		return String.valueOf(mRank);
	}

	public long value() {
		return mValue;
	}

	public String playerId() {
		return mPlayerId;
	}
}
