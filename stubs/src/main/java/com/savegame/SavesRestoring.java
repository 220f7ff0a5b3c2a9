package com.savegame;

import android.content.Context;

/**
 * Stand-in for outside code injected into the app to restore saved games. No source here tells
 * what it does, so this does nothing.
 */
public class SavesRestoring {

    public static void DoSmth(Context context) {
    }
}
