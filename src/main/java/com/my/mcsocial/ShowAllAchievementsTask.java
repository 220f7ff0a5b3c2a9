/*
 * Opens the Google Games view of all achievements. Errors are only logged, and nothing is reported
 * back to MCSocialCpp.
 */
package com.my.mcsocial;

import android.util.Log;

final class ShowAllAchievementsTask implements Runnable {
	@Override
	public void run() {
		MCSGoogleGames.instance().achievements().showAll(
				new MCSGoogleGamesAchievements.ShowAchievementsCallback() {

					public void onError(MCSocialException ex) {
						Log.e("MCSocialCpp.log", "Error while showing all achievements", ex);
					}
				});
	}
}
