package com.my.mcsocial;

import java.util.List;

/**
 * Does nothing: every request is ignored and its callback never invoked, so anyone waiting on one
 * never hears back. It always reports logged out and null auth info.
 */
final class FakeSocial extends MCSocial {
	private final int mSocialId;

	/**
	 * Package-private, so MCSocialCpp.getSocial can create one for an unknown id.
	 */
	FakeSocial(int socialId) {
		mSocialId = socialId;
	}

	@Override
	public int socialId() {
		return mSocialId;
	}

	public MCSAuthInfo getAuthInfo() {
		return null;
	}

	@Override
	public void login(MCSocial.LoginCallback loginCallback) {
	}

	@Override
	public void logout() {
	}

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
