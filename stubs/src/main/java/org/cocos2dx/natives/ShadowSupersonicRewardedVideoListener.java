package org.cocos2dx.natives;

import com.my.heroesofutopia.SupersonicRewardedVideoListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native rewarded video callback: records it.
 */
@Implements(SupersonicRewardedVideoListener.class)
public class ShadowSupersonicRewardedVideoListener {

    @Implementation
    protected static void onVideoAdEnded(boolean needReward) {
        NativeRecorder.record("onVideoAdEnded", needReward);
    }
}
