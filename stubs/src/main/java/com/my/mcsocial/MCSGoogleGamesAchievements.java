package com.my.mcsocial;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MCSocial library's Google Play Games achievements, kept in memory. An
 * achievement starts hidden with no steps the first time it is acted on. Unlock and reveal raise
 * its state; increment adds steps and setSteps sets them. No step total is known here, so steps
 * unlock nothing. The show screen shows nothing. Callbacks run on the calling thread.
 */
public class MCSGoogleGamesAchievements {
	public interface AchievementCallback {
		void onSuccess(String achievementId);

		void onError(String achievementId, MCSocialException error);
	}

	public interface AchievementListCallback {
		void onSuccess(List<MCSAchievement> achievements);

		void onError(MCSocialException error);
	}

	public interface ShowAchievementsCallback {
		void onError(MCSocialException error);
	}

	private final MCSGoogleGames mGames;

	private final Map<String, MCSAchievement> mAchievements = new LinkedHashMap<String, MCSAchievement>();

	MCSGoogleGamesAchievements(MCSGoogleGames games) {
		mGames = games;
	}

	private MCSAchievement get(String achievementId) {
		MCSAchievement a = mAchievements.get(achievementId);
		return a != null ? a : new MCSAchievement(achievementId, MCSAchievement.HIDDEN, 0);
	}

	private void set(MCSAchievement a, int state, int steps, AchievementCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null) {
			callback.onError(a.achievementId(), ex);
			return;
		}
		mAchievements.put(a.achievementId(), new MCSAchievement(a.achievementId(), state, steps));
		callback.onSuccess(a.achievementId());
	}

	public void unlock(String achievementId, AchievementCallback callback) {
		MCSAchievement a = get(achievementId);
		set(a, MCSAchievement.UNLOCKED, a.steps(), callback);
	}

	public void reveal(String achievementId, AchievementCallback callback) {
		MCSAchievement a = get(achievementId);
		set(a, Math.max(a.state(), MCSAchievement.REVEALED), a.steps(), callback);
	}

	public void increment(String achievementId, int steps, AchievementCallback callback) {
		MCSAchievement a = get(achievementId);
		set(a, a.state(), a.steps() + steps, callback);
	}

	public void setSteps(String achievementId, int steps, AchievementCallback callback) {
		MCSAchievement a = get(achievementId);
		set(a, a.state(), steps, callback);
	}

	public void getList(boolean forceLoad, AchievementListCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null)
			callback.onError(ex);
		else
			callback.onSuccess(new ArrayList<MCSAchievement>(mAchievements.values()));
	}

	public void showAll(ShowAchievementsCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null)
			callback.onError(ex);
	}
}
