package com.my.mcsocial;

import java.util.List;

/**
 * An invitation to the users the game names; the network sets inviteId once it has sent it.
 */
public class MCSInvite {
	public final String message;

	private final List<String> mInvitedUserIds;

	String inviteId;

	public MCSInvite(String message, List<String> invitedUserIds) {
		this.message = message;
		mInvitedUserIds = invitedUserIds;
	}

	public String inviteId() {
		return inviteId;
	}

	public List<String> invitedUserIds() {
		return mInvitedUserIds;
	}
}
