package com.my.mcsocial;

/**
 * Shared by all four achievement actions. mAction is passed back so MCSocialCpp can tell unlock,
 * reveal, increment and setSteps apart.
 */
class AchievementCallback implements MCSGoogleGamesAchievements.AchievementCallback {

	private final int mAction;

	AchievementCallback(int action) {
		mAction = action;
	}

	public void onSuccess(final String achievementId) {
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onSuccessAchievementAction(mAction, achievementId);
			}
		});
	}

	public void onError(final String achievementId, final MCSocialException ex) {
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onErrorAchievementAction(mAction, achievementId, ex);
			}
		});
	}
}
