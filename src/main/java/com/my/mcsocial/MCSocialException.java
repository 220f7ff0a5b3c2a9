package com.my.mcsocial;

/**
 * A failed social call. The description is the text shown for it; an exception wrapping another
 * MCSocialException keeps that one's description.
 */
public class MCSocialException extends Exception {
	private final String mDescription;

	public MCSocialException(Throwable cause) {
		super(cause);
		mDescription = cause instanceof MCSocialException
				? ((MCSocialException) cause).getDescription() : cause.getMessage();
	}

	public MCSocialException(int code, String description, Throwable cause) {
		super(description, cause);
		mDescription = description;
	}

	public String getDescription() {
		return mDescription;
	}
}
