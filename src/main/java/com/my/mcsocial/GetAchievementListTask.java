/*
 * Loads the Google Games achievement list and forwards the list or the error to MCSocialCpp
 * through threadHelper. forceLoad is passed through unchanged.
 */
package com.my.mcsocial;

import java.util.List;

final class GetAchievementListTask implements Runnable {
	final boolean forceLoad;

	GetAchievementListTask(boolean forceLoad) {
		this.forceLoad = forceLoad;
	}

	@Override
	public void run() {
		MCSGoogleGames.instance().achievements()
				.getList(forceLoad, new MCSGoogleGamesAchievements.AchievementListCallback() {

					public void onSuccess(final List<MCSAchievement> achievements) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

							@Override
							public void run() {
								MCSocialCpp.onSuccessAchievementList(achievements);
							}
						});
					}

					public void onError(final MCSocialException ex) {
						MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

							@Override
							public void run() {
								// Unlike the gift and delete tasks, this passes the exception on
								// as received rather than wrapping it.
								MCSocialCpp.onErrorAchievementList(ex);
							}
						});
					}
				});
	}
}
