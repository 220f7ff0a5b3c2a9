package com.my.mcsocial;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for what the MCSocial library's network classes (MCSFacebook, MCSTwitter, ...) share:
 * their sign-in, users, wall posts and invites. Nobody but the device's own player is on a
 * stand-in network. Login signs that player in with a token made then; logout signs out. Every
 * call made while signed out answers MCSNotLoggedInException. Callbacks run on the calling thread.
 */
abstract class StandInSocial extends MCSocial {
	static final int NOT_FOUND = 404;

	private final int mSocialId;

	private final MCSUser mPlayer;

	private MCSAuthInfo mAuthInfo;

	StandInSocial(int socialId) {
		mSocialId = socialId;
		mPlayer = new MCSUser(newId(), "Player");
	}

	static String newId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * The network's SDK settings, kept by MCSConfig, which hands it the app context.
	 */
	static class ExternalSDK {
		Context context;
	}

	@Override
	public int socialId() {
		return mSocialId;
	}

	@Override
	public MCSAuthInfo getAuthInfo() {
		return mAuthInfo;
	}

	@Override
	public boolean isLoggedIn() {
		return mAuthInfo != null;
	}

	@Override
	public void login(LoginCallback callback) {
		mAuthInfo = new MCSAuthInfo(newId());
		callback.onSuccess(this);
	}

	@Override
	public void logout() {
		mAuthInfo = null;
	}

	/**
	 * The signed-in player.
	 */
	MCSUser player() {
		return mPlayer;
	}

	/**
	 * The error for a call made now: not signed in. Null when the call may go on.
	 */
	MCSocialException error() {
		return error(mPlayer.userId());
	}

	/**
	 * As error(), and no such user when userId is not the player's.
	 */
	MCSocialException error(String userId) {
		if (!isLoggedIn())
			return new MCSNotLoggedInException();
		if (!mPlayer.userId().equals(userId))
			return new MCSocialException(NOT_FOUND, "No such user: " + userId, null);
		return null;
	}

	@Override
	public void getCurrentUser(UserCallback callback) {
		getUser(mPlayer.userId(), callback);
	}

	@Override
	public void getUser(String userId, UserCallback callback) {
		MCSocialException ex = error(userId);
		if (ex != null)
			callback.onError(this, ex);
		else
			callback.onSuccess(this, mPlayer);
	}

	@Override
	public void getUsers(List<String> userIds, UserListCallback callback) {
		MCSocialException ex = error();
		if (ex != null) {
			callback.onError(this, ex);
			return;
		}
		List<MCSUser> users = new ArrayList<MCSUser>();
		for (String id : userIds)
			if (id.equals(mPlayer.userId()))
				users.add(mPlayer);
		callback.onSuccess(this, users);
	}

	@Override
	public void getFriendsIds(UserIdsCallback callback) {
		noUserIds(callback);
	}

	/**
	 * Answers an empty id list: there is nobody else to befriend or follow.
	 */
	void noUserIds(UserIdsCallback callback) {
		MCSocialException ex = error();
		if (ex != null)
			callback.onError(this, ex);
		else
			callback.onSuccess(this, Collections.<String>emptyList());
	}

	@Override
	public void postOnWall(MCSPost post, PostOnWallCallback callback) {
		postOnUserWall(post, mPlayer.userId(), callback);
	}

	@Override
	public void postOnUserWall(MCSPost post, String userId, PostOnWallCallback callback) {
		MCSocialException ex = error(userId);
		if (ex != null) {
			callback.onError(this, ex);
			return;
		}
		post.postId = newId();
		callback.onSuccess(this, post);
	}

	/**
	 * There is no dialog to show: the post goes on the player's wall as given.
	 */
	@Override
	public void postOnWallDialog(MCSPost post, PostOnWallCallback callback) {
		postOnWall(post, callback);
	}

	@Override
	public void sendInvite(MCSInvite invite, InviteCallback callback) {
		MCSocialException ex = error();
		if (ex != null) {
			callback.onError(this, ex);
			return;
		}
		invite.inviteId = newId();
		callback.onSuccess(this, invite);
	}
}
