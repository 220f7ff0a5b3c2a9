package ru.pelraro.mrgservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MRGS SDK's core service (MRGService): keeps the app context, the app id, key
 * and options given to service(), and the current activity. Analytics calls are logged and kept
 * (see loggedEvents) instead of being sent. The stand-in server has no server data and no promo
 * banners, so service() answers both with empty maps.
 */
public class MRGService {
    private static final String TAG = "MRGService";
    private static final List<String> mLogged = new ArrayList<String>();
    private static Context mAppContext;
    private static MRGService mInstance;

    public final String appId;
    public final String secretKey;
    public final Bundle options;
    public final Bundle sdkOptions;
    private Activity mCurrentActivity;
    private MRGSPushNotificationHandler.MRGSPushNotificationDelegate mPushDelegate;

    private MRGService(String appId, String secretKey, Bundle options, Bundle sdkOptions) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.options = options;
        this.sdkOptions = sdkOptions;
    }

    public static void setAppContext(Context context) {
        mAppContext = context;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    /**
     * The instance made by the latest service() call, or null before the first.
     */
    public static MRGService instance() {
        return mInstance;
    }

    public static void service(Context context, MRGSServerData.MRGSServerDataDelegate delegate,
            String appId, String secretKey) {
        service(context, delegate, appId, secretKey, new Bundle(), new Bundle());
    }

    public static void service(Context context, MRGSServerData.MRGSServerDataDelegate delegate,
            String appId, String secretKey, Bundle options, Bundle sdkOptions) {
        mInstance = new MRGService(appId, secretKey, options, sdkOptions);
        delegate.loadServerDataDidFinished(new MRGSMap());
        delegate.loadPromoBannersDidFinished(new MRGSMap());
    }

    public void onStart(Activity activity) {
        mCurrentActivity = activity;
    }

    /**
     * Stopping the current activity leaves none current; stopping another changes nothing.
     */
    public void onStop(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The stand-in server sends no remote push, so the delegate is only kept.
     */
    public void initPush(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
        mPushDelegate = delegate;
    }

    public void flurryEvent(String name) {
        log("flurryEvent", name);
    }

    public void flurryEvent(String name, Map<String, String> parameters) {
        log("flurryEvent", name, parameters);
    }

    public void flurryEventStart(String name, Map<String, String> parameters) {
        log("flurryEventStart", name, parameters);
    }

    public void flurryEventStop(String name, Map<String, String> parameters) {
        log("flurryEventStop", name, parameters);
    }

    public void sendGAEvent(String category, String action, String label, long value) {
        log("sendGAEvent", category, action, label, value);
    }

    public void sendGAScreen(String screenName) {
        log("sendGAScreen", screenName);
    }

    public void sendGASocEvent(String context, String target, String mode) {
        log("sendGASocEvent", context, target, mode);
    }

    public void sendGATimings(String category, long intervalInMilliseconds, String name, String label) {
        log("sendGATimings", category, intervalInMilliseconds, name, label);
    }

    public void sendAFEvent(String eventName, String eventValue) {
        log("sendAFEvent", eventName, eventValue);
    }

    public static void sendHandleException(String exceptionName) {
        log("sendHandleException", exceptionName);
    }

    public static void sendHandleException(String exceptionName, String message) {
        log("sendHandleException", exceptionName, message);
    }

    public static void markUserAsCheater(int progressBefore, int progressAfter) {
        log("markUserAsCheater", progressBefore, progressAfter);
    }

    public static void markUserAsCheater(int progressBefore, int progressAfter, String message) {
        log("markUserAsCheater", progressBefore, progressAfter, message);
    }

    /**
     * The analytics calls logged so far, oldest first, each as its name and arguments, e.g.
     * "sendHandleException[Crash, out of memory]".
     */
    public static List<String> loggedEvents() {
        synchronized (mLogged) {
            return new ArrayList<String>(mLogged);
        }
    }

    private static void log(String name, Object... args) {
        String event = name + Arrays.asList(args);
        Log.i(TAG, event);
        synchronized (mLogged) {
            mLogged.add(event);
        }
    }
}
