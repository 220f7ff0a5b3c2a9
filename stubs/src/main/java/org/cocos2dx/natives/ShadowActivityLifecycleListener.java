package org.cocos2dx.natives;

import com.my.heroesofutopia.ActivityLifecycleListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native side of ActivityLifecycleListener: records the game's resume and pause notices.
 */
@Implements(ActivityLifecycleListener.class)
public class ShadowActivityLifecycleListener {

    @Implementation
    protected static void onGameResumed() {
        NativeRecorder.record("onGameResumed");
    }

    @Implementation
    protected static void onGamePaused() {
        NativeRecorder.record("onGamePaused");
    }
}
