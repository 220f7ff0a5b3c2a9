package org.cocos2dx.natives;

import com.my.heroesofutopia.UtilsCpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native reload: records it.
 */
@Implements(UtilsCpp.class)
public class ShadowUtilsCpp {

    @Implementation
    protected static void reloadGameNative() {
        NativeRecorder.record("reloadGameNative");
    }
}
