package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException: the error a WebDialog completes with.
 */
public class FacebookException extends RuntimeException {
}
