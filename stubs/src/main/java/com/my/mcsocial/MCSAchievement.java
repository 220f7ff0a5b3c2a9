package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Google Play Games achievement: its state (hidden, revealed
 * or unlocked, in that order) and steps made.
 */
public class MCSAchievement {
	public static final int HIDDEN = 0;

	public static final int REVEALED = 1;

	public static final int UNLOCKED = 2;

	private final String mAchievementId;

	private final int mState;

	private final int mSteps;

	MCSAchievement(String achievementId, int state, int steps) {
		mAchievementId = achievementId;
		mState = state;
		mSteps = steps;
	}

	public String achievementId() {
		return mAchievementId;
	}

	public int state() {
		return mState;
	}

	public int steps() {
		return mSteps;
	}
}
