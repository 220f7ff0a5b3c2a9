package com.my.mcsocial;

/**
 * The user closed or canceled a dialog.
 */
public class MCSUserCancelException extends MCSocialException {
	public MCSUserCancelException() {
		this(null);
	}

	public MCSUserCancelException(Throwable cause) {
		super(2, "Canceled by user", cause);
	}
}
