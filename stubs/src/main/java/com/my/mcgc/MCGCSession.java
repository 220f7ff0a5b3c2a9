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
    private static final Map<String, MCGCPlayer> sTokens = new HashMap<String, MCGCPlayer>();
    private static final MCGCSession sSession = new MCGCSession();
    private static int sIssued;

    private String mToken;
    private MCGCPlayer mPlayer;

    private MCGCSession() {}

    public static void startWithSocial(MCGCAuthParams params, AuthorizeCallback callback) {
        if (params.token == null || params.token.isEmpty()) {
            callback.onAuthorize(null, new MCGCException("no social token"));
            return;
        }
        sSession.mToken = "session-" + (++sIssued);
        sTokens.put(sSession.mToken, new MCGCPlayer(params.network + ":" + params.userId));
        sSession.mPlayer = sTokens.get(sSession.mToken);
        callback.onAuthorize(sSession, null);
    }

    /**
     * Reopens the session from the kept token; with none kept the session stays invalid.
     */
    public static void start() {
        sSession.mPlayer = sSession.mToken == null ? null : sTokens.get(sSession.mToken);
    }

    public static MCGCSession currentSession() {
        return sSession;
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
