/*
 * Robolectric runs these in place of MCSocialCpp's own methods, so no social result reaches native
 * code; NativeRecorder prints each call with the calling thread's name and keeps it in order, with
 * the arguments, nulls included, stored as passed.
 */
package org.cocos2dx.natives;

import com.my.mcsocial.MCSAchievement;
import com.my.mcsocial.MCSLeaderboard;
import com.my.mcsocial.MCSLeaderboardScore;
import com.my.mcsocial.MCSUser;
import com.my.mcsocial.MCSocialCpp;
import com.my.mcsocial.MCSocialException;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of MCSocialCpp: each social result is handed to NativeRecorder.
 */
@Implements(MCSocialCpp.class)
public class ShadowMCSocialCpp {

    @Implementation
    protected static void onSuccessLogin(int socialId) {
        NativeRecorder.record("onSuccessLogin", socialId);
    }

    @Implementation
    protected static void onErrorLogin(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorLogin", socialId, ex);
    }

    @Implementation
    protected static void onSuccessGetCurrentUser(int socialId, MCSUser user) {
        NativeRecorder.record("onSuccessGetCurrentUser", socialId, user);
    }

    @Implementation
    protected static void onErrorGetCurrentUser(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorGetCurrentUser", socialId, ex);
    }

    @Implementation
    protected static void onSuccessGetUser(int socialId, MCSUser user) {
        NativeRecorder.record("onSuccessGetUser", socialId, user);
    }

    @Implementation
    protected static void onErrorGetUser(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorGetUser", socialId, ex);
    }

    @Implementation
    protected static void onSuccessGetUsers(int socialId, List<MCSUser> users) {
        NativeRecorder.record("onSuccessGetUsers", socialId, users);
    }

    @Implementation
    protected static void onErrorGetUsers(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorGetUsers", socialId, ex);
    }

    @Implementation
    protected static void onSuccessGetFriendsIds(int socialId, List<String> ids) {
        NativeRecorder.record("onSuccessGetFriendsIds", socialId, ids);
    }

    @Implementation
    protected static void onErrorGetFriendsIds(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorGetFriendsIds", socialId, ex);
    }

    @Implementation
    protected static void onSuccessGetUserIds(boolean isFollowers, List<String> ids) {
        NativeRecorder.record("onSuccessGetUserIds", isFollowers, ids);
    }

    @Implementation
    protected static void onErrorGetUserIds(boolean isFollowers, MCSocialException ex) {
        NativeRecorder.record("onErrorGetUserIds", isFollowers, ex);
    }

    @Implementation
    protected static void onSuccessPostOnWall(int socialId, String postId) {
        NativeRecorder.record("onSuccessPostOnWall", socialId, postId);
    }

    @Implementation
    protected static void onErrorPostOnWall(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorPostOnWall", socialId, ex);
    }

    @Implementation
    protected static void onSuccessPostOnWallDialog(int socialId, String postId) {
        NativeRecorder.record("onSuccessPostOnWallDialog", socialId, postId);
    }

    @Implementation
    protected static void onErrorPostOnWallDialog(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorPostOnWallDialog", socialId, ex);
    }

    @Implementation
    protected static void onSuccessInvite(int socialId, String inviteId, List<String> invitedUserIds) {
        NativeRecorder.record("onSuccessInvite", socialId, inviteId, invitedUserIds);
    }

    @Implementation
    protected static void onErrorInvite(int socialId, MCSocialException ex) {
        NativeRecorder.record("onErrorInvite", socialId, ex);
    }

    @Implementation
    protected static void onSuccessFacebookOpenGraph(String requestId) {
        NativeRecorder.record("onSuccessFacebookOpenGraph", requestId);
    }

    @Implementation
    protected static void onErrorFacebookOpenGraph(MCSocialException ex) {
        NativeRecorder.record("onErrorFacebookOpenGraph", ex);
    }

    @Implementation
    protected static void onSuccessCheckGifts(String data) {
        NativeRecorder.record("onSuccessCheckGifts", data);
    }

    @Implementation
    protected static void onErrorCheckGifts(MCSocialException ex) {
        NativeRecorder.record("onErrorCheckGifts", ex);
    }

    @Implementation
    protected static void onSuccessSendGift(String requestId) {
        NativeRecorder.record("onSuccessSendGift", requestId);
    }

    @Implementation
    protected static void onErrorSendGift(MCSocialException ex) {
        NativeRecorder.record("onErrorSendGift", ex);
    }

    @Implementation
    protected static void onSuccessDeleteRequest(String requestId) {
        NativeRecorder.record("onSuccessDeleteRequest", requestId);
    }

    @Implementation
    protected static void onErrorDeleteRequest(MCSocialException ex) {
        NativeRecorder.record("onErrorDeleteRequest", ex);
    }

    /**
     * The long value is boxed by the Object varargs of record, so a check must compare args[1]
     * with a Long: the recorded Long 5 does not equal the Integer 5, only 5L.
     */
    @Implementation
    protected static void onSuccessSubmitScore(String leaderboardId, long value) {
        NativeRecorder.record("onSuccessSubmitScore", leaderboardId, value);
    }

    @Implementation
    protected static void onErrorSubmitScore(String leaderboardId, long value, MCSocialException ex) {
        NativeRecorder.record("onErrorSubmitScore", leaderboardId, value, ex);
    }

    @Implementation
    protected static void onSuccessScoreList(String leaderboardId, int type, List<MCSLeaderboardScore> scores, String cookie) {
        NativeRecorder.record("onSuccessScoreList", leaderboardId, type, scores, cookie);
    }

    @Implementation
    protected static void onErrorScoreList(String leaderboardId, int type, MCSocialException ex) {
        NativeRecorder.record("onErrorScoreList", leaderboardId, type, ex);
    }

    @Implementation
    protected static void onSuccessGetPlayerScore(MCSLeaderboardScore score) {
        NativeRecorder.record("onSuccessGetPlayerScore", score);
    }

    @Implementation
    protected static void onErrorGetPlayerScore(MCSocialException ex) {
        NativeRecorder.record("onErrorGetPlayerScore", ex);
    }

    @Implementation
    protected static void onSuccessLeaderboardList(List<MCSLeaderboard> leaderboards) {
        NativeRecorder.record("onSuccessLeaderboardList", leaderboards);
    }

    @Implementation
    protected static void onErrorLeaderboardList(MCSocialException ex) {
        NativeRecorder.record("onErrorLeaderboardList", ex);
    }

    @Implementation
    protected static void onSuccessAchievementAction(int action, String achievementId) {
        NativeRecorder.record("onSuccessAchievementAction", action, achievementId);
    }

    @Implementation
    protected static void onErrorAchievementAction(int action, String achievementId, MCSocialException ex) {
        NativeRecorder.record("onErrorAchievementAction", action, achievementId, ex);
    }

    @Implementation
    protected static void onSuccessAchievementList(List<MCSAchievement> achievements) {
        NativeRecorder.record("onSuccessAchievementList", achievements);
    }

    @Implementation
    protected static void onErrorAchievementList(MCSocialException ex) {
        NativeRecorder.record("onErrorAchievementList", ex);
    }
}
