/*
 * Runs one Google Games achievement operation chosen by an integer action code. The same code is
 * handed to AchievementCallback, so the result can be matched to the kind of request that produced
 * it.
 */
package com.my.mcsocial;

import android.util.Log;

import com.my.mcsocial.MCSocialCpp.AchievementCallback;

final class AchievementActionTask implements Runnable {
	final int action;

	final String achievementId;

	/**
	 * Read only by increment and setSteps; unlock and reveal ignore it.
	 */
	final int value;

	AchievementActionTask(int action, String achievementId, int value) {
		this.action = action;
		this.achievementId = achievementId;
		this.value = value;
	}

	@Override
	public void run() {
		// Codes 1 to 4 select unlock, reveal, increment and setSteps. Any other code only logs a
		// warning, and no callback is ever created.
		switch (action) {
			case 1:
				MCSGoogleGames.instance().achievements()
						.unlock(achievementId, new AchievementCallback(action));
				break;
			case 2:
				MCSGoogleGames.instance().achievements()
						.reveal(achievementId, new AchievementCallback(action));
				break;
			case 3:
				MCSGoogleGames.instance().achievements()
						.increment(achievementId, value, new AchievementCallback(action));
				break;
			case 4:
				MCSGoogleGames.instance().achievements()
						.setSteps(achievementId, value, new AchievementCallback(action));
				break;
			default:
				Log.w("MCSocialCpp.log", "Unknown achievement action: " + action);
		}
	}
}
