/*
 * Robolectric runs this instead of the receiver's own method, so nothing reaches native code.
 */
package org.cocos2dx.natives;

import com.my.heroesofutopia.NetworkStatusReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * The native side of NetworkStatusReceiver: records the network change notice.
 */
@Implements(NetworkStatusReceiver.class)
public class ShadowNetworkStatusReceiver extends ShadowBroadcastReceiver {

    @Implementation
    protected void onNetworkStatusChanged() {
        NativeRecorder.record("onNetworkStatusChanged");
    }
}
