package org.cocos2dx.natives;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the game's native C++ side: every native call that the shadows in this package
 * receive is printed on one line and kept, in order, for checks.
 */
public final class NativeRecorder {

    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            String list = Arrays.deepToString(args);
            return name + "(" + list.substring(1, list.length() - 1) + ")";
        }
    }

    private static final List<Call> mCalls = new ArrayList<Call>();

    private NativeRecorder() {}

    public static void record(String name, Object... args) {
        Call call = new Call(name, args);
        System.out.println("[native] " + call + " on " + Thread.currentThread().getName());
        synchronized (mCalls) {
            mCalls.add(call);
        }
    }

    /**
     * A copy of the calls received so far, oldest first.
     */
    public static List<Call> calls() {
        synchronized (mCalls) {
            return new ArrayList<Call>(mCalls);
        }
    }

    /**
     * The latest call with this name, or null.
     */
    public static Call last(String name) {
        List<Call> calls = calls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).name.equals(name)) {
                return calls.get(i);
            }
        }
        return null;
    }

    public static void clear() {
        synchronized (mCalls) {
            mCalls.clear();
        }
    }
}
