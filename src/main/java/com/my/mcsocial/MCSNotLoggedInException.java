package com.my.mcsocial;

/**
 * A call that needs a signed-in user was made while signed out.
 */
public class MCSNotLoggedInException extends MCSocialException {
	public MCSNotLoggedInException() {
		super(1, "User is not logged in", null);
	}
}
