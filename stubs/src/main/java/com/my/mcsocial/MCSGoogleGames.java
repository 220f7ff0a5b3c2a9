package com.my.mcsocial;

import android.app.Activity;

/**
 * Stand-in for the MCSocial library's Google Play Games network: the sign-in of StandInSocial and
 * an in-memory game service of leaderboards and achievements for the signed-in player.
 */
public class MCSGoogleGames extends StandInSocial {
	private static final MCSGoogleGames mInstance = new MCSGoogleGames();

	private final MCSGoogleGamesLeaderboards mLeaderboards = new MCSGoogleGamesLeaderboards(this);

	private final MCSGoogleGamesAchievements mAchievements = new MCSGoogleGamesAchievements(this);

	private MCSGoogleGames() {
		super(GOOGLE_GAMES);
	}

	public static MCSGoogleGames instance() {
		return mInstance;
	}

	/**
	 * Nothing here needs resolving with an activity, so this is the plain login.
	 */
	public void login(Activity activity, boolean shouldResolve, LoginCallback callback) {
		login(callback);
	}

	public MCSGoogleGamesLeaderboards leaderboards() {
		return mLeaderboards;
	}

	public MCSGoogleGamesAchievements achievements() {
		return mAchievements;
	}
}
