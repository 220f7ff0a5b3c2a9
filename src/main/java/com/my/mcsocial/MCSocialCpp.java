/*
 * Connects native game code with the social library in both directions. Native code calls the
 * static entry points, and each one wraps its arguments in a task object that
 * invokeUiThreadIfNeeded runs on the main thread. The library then reports back through the
 * callback classes. Each callback wraps its result in a Runnable and gives it to
 * threadHelper.runOnNecessaryThread, so the matching native onSuccess or onError handler runs on
 * the thread that helper chooses. The one piece of shared state is sScoreListCache.
 * GetScoreListCallback adds each loaded score list to it under a fresh cookie, and
 * gamesGetMoreScores later looks the list up again by that cookie.
 */
package com.my.mcsocial;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.UUID;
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

	/**
	 * Maps a native network id to the library object for that network. For an id that matches no
	 * case, say 99, a new FakeSocial(99) is built on every call. Its operations have empty bodies,
	 * so any callback handed to it is never called and native code gets neither a success nor an
	 * error.
	 */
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
		// The main looper's thread is compared with the current thread. When they match, the task
		// has finished by the time this method returns. Called from any other thread, it only
		// posts the task, so the method returns before the task starts.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			runnable.run();
		} else {
			// A new Handler is bound to the main looper on each post; nothing is kept between
			// calls.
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

	/**
	 * The ids list comes from native code untyped and is handed to the task unchanged.
	 */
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
		// The cache lookup runs on the calling thread, before the task is posted. A cookie that is
		// not in the cache gives the task a null cursor.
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

	/**
	 * Each operation has a success and error pair of native handlers. This class calls them only
	 * from Runnables given to threadHelper, never directly from a library callback.
	 */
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

	/**
	 * A loaded score list, stored together with the type it was requested with. This lets a later
	 * page request continue the same list and report the same type.
	 */
	static class ScoreListCursorInfo {
		MCSLeaderboardScoreList scoreList;
		int type;

		ScoreListCursorInfo(MCSLeaderboardScoreList scores, int type) {
			scoreList = scores;
			this.type = type;
		}
	}

	/**
	 * Stands in for a network id that getSocial does not know. It reports that id, returns null
	 * auth info and reports itself as logged out. Every other operation returns at once and does
	 * nothing.
	 */
	static final class FakeSocial extends MCSocial {
		private final int mSocialId;

		/**
		 * Private: only MCSocialCpp.getSocial creates one, for an unknown id.
		 */
		private FakeSocial(int socialId) {
			mSocialId = socialId;
		}

		@Override
		public int socialId() {
			return mSocialId;
		}

		/**
		 * Returns null because there is never a sign-in, so no access token exists.
		 */
		public MCSAuthInfo getAuthInfo() {
			return null;
		}

		@Override
		public void login(MCSocial.LoginCallback loginCallback) {
		}

		@Override
		public void logout() {
		}

		/**
		 * Always false, so a caller never treats this network as signed in.
		 */
		public boolean isLoggedIn() {
			return false;
		}

		@Override
		public void getCurrentUser(MCSocial.UserCallback userCallback) {
		}

		@Override
		public void getFriendsIds(MCSocial.UserIdsCallback userIdsCallback) {
		}

		@Override
		public void getUser(String id, MCSocial.UserCallback userCallback) {
		}

		@Override
		public void getUsers(List<String> ids, MCSocial.UserListCallback callback) {
		}

		@Override
		public void postOnWall(MCSPost post, MCSocial.PostOnWallCallback callback) {
		}

		@Override
		public void postOnWallDialog(MCSPost post, MCSocial.PostOnWallCallback callback) {
		}

		public void postOnUserWall(MCSPost mcsPost, String userId,
								   MCSocial.PostOnWallCallback postOnWallCallback) {
		}

		@Override
		public void sendInvite(MCSInvite invite, MCSocial.InviteCallback inviteCallback) {
		}
	}

	/**
	 * Forwards login results to native code. The log line is written on the library's callback
	 * thread; the native call waits for the helper's thread.
	 */
	static class LoginCallback implements MCSocial.LoginCallback {
		public void onSuccess(final MCSocial social) {
			Log.i("MCSocialCpp.log", "OnLoginSuccess(" + social.socialId() + ")");
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					// socialId() is read inside the Runnable, so the value comes from the network
					// that actually finished the login.
					MCSocialCpp.onSuccessLogin(social.socialId());
				}
			});
		}

		public void onError(final MCSocial social, final MCSocialException ex) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onErrorLogin(social.socialId(), ex);
				}
			});
		}
	}

	/**
	 * Shared by two native handler pairs. The flag chosen at construction decides which pair gets
	 * the result.
	 */
	static class UserCallback implements MCSocial.UserCallback {
		/**
		 * True routes results to the current-user handlers; false routes them to the single-user
		 * handlers.
		 */
		final boolean mCurrentUser;

		public UserCallback(boolean currentUser) {
			mCurrentUser = currentUser;
		}

		public void onSuccess(final MCSocial social, final MCSUser mcsUser) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentUser)
						MCSocialCpp.onSuccessGetCurrentUser(social.socialId(), mcsUser);
					else
						MCSocialCpp.onSuccessGetUser(social.socialId(), mcsUser);
				}
			});
		}

		public void onError(final MCSocial social, final MCSocialException ex) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					if (mCurrentUser)
						MCSocialCpp.onErrorGetCurrentUser(social.socialId(), ex);
					else
						MCSocialCpp.onErrorGetUser(social.socialId(), ex);
				}
			});
		}
	}

	/**
	 * Hands the whole user list to native code unchanged, in the order the network returned it.
	 */
	static class UserListCallback implements MCSocial.UserListCallback {
		public void onSuccess(final MCSocial social, final List<MCSUser> users) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onSuccessGetUsers(social.socialId(), users);
				}
			});
		}

		public void onError(final MCSocial social, final MCSocialException ex) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onErrorGetUsers(social.socialId(), ex);
				}
			});
		}
	}

	/**
	 * The ids argument must not be null, because its size is logged before the thread hop.
	 */
	static class UserIdsCallback implements MCSocial.UserIdsCallback {
		public void onSuccess(final MCSocial social, final List<String> ids) {
			Log.i("MCSocialCpp.log", "onFriendsIdsSuccess: ids.size = " + ids.size());
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onSuccessGetFriendsIds(social.socialId(), ids);
				}
			});
		}

		public void onError(final MCSocial social, final MCSocialException ex) {
			Log.i("MCSocialCpp.log", "onFriendsIdsError: " + ex.getDescription());
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onErrorGetFriendsIds(social.socialId(), ex);
				}
			});
		}
	}

	/**
	 * One class serves both the plain post and the dialog post. mIsDialog picks which native pair
	 * is called.
	 */
	static class PostCallback implements MCSocial.PostOnWallCallback {
		private final boolean mIsDialog;

		public PostCallback(boolean isDialog) {
			mIsDialog = isDialog;
		}

		public void onSuccess(final MCSocial social, final MCSPost post) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					if (mIsDialog)
						MCSocialCpp.onSuccessPostOnWallDialog(social.socialId(), post.postId());
					else
						MCSocialCpp.onSuccessPostOnWall(social.socialId(), post.postId());
				}
			});
		}

		public void onError(final MCSocial social, final MCSocialException ex) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					if (mIsDialog)
						MCSocialCpp.onErrorPostOnWallDialog(social.socialId(), ex);
					else
						MCSocialCpp.onErrorPostOnWall(social.socialId(), ex);
				}
			});
		}
	}

	/**
	 * Sends native code the invite id together with the invited ids, both read from the invite
	 * when the Runnable runs.
	 */
	static class InviteCallback implements MCSocial.InviteCallback {
		public void onSuccess(final MCSocial social, final MCSInvite invite) {
			// The %s placeholder prints the invite's toString(). MCSInvite does not override
			// toString, so the log shows an object reference rather than its fields.
			Log.i("MCSocialCpp.log", String.format("onInviteSuccess(%d, %s)", social.socialId(), invite));
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onSuccessInvite(social.socialId(), invite.inviteId(), invite.invitedUserIds());
				}
			});
		}

		public void onError(final MCSocial social, final MCSocialException ex) {
			Log.i("MCSocialCpp.log", "onInviteError: " + ex.getDescription());
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onErrorInvite(social.socialId(), ex);
				}
			});
		}
	}

	/**
	 * Carries no network id, because only Facebook sends Open Graph requests.
	 */
	static class FacebookOpenGraphCallback implements MCSFacebook.OpenGraphCallback {
		public void onSuccess(final MCSOpenGraphRequest request) {
			Log.i("MCSocialCpp.log", String.format("onFacebookOpenGraphSuccess(%s)", request));
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					// Only the request id reaches native code; the action and parameters stay on
					// the Java side.
					MCSocialCpp.onSuccessFacebookOpenGraph(request.getRequestId());
				}
			});
		}

		public void onError(final MCSocialException ex) {
			Log.i("MCSocialCpp.log", "onFacebookOpenGraphError: " + ex.getDescription());
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onErrorFacebookOpenGraph(ex);
				}
			});
		}
	}

	static class GetScoreListCallback implements MCSGoogleGamesLeaderboards.GetScoreListCallback {
		private final int mType;

		GetScoreListCallback(int type) {
			mType = type;
		}

		/**
		 * Stores each successful list so it can be paged later, then reports it to native code.
		 */
		public void onSuccess(final MCSLeaderboardScoreList scoreList) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					// A random UUID gives every load its own cookie, even for the same
					// leaderboard. For example, loading leaderboard L twice yields two different
					// cookies, and both lists stay cached.
					String cookie = UUID.randomUUID().toString();
					// The list is cached before the native handler runs. That way a
					// gamesGetMoreScores call made from inside onSuccessScoreList already finds
					// the cookie.
					MCSocialCpp.sScoreListCache.put(cookie, new ScoreListCursorInfo(scoreList, mType));
					MCSocialCpp.onSuccessScoreList(scoreList.leaderboardId(), mType, scoreList.getList(), cookie);
				}
			});
		}

		/**
		 * The error path caches nothing, so a failed load never produces a cookie to page from.
		 */
		public void onError(final String leaderboardId, final MCSocialException ex) {
			MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
				@Override
				public void run() {
					MCSocialCpp.onErrorScoreList(leaderboardId, mType, ex);
				}
			});
		}
	}

	/**
	 * The action code is passed back unchanged, so native code can tell which achievement action
	 * succeeded or failed.
	 */
	static class AchievementCallback implements MCSGoogleGamesAchievements.AchievementCallback {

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
					// The achievement id and exception come from the library and go to native code
					// together with the action recorded at construction.
					MCSocialCpp.onErrorAchievementAction(mAction, achievementId, ex);
				}
			});
		}
	}
}
