/*
 * Each test launches AppActivity and logs in to GOOGLE_GAMES before anything else. Every check
 * reads results through got, which runs posted main-looper work, takes the latest named native
 * call, and empties the recorder. Each check therefore sees only the calls made since the one
 * before it. Entries that answer nothing are checked by idling the looper and asserting that the
 * recorder stayed empty.
 */
package com.my.mcsocial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.natives.NativeRecorder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Google Play Games from the MCSocialCpp entries the native game calls: leaderboards
 * and achievements. The game service outlives a test, so ids are new each time.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesLeaderboardsAchievementsTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own UUID-based id.
	 */
	private final String id = "t" + UUID.randomUUID();

	@Before
	public void setUp() {
		Robolectric.buildActivity(AppActivity.class).setup();
		MCSocialCpp.gamesLogin(true);
		// A successful login answers with just the network id.
		assertArrayEquals(new Object[] {MCSocial.GOOGLE_GAMES}, got("onSuccessLogin"));
	}

	/**
	 * The args of the native call name got, then a clean recorder.
	 */
	private static Object[] got(String name) {
		// Idling first lets callbacks posted to the main looper run before the recorder is read.
		shadowOf(Looper.getMainLooper()).idle();
		NativeRecorder.Call call = NativeRecorder.last(name);
		// On failure the message lists every recorded call, showing what arrived instead.
		assertNotNull(name + " in " + NativeRecorder.calls(), call);
		NativeRecorder.clear();
		return call.args;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void scoresListsPagesAndLeaderboards() {
		MCSocialCpp.gamesSubmitScore(id, 50);
		MCSocialCpp.gamesSubmitScore(id, 20);
		// The callback echoes the score just submitted, 20 as a long, even though 50 stays the
		// best.
		assertArrayEquals(new Object[] {id, 20L}, got("onSuccessSubmitScore"));
		// The best score counts.
		MCSocialCpp.gamesGetCurrentPlayerScore(id, 2, 0);
		// Rank 1 with value 50 shows that the later, lower score did not replace the best.
		MCSLeaderboardScore mine = (MCSLeaderboardScore) got("onSuccessGetPlayerScore")[0];
		assertEquals("1 50", mine.displayRank() + " " + mine.value());

		// Top scores report type 1, player-centred 2, and a page from a cookie keeps its type.
		MCSocialCpp.gamesGetScoreList(1, id, 2, 0, 10, true);
		Object[] top = got("onSuccessScoreList");
		assertEquals(id, top[0]);
		assertEquals(1, top[1]);
		assertEquals(50L, ((List<MCSLeaderboardScore>) top[2]).get(0).value());
		MCSocialCpp.gamesGetScoreList(2, id, 2, 0, 10, false);
		Object[] centred = got("onSuccessScoreList");
		assertEquals(2, centred[1]);
		assertEquals(1, ((List<?>) centred[2]).size());
		// The centred list's cookie asks for the next page; it keeps type 2, returns no scores and
		// a different cookie.
		MCSocialCpp.gamesGetMoreScores((String) centred[3], 10, MCSGoogleGamesLeaderboards.NEXT);
		Object[] more = got("onSuccessScoreList");
		assertEquals(id + " 2 []", more[0] + " " + more[1] + " " + more[2]);
		assertNotEquals(centred[3], more[3]);
		// An unknown list type answers nothing.
		MCSocialCpp.gamesGetScoreList(3, id, 2, 0, 10, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NativeRecorder.calls().isEmpty());

		MCSocialCpp.gamesGetLeaderboardList(false);
		List<String> ids = new ArrayList<String>();
		for (MCSLeaderboard board : (List<MCSLeaderboard>) got("onSuccessLeaderboardList")[0])
			ids.add(board.leaderboardId());
		assertTrue(ids.contains(id));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void achievementActionsAndList() {
		// Actions 1 to 4 each act on their own id, suffixed with the action number and given 3
		// steps, and each echoes the action and id.
		for (int action = 1; action <= 4; action++) {
			MCSocialCpp.gamesAchievementAction(action, id + action, 3);
			assertArrayEquals(new Object[] {action, id + action}, got("onSuccessAchievementAction"));
		}
		// A second action 3 on the same id adds 4 more steps, giving the 7 steps checked below.
		MCSocialCpp.gamesAchievementAction(3, id + 3, 4);
		got("onSuccessAchievementAction");
		// Action 9 is unknown: no callback, and the list below shows no achievement for it.
		MCSocialCpp.gamesAchievementAction(9, id + 9, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NativeRecorder.calls().isEmpty());

		MCSocialCpp.gamesGetAchievementList(true);
		List<String> mine = new ArrayList<String>();
		// Only this test's ids are kept; each is shortened to its suffix and formatted as
		// suffix:state/steps.
		for (MCSAchievement a : (List<MCSAchievement>) got("onSuccessAchievementList")[0])
			if (a.achievementId().startsWith(id))
				mine.add(a.achievementId().substring(id.length()) + ":" + a.state() + "/" + a.steps());
		// Unlocked, revealed, 3 + 4 steps, set to 3; the unknown action changed nothing.
		assertEquals("[1:2/0, 2:1/0, 3:0/7, 4:0/3]", mine.toString());
	}

	@Test
	public void errorsReachNativeButShowScreensOnlyLog() {
		// Nothing was submitted to this id yet, so the player-score lookup fails with an
		// MCSocialException.
		MCSocialCpp.gamesGetCurrentPlayerScore(id, 2, 0);
		assertTrue(got("onErrorGetPlayerScore")[0] instanceof MCSocialException);

		MCSocialCpp.logout(MCSocial.GOOGLE_GAMES);
		// After logout the show calls, including one with an empty id, record no native call at
		// all.
		MCSocialCpp.gamesShowLeaderboard(id);
		MCSocialCpp.gamesShowLeaderboard("");
		MCSocialCpp.gamesShowAllAchievements();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NativeRecorder.calls().isEmpty());
		MCSocialCpp.gamesSubmitScore(id, 5);
		Object[] score = got("onErrorSubmitScore");
		// The error callback echoes the id and score before the exception.
		assertEquals(id + " 5", score[0] + " " + score[1]);
		assertTrue(score[2] instanceof MCSNotLoggedInException);
		MCSocialCpp.gamesAchievementAction(2, id, 0);
		Object[] reveal = got("onErrorAchievementAction");
		// The error echoes action 2 and the id ahead of the MCSNotLoggedInException.
		assertEquals(2 + id, "" + reveal[0] + reveal[1]);
		assertTrue(reveal[2] instanceof MCSNotLoggedInException);
	}
}
