package ru.pelraro.mrgservice;

import android.app.Activity;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the MRGS SDK's advertising (MRGSAdvertising), showcase and fullscreen ads. The
 * stand-in ad server always has an ad: a load succeeds at once; open answers that the ad was
 * viewed when it is loaded, and that there is no ad when not; release forgets the load. Answers go
 * to the delegate of the latest load (before any load, open has no one to tell). Nothing is
 * drawn, so close has nothing to hide.
 */
public class MRGSAdvertising {
    private static MRGSAdvertising mLastInstance;

    private final Activity mActivity;
    private final Set<AdvertisingType> mLoaded = EnumSet.noneOf(AdvertisingType.class);
    private LoadDelegate mDelegate;
    private String mShowcaseTitle;
    private boolean mShowcaseHideStatusBar = false;
    private boolean mFullscreenHideStatusBar = false;

    public enum AdvertisingType { SHOWCASE, FULLSCREEN }

    public interface LoadDelegate {
        void onLoadComplete(AdvertisingType type, boolean isSynced);

        void onViewComplete(AdvertisingType type);

        void onVideoComplete(AdvertisingType type);

        void onNoAd(AdvertisingType type);
    }

    private MRGSAdvertising(Activity activity) {
        mActivity = activity;
    }

    public static MRGSAdvertising createInstance(Activity activity) {
        mLastInstance = new MRGSAdvertising(activity);
        return mLastInstance;
    }

    public static MRGSAdvertising getLastInstance() {
        return mLastInstance;
    }

    public void loadShowcase(LoadDelegate delegate) {
        load(AdvertisingType.SHOWCASE, delegate);
    }

    public void loadFullscreen(LoadDelegate delegate) {
        load(AdvertisingType.FULLSCREEN, delegate);
    }

    public void openShowcase() {
        open(AdvertisingType.SHOWCASE);
    }

    public void openFullscreen() {
        open(AdvertisingType.FULLSCREEN);
    }

    public void closeShowcase() {
    }

    public void closeFullscreen() {
    }

    public void releaseShowcase() {
        mLoaded.remove(AdvertisingType.SHOWCASE);
    }

    public void releaseFullscreen() {
        mLoaded.remove(AdvertisingType.FULLSCREEN);
    }

    public void setShowcaseTitle(String title) {
        mShowcaseTitle = title;
    }

    public void setShowcaseHideStatusBar(boolean hide) {
        mShowcaseHideStatusBar = hide;
    }

    public void setFullscreenHideStatusBar(boolean hide) {
        mFullscreenHideStatusBar = hide;
    }

    private void load(AdvertisingType type, LoadDelegate delegate) {
        mDelegate = delegate;
        mLoaded.add(type);
        delegate.onLoadComplete(type, true);
    }

    private void open(AdvertisingType type) {
        if (mDelegate == null) {
            return;
        }
        if (mLoaded.contains(type)) {
            mDelegate.onViewComplete(type);
        } else {
            mDelegate.onNoAd(type);
        }
    }
}
