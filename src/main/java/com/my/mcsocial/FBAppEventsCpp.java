/*
 * Forwards app lifecycle and analytics events to the Facebook AppEventsLogger through static
 * methods. onActivityCreate must run before purchaseCompleted or either customEvent, because those
 * use the logger it stores. The start and stop hooks activate and deactivate the app under the
 * configured app id. Custom events merge a string map and an integer map into one Bundle of
 * parameters.
 */
package com.my.mcsocial;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AppEventsLogger;

import java.util.Map;

import org.cocos2dx.lua.FlavorConfig;

public class FBAppEventsCpp {

    private static AppEventsLogger mLogger;

    public static void onActivityCreate(Activity activity) {
        // Replaces any earlier logger; until this runs mLogger is null and every logging call
        // would throw.
        mLogger = AppEventsLogger.newLogger(activity);
    }

    public static void onActivityStart(Activity activity) {
        AppEventsLogger.activateApp(activity, FlavorConfig.FB_APP_ID);
    }

    public static void onActivityStop(Activity activity) {
        AppEventsLogger.deactivateApp(activity, FlavorConfig.FB_APP_ID);
    }

    public static void purchaseCompleted() {
        mLogger.logEvent("fb_mobile_purchase");
    }

    public static void customEvent(String eventName, Map<String, String> strParams, Map<String, Integer> numParams) {
        Bundle bundle = mapToBundle(strParams);
        // Integer entries are added after string ones, so a key present in both maps keeps its
        // integer value.
        bundle.putAll(mapToBundle(numParams));
        mLogger.logEvent(eventName, bundle);
    }

    public static void customEvent(String eventName, double valueToSum, Map<String, String> strParams, Map<String, Integer> numParams) {
        Bundle bundle = mapToBundle(strParams);
        bundle.putAll(mapToBundle(numParams));
        mLogger.logEvent(eventName, valueToSum, bundle);
    }

    /**
     * A null map gives an empty Bundle; entries whose value is neither Integer nor String, null
     * values included, are skipped.
     */
    private static Bundle mapToBundle(Map<String, ?> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() instanceof Integer)
                    bundle.putInt(entry.getKey(), (Integer)entry.getValue());
                else if (entry.getValue() instanceof String)
                    bundle.putString(entry.getKey(), (String)entry.getValue());
            }
        }
        return bundle;
    }
}
