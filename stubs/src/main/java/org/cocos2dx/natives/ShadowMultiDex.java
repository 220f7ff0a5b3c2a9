package org.cocos2dx.natives;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for MultiDex.install under Robolectric, where there is no APK to load secondary dex
 * files from: the host has every class on its class path already.
 */
@Implements(className = "android.support.multidex.MultiDex")
public class ShadowMultiDex {

    @Implementation
    protected static void install(Context context) {}
}
