package org.cocos2dx.natives;

import com.my.mcsocial.MCSocialImageLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of MCSocialImageLoader: each downloaded image (Base64, or "" on
 * failure) is handed to NativeRecorder.
 */
@Implements(MCSocialImageLoader.class)
public class ShadowMCSocialImageLoader {

    @Implementation
    protected static void onImageDownloaded(int socialId, String url, String base64) {
        NativeRecorder.record("onImageDownloaded", socialId, url, base64);
    }
}
