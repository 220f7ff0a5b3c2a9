package com.my.mcsocial;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge between the social library and native code. Each entry starts its task on the main
 * thread; results come back through threadHelper to the native handlers below.
 */
public class MCSocialCpp {
	/**
	 * Replaced by AppActivity with the game-thread helper. MCGameCenterCpp copies the value it
	 * finds at its own class load.
	 */
	public static MCSocialThreadHelper threadHelper = new ImmediateThreadHelper();

	/**
	 * Score list cursors by cookie, filled by GetScoreListCallback on the helper's thread and read
	 * by gamesGetMoreScores.
	 */
	static final Map<String, ScoreListCursorInfo> sScoreListCache =
			new ConcurrentHashMap<String, ScoreListCursorInfo>();

	static MCSocial getSocial(int socialId) {
		switch (socialId) {
			case MCSocial.FACEBOOK:
				return MCSFacebook.instance();
			case MCSocial.TWITTER:
				return MCSTwitter.instance();
			case MCSocial.ODNOKLASSNIKI:
				return MCSOdnoklassniki.instance();
			case MCSocial.MAILRU:
				return MCSMailRu.instance();
			case MCSocial.VKONTAKTE:
				return MCSVKontakte.instance();
			case MCSocial.MY_COM:
				return MCSMyCom.instance();
			case MCSocial.GOOGLE_GAMES:
				return MCSGoogleGames.instance();
			default:
				return new FakeSocial(socialId);
		}
	}

	/**
	 * On the main thread the runnable runs at once; elsewhere it is posted to the main looper.
	 */
	public static void invokeUiThreadIfNeeded(Runnable runnable) {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public static void login(int socialId) {
		invokeUiThreadIfNeeded(new LoginTask(socialId));
	}

	public static void logout(int socialId) {
		invokeUiThreadIfNeeded(new LogoutTask(socialId));
	}

	public static void gamesLogin(boolean shouldResolve) {
		invokeUiThreadIfNeeded(new GoogleLoginTask(shouldResolve));
	}

	public static void getCurrentUser(int socialId) {
		invokeUiThreadIfNeeded(new GetCurrentUserTask(socialId));
	}

	public static void getUser(int socialId, String id) {
		invokeUiThreadIfNeeded(new GetUserTask(socialId, id));
	}

	public static void getUsers(int socialId, List ids) {
		invokeUiThreadIfNeeded(new GetUsersTask(socialId, ids));
	}

	public static void getFriendsIds(int socialId) {
		invokeUiThreadIfNeeded(new GetFriendsIdsTask(socialId));
	}

	public static void twitterGetFollowersIds() {
		invokeUiThreadIfNeeded(new GetFollowersIdsTask());
	}

	public static void twitterGetFollowingsIds() {
		invokeUiThreadIfNeeded(new GetFollowingsIdsTask());
	}

	public static void postOnWall(int socialId, MCSPost post) {
		invokeUiThreadIfNeeded(new PostOnWallTask(socialId, post));
	}

	public static void postOnWallDialog(int socialId, MCSPost post) {
		invokeUiThreadIfNeeded(new PostOnWallDialogTask(socialId, post));
	}

	public static void sendInvite(int socialId, MCSInvite invite) {
		invokeUiThreadIfNeeded(new SendInviteTask(socialId, invite));
	}

	public static void facebookPublishOpenGraphTimeline(MCSOpenGraphRequest request) {
		invokeUiThreadIfNeeded(new PublishOpenGraphTimelineTask(request));
	}

	public static void facebookCheckGifts() {
		invokeUiThreadIfNeeded(new CheckGiftsTask());
	}

	public static void facebookSendGift(MCSOpenGraphRequest request) {
		invokeUiThreadIfNeeded(new SendGiftTask(request));
	}

	public static void facebookDeleteRequest(String requestId) {
		invokeUiThreadIfNeeded(new DeleteRequestTask(requestId));
	}

	public static void gamesShowLeaderboard(String leaderboardId) {
		invokeUiThreadIfNeeded(new ShowLeaderboardTask(leaderboardId));
	}

	public static void gamesSubmitScore(String leaderboardId, long value) {
		invokeUiThreadIfNeeded(new SubmitScoreTask(leaderboardId, value));
	}

	public static void gamesGetScoreList(int type, String leaderboardId, int timeSpan, int collection,
			int maxResult, boolean forceLoad) {
		invokeUiThreadIfNeeded(new GetScoreListTask(type, leaderboardId, timeSpan, collection,
				maxResult, forceLoad));
	}

	/**
	 * The cookie must come from an earlier onSuccessScoreList.
	 */
	public static void gamesGetMoreScores(String cookie, int maxResult, int direction) {
		invokeUiThreadIfNeeded(new GetMoreScoresTask(sScoreListCache.get(cookie), maxResult, direction));
	}

	public static void gamesGetCurrentPlayerScore(String leaderboardId, int timeSpan, int collection) {
		invokeUiThreadIfNeeded(new GetCurrentPlayerScoreTask(leaderboardId, timeSpan, collection));
	}

	public static void gamesGetLeaderboardList(boolean forceLoad) {
		invokeUiThreadIfNeeded(new GetLeaderboardListTask(forceLoad));
	}

	public static void gamesAchievementAction(int action, String achievementId, int value) {
		invokeUiThreadIfNeeded(new AchievementActionTask(action, achievementId, value));
	}

	public static void gamesGetAchievementList(boolean forceLoad) {
		invokeUiThreadIfNeeded(new GetAchievementListTask(forceLoad));
	}

	public static void gamesShowAllAchievements() {
		invokeUiThreadIfNeeded(new ShowAllAchievementsTask());
	}

	static native void onSuccessLogin(int socialId);

	static native void onErrorLogin(int socialId, MCSocialException ex);

	static native void onSuccessGetCurrentUser(int socialId, MCSUser user);

	static native void onErrorGetCurrentUser(int socialId, MCSocialException ex);

	static native void onSuccessGetUser(int socialId, MCSUser user);

	static native void onErrorGetUser(int socialId, MCSocialException ex);

	static native void onSuccessGetUsers(int socialId, List<MCSUser> users);

	static native void onErrorGetUsers(int socialId, MCSocialException ex);

	static native void onSuccessGetFriendsIds(int socialId, List<String> ids);

	static native void onErrorGetFriendsIds(int socialId, MCSocialException ex);

	/**
	 * isFollowers is true for Twitter followers, false for followings.
	 */
	static native void onSuccessGetUserIds(boolean isFollowers, List<String> ids);

	static native void onErrorGetUserIds(boolean isFollowers, MCSocialException ex);

	static native void onSuccessPostOnWall(int socialId, String postId);

	static native void onErrorPostOnWall(int socialId, MCSocialException ex);

	static native void onSuccessPostOnWallDialog(int socialId, String postId);

	static native void onErrorPostOnWallDialog(int socialId, MCSocialException ex);

	static native void onSuccessInvite(int socialId, String inviteId, List<String> invitedUserIds);

	static native void onErrorInvite(int socialId, MCSocialException ex);

	static native void onSuccessFacebookOpenGraph(String requestId);

	static native void onErrorFacebookOpenGraph(MCSocialException ex);

	static native void onSuccessCheckGifts(String data);

	static native void onErrorCheckGifts(MCSocialException ex);

	static native void onSuccessSendGift(String requestId);

	static native void onErrorSendGift(MCSocialException ex);

	static native void onSuccessDeleteRequest(String requestId);

	static native void onErrorDeleteRequest(MCSocialException ex);

	static native void onSuccessSubmitScore(String leaderboardId, long value);

	static native void onErrorSubmitScore(String leaderboardId, long value, MCSocialException ex);

	static native void onSuccessScoreList(String leaderboardId, int type,
			List<MCSLeaderboardScore> scores, String cookie);

	static native void onErrorScoreList(String leaderboardId, int type, MCSocialException ex);

	static native void onSuccessGetPlayerScore(MCSLeaderboardScore score);

	static native void onErrorGetPlayerScore(MCSocialException ex);

	static native void onSuccessLeaderboardList(List<MCSLeaderboard> leaderboards);

	static native void onErrorLeaderboardList(MCSocialException ex);

	static native void onSuccessAchievementAction(int action, String achievementId);

	static native void onErrorAchievementAction(int action, String achievementId, MCSocialException ex);

	static native void onSuccessAchievementList(List<MCSAchievement> achievements);

	static native void onErrorAchievementList(MCSocialException ex);
}
