package com.facebook;

/**
 * Stand-in for the Facebook SDK's Session: the one session of this process, which dialogs are
 * built for.
 */
public class Session {
    private static final Session mActiveSession = new Session();

    public static Session getActiveSession() {
        return mActiveSession;
    }
}
