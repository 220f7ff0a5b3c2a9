/*
 * Tracks the ad SDK's rewarded-video state and reports how each ad ended to native code.
 * Availability callbacks set a flag that isVideoAvailable reads. The reward flag is cleared when
 * an ad opens, set when a reward event arrives, and read when the ad closes or fails to show. That
 * read happens inside a Runnable passed to GameThreadHelper's executor, so the value sent to
 * onVideoAdEnded is whatever the field holds when the Runnable runs, not when it was queued.
 */
package com.my.heroesofutopia;

import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

public class SupersonicRewardedVideoListener implements RewardedVideoListener {
    private static final String LOG_TAG = "EvoSupersonic";
    /**
     * Stays false until the SDK first reports an availability change.
     */
    private boolean mVideoAvailable;
    private boolean mNeedReward = false;

    /**
     * Implemented in a loaded native library; the argument says whether the user earned the
     * reward.
     */
    private static native void onVideoAdEnded(boolean needReward);

    public boolean isVideoAvailable() {
        return this.mVideoAvailable;
    }

    public void onRewardedVideoInitSuccess() {
        Log.v(LOG_TAG, "onRewardedVideoInitSuccess");
    }

    public void onRewardedVideoInitFail(SupersonicError supersonicError) {
        Log.v(LOG_TAG, String.format("onRewardedVideoInitFail(%s)", supersonicError));
    }

    public void onRewardedVideoAdOpened() {
        Log.v(LOG_TAG, "onRewardedVideoAdOpened");
        // Cleared at the start of each ad so a reward from an earlier ad is not reported again.
        this.mNeedReward = false;
    }

    public void onRewardedVideoAdClosed() {
        Log.v(LOG_TAG, String.format("onRewardedVideoAdClosed. Need reward = %s", this.mNeedReward));
        // The native callback runs through the game thread helper rather than on the SDK's calling
        // thread.
        GameThreadHelper.getInstance().execute(new Runnable() {
            public void run() {
                onVideoAdEnded(mNeedReward);
            }
        });
    }

    public void onVideoAvailabilityChanged(boolean available) {
        this.mVideoAvailable = available;
        Log.v(LOG_TAG, String.format("onVideoAvailabilityChanged(%s)", available));
    }

    public void onVideoStart() {
        Log.v(LOG_TAG, "onVideoStart");
    }

    public void onVideoEnd() {
        Log.v(LOG_TAG, "onVideoEnd");
    }

    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.v(LOG_TAG, String.format("onRewardedVideoAdRewarded(%s)", placement));
        this.mNeedReward = true;
    }

    public void onRewardedVideoShowFail(SupersonicError supersonicError) {
        Log.v(LOG_TAG, String.format("onRewardedVideoShowFail(%s)", supersonicError));
        // A failed show always reports no reward, even if an earlier reward event had set the
        // flag.
        this.mNeedReward = false;
        GameThreadHelper.getInstance().execute(new Runnable() {
            public void run() {
                onVideoAdEnded(mNeedReward);
            }
        });
    }
}
