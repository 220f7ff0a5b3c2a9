package com.supersonic.mediationsdk.model;

/**
 * Stand-in for the Supersonic SDK's rewarded video placement, read as text.
 */
public class Placement {
    private final String mName;

    public Placement(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return "placement name: " + mName;
    }
}
