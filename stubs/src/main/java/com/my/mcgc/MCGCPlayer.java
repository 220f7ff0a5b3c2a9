package com.my.mcgc;

/**
 * Stand-in for the player record of the game maker's game-center service: one per social
 * identity that signed in.
 */
public class MCGCPlayer {
    private final String mId;

    MCGCPlayer(String id) {
        mId = id;
    }

    /**
     * The social identity the player signed in with, as "network:userId".
     */
    public String id() {
        return mId;
    }
}
