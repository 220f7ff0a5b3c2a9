package com.my.mcsocial;

import java.util.UUID;

class GetScoreListCallback implements MCSGoogleGamesLeaderboards.GetScoreListCallback {
	private final int mType;

	GetScoreListCallback(int type) {
		mType = type;
	}

	public void onSuccess(final MCSLeaderboardScoreList scoreList) {
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				// Each result gets a new random cookie, which keys the cursor that
				// GetMoreScoresTask later pages from.
				String cookie = UUID.randomUUID().toString();
				// Stored before onSuccessScoreList runs, so the cookie already resolves when the
				// native side first sees it.
				MCSocialCpp.sScoreListCache.put(cookie, new ScoreListCursorInfo(scoreList, mType));
				MCSocialCpp.onSuccessScoreList(scoreList.leaderboardId(), mType, scoreList.getList(), cookie);
			}
		});
	}

	public void onError(final String leaderboardId, final MCSocialException ex) {
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onErrorScoreList(leaderboardId, mType, ex);
			}
		});
	}
}
