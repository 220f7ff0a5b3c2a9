/*
 * Robolectric runs these in place of MCGameCenterCpp's own methods, so nothing reaches native
 * code; NativeRecorder only prints and keeps each call.
 */
package org.cocos2dx.natives;

import com.my.mcgc.MCGCAchievementGlobalProgress;
import com.my.mcgc.MCGCException;
import com.my.mcgc.MCGameCenterCpp;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native game-center callbacks: each native method of MCGameCenterCpp
 * is recorded under its own name.
 */
@Implements(MCGameCenterCpp.class)
public class ShadowMCGameCenterCpp {

    @Implementation
    protected static void onSessionAuthorized(MCGCException ex, int callbackId) {
        NativeRecorder.record("onSessionAuthorized", ex, callbackId);
    }

    @Implementation
    protected static void onAchievementGlobalProgress(List<MCGCAchievementGlobalProgress> list, MCGCException ex) {
        NativeRecorder.record("onAchievementGlobalProgress", list, ex);
    }

    @Implementation
    protected static void onSaveCommitted(MCGameCenterCpp.SaveCpp save, MCGCException ex, int callbackId) {
        NativeRecorder.record("onSaveCommitted", save, ex, callbackId);
    }

    @Implementation
    protected static void onSaveForceCommitted(MCGameCenterCpp.SaveCpp save, MCGCException ex, int callbackId) {
        NativeRecorder.record("onSaveForceCommitted", save, ex, callbackId);
    }

    @Implementation
    protected static void onSaveUpdated(MCGameCenterCpp.SaveCpp save, MCGCException ex, int callbackId) {
        NativeRecorder.record("onSaveUpdated", save, ex, callbackId);
    }
}
