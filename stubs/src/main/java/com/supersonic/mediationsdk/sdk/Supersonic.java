package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

/**
 * Stand-in for the Supersonic mediation agent's rewarded video: an in-memory player that answers
 * the listener at once. A show before init fails; otherwise the video plays through to its reward.
 */
public class Supersonic {
    private RewardedVideoListener mListener;
    private boolean mInitialized;

    /**
     * A test's switches, read and cleared by the next show: fail it, or close it before the
     * reward as a user skipping the video would.
     */
    public boolean failNextShow;
    public boolean closeNextEarly;

    Supersonic() {}

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        mListener = listener;
    }

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        mInitialized = true;
        mListener.onRewardedVideoInitSuccess();
        mListener.onVideoAvailabilityChanged(true);
    }

    public void showRewardedVideo() {
        if (mListener == null) {
            return;
        }
        boolean fail = failNextShow || !mInitialized, early = closeNextEarly;
        failNextShow = closeNextEarly = false;
        if (fail) {
            mListener.onRewardedVideoShowFail(new SupersonicError(520, "Rewarded video is not ready"));
            return;
        }
        mListener.onRewardedVideoAdOpened();
        mListener.onVideoStart();
        if (!early) {
            mListener.onVideoEnd();
            mListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
        }
        mListener.onRewardedVideoAdClosed();
    }

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}
}
