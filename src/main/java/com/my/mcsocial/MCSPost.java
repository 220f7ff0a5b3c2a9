package com.my.mcsocial;

/**
 * A wall post the game fills; the network sets postId once it has posted it.
 */
public class MCSPost {
	public final String message;

	String postId;

	public MCSPost(String message) {
		this.message = message;
	}

	public String postId() {
		return postId;
	}
}
