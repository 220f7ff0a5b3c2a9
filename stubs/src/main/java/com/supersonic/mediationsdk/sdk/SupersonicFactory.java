package com.supersonic.mediationsdk.sdk;

/**
 * Stand-in for the Supersonic SDK's entry point: hands out the one mediation agent.
 */
public class SupersonicFactory {
    private static final Supersonic mAgent = new Supersonic();

    public static Supersonic getInstance() {
        return mAgent;
    }
}
