package com.my.mcsocial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MCSocial library's Google Play Games leaderboards, kept in memory: each
 * leaderboard holds every player's best submitted score, ranked highest first. There is one
 * table per leaderboard, so time spans and collections are not told apart. Only the signed-in
 * player submits. Pages of scores run from the top, around the player, or on from an earlier page
 * (direction NEXT or PREVIOUS). The show screens show nothing. Callbacks run on the calling thread.
 */
public class MCSGoogleGamesLeaderboards {
	public static final int NEXT = 0;

	public static final int PREVIOUS = 1;

	public interface SubmitScoreCallback {
		void onSuccess(String leaderboardId, long score);

		void onError(String leaderboardId, MCSocialException error);
	}

	public interface GetScoreCallback {
		void onSuccess(MCSLeaderboardScore score);

		void onError(String leaderboardId, MCSocialException error);
	}

	public interface GetScoreListCallback {
		void onSuccess(MCSLeaderboardScoreList scores);

		void onError(String leaderboardId, MCSocialException error);
	}

	public interface LeaderboardListCallback {
		void onSuccess(List<MCSLeaderboard> leaderboards);

		void onError(MCSocialException error);
	}

	public interface ShowLeaderboardCallback {
		void onError(String leaderboardId, MCSocialException error);
	}

	private final MCSGoogleGames mGames;

	/**
	 * Leaderboard id to player id to best score, leaderboards in the order of their first score.
	 */
	private final Map<String, Map<String, Long>> mBest = new LinkedHashMap<String, Map<String, Long>>();

	MCSGoogleGamesLeaderboards(MCSGoogleGames games) {
		mGames = games;
	}

	public void submitScore(String leaderboardId, long score, SubmitScoreCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null) {
			callback.onError(leaderboardId, ex);
			return;
		}
		if (!mBest.containsKey(leaderboardId))
			mBest.put(leaderboardId, new HashMap<String, Long>());
		Map<String, Long> best = mBest.get(leaderboardId);
		String player = mGames.player().userId();
		if (!best.containsKey(player) || best.get(player) < score)
			best.put(player, score);
		callback.onSuccess(leaderboardId, score);
	}

	/**
	 * The leaderboard's scores, highest first, ranked from 1.
	 */
	private List<MCSLeaderboardScore> ranked(String leaderboardId) {
		List<Map.Entry<String, Long>> best = new ArrayList<Map.Entry<String, Long>>();
		if (mBest.containsKey(leaderboardId))
			best.addAll(mBest.get(leaderboardId).entrySet());
		best.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		List<MCSLeaderboardScore> scores = new ArrayList<MCSLeaderboardScore>();
		for (Map.Entry<String, Long> e : best)
			scores.add(new MCSLeaderboardScore(scores.size() + 1, e.getValue(), e.getKey()));
		return scores;
	}

	/**
	 * The signed-in player's index in ranked, or -1.
	 */
	private int playerIndex(List<MCSLeaderboardScore> ranked) {
		for (int i = 0; i < ranked.size(); i++)
			if (ranked.get(i).playerId().equals(mGames.player().userId()))
				return i;
		return -1;
	}

	private static MCSocialException noScore(String leaderboardId) {
		return new MCSocialException(StandInSocial.NOT_FOUND, "No score on " + leaderboardId, null);
	}

	/**
	 * Up to count scores of leaderboardId from index from on.
	 */
	private void sendPage(String leaderboardId, int from, int count, GetScoreListCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null) {
			callback.onError(leaderboardId, ex);
			return;
		}
		List<MCSLeaderboardScore> ranked = ranked(leaderboardId);
		from = Math.max(0, Math.min(from, ranked.size()));
		int to = Math.min(ranked.size(), from + Math.max(0, count));
		callback.onSuccess(new MCSLeaderboardScoreList(leaderboardId, from,
				new ArrayList<MCSLeaderboardScore>(ranked.subList(from, to))));
	}

	public void getTopScores(String leaderboardId, int timeSpan, int collection, int maxResult,
			boolean forceLoad, GetScoreListCallback callback) {
		sendPage(leaderboardId, 0, maxResult, callback);
	}

	/**
	 * The page of maxResult scores with the player's in its middle; an error while the player has
	 * none there.
	 */
	public void getPlayerCenteredScores(String leaderboardId, int timeSpan, int collection,
			int maxResult, boolean forceLoad, GetScoreListCallback callback) {
		int i = playerIndex(ranked(leaderboardId));
		if (i < 0 && mGames.isLoggedIn())
			callback.onError(leaderboardId, noScore(leaderboardId));
		else
			sendPage(leaderboardId, i - maxResult / 2, maxResult, callback);
	}

	/**
	 * The maxResult scores after page (NEXT) or before it (PREVIOUS), as ranked now.
	 */
	public void getMoreScores(MCSLeaderboardScoreList page, int maxResult, int direction,
			GetScoreListCallback callback) {
		if (direction == PREVIOUS) {
			int from = Math.max(0, page.start - maxResult);
			sendPage(page.leaderboardId(), from, page.start - from, callback);
		} else {
			sendPage(page.leaderboardId(), page.start + page.getList().size(), maxResult, callback);
		}
	}

	public void getCurrentPlayerScore(String leaderboardId, int timeSpan, int collection,
			GetScoreCallback callback) {
		MCSocialException ex = mGames.error();
		List<MCSLeaderboardScore> ranked = ranked(leaderboardId);
		int i = playerIndex(ranked);
		if (ex == null && i < 0)
			ex = noScore(leaderboardId);
		if (ex != null)
			callback.onError(leaderboardId, ex);
		else
			callback.onSuccess(ranked.get(i));
	}

	public void getList(boolean forceLoad, LeaderboardListCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null) {
			callback.onError(ex);
			return;
		}
		List<MCSLeaderboard> list = new ArrayList<MCSLeaderboard>();
		for (String id : mBest.keySet())
			list.add(new MCSLeaderboard(id));
		callback.onSuccess(list);
	}

	public void show(String leaderboardId, ShowLeaderboardCallback callback) {
		MCSocialException ex = mGames.error();
		if (ex != null)
			callback.onError(leaderboardId, ex);
	}

	public void showAll(ShowLeaderboardCallback callback) {
		show(null, callback);
	}
}
