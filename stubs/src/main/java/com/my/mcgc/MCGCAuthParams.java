package com.my.mcgc;

/**
 * Stand-in for the sign-in parameters of the game maker's game-center service: the social
 * network's sign-in (network, user id, token) the player is signed in from.
 */
public class MCGCAuthParams {
    final String network;
    final String userId;
    final String token;

    public MCGCAuthParams(String network, String userId, String token) {
        this.network = network;
        this.userId = userId;
        this.token = token;
    }
}
