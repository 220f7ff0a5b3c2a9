package com.my.mcgc;

/**
 * Stand-in for the error type of the game maker's game-center service: an answer that failed,
 * with a message saying why.
 */
public class MCGCException extends Exception {

    public MCGCException(String message) {
        super(message);
    }
}
