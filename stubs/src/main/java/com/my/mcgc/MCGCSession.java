package com.my.mcgc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the session of the game maker's game-center service, kept in memory: signing in
 * from a social sign-in issues a session token, which the client keeps to reopen the session.
 * Answers come synchronously.
 */
public class MCGCSession {

    public interface AuthorizeCallback {
        void onAuthorize(MCGCSession session, MCGCException ex);
    }

    /** The server's side: each issued session token's player. */
    private static final Map<String, MCGCPlayer> mTokens = new HashMap<String, MCGCPlayer>();
    private static final MCGCSession mSession = new MCGCSession();
    private static int mIssued;

    private String mToken;
    private MCGCPlayer mPlayer;

    private MCGCSession() {}

    public static void startWithSocial(MCGCAuthParams params, AuthorizeCallback callback) {
        if (params.token == null || params.token.isEmpty()) {
            callback.onAuthorize(null, new MCGCException("no social token"));
            return;
        }
        mSession.mToken = "session-" + (++mIssued);
        mTokens.put(mSession.mToken, new MCGCPlayer(params.network + ":" + params.userId));
        mSession.mPlayer = mTokens.get(mSession.mToken);
        callback.onAuthorize(mSession, null);
    }

    /**
     * Reopens the session from the kept token; with none kept the session stays invalid.
     */
    public static void start() {
        mSession.mPlayer = mSession.mToken == null ? null : mTokens.get(mSession.mToken);
    }

    public static MCGCSession currentSession() {
        return mSession;
    }

    public boolean isValid() {
        return mPlayer != null;
    }

    public MCGCPlayer currentPlayer() {
        return mPlayer;
    }

    public void close() {
        mPlayer = null;
    }

    public void closeAndClear() {
        mPlayer = null;
        mToken = null;
    }
}
