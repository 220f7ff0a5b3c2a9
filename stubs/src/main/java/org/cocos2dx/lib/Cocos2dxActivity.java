package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is native code that is not in this
 * source). It has no GL view, so the UI thread serves as the game thread.
 */
public class Cocos2dxActivity extends Activity {

    /**
     * Runs the action on the UI thread: at once when called there, posted otherwise.
     */
    public void runOnGLThread(Runnable action) {
        runOnUiThread(action);
    }
}
