/*
 * Holds flavor-specific keys and SDK option bundles in static fields, all filled by the static
 * initializer when the class is first loaded. The initializer switches on the constant FLAVOR. The
 * googlePlay case fills release values and non-debug bundles. Any other flavor falls to the
 * default branch, which fills beta values and debug bundles. The two Bundle fields come from
 * private helpers that take a single debug flag, and the two public predicates read the same
 * FLAVOR string, so changing that one constant switches every value together.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

public class FlavorConfig {
    /**
     * A compile-time constant, so the static block below can switch on it. With it set to
     * googlePlay, the googlePlay case runs, shouldShowHockeyAppUpdate returns false and
     * shouldAutoUploadCrashes returns true.
     */
    private static final String FLAVOR = "googlePlay";

    /**
     * Outside code reaches these fields only through this class, which triggers the static block
     * first, so readers see the values assigned there rather than the null or 0 defaults.
     */
    public static String MRGS_APP_ID;
    public static String MRGS_SECRET_KEY;
    public static String FB_APP_ID;
    public static String HOCKEY_APP_ID;
    public static String SUPERSONIC_APP_KEY;
    public static int MCGC_APP_ID;
    public static String MCGC_SECRET_KEY;

    public static Bundle MRGS_OPTIONS;
    public static Bundle MRGS_SDK_OPTIONS;


    static {
        switch (FLAVOR) {
            // Java matches cases by value, not by position, so putting default first does not
            // shadow the googlePlay case. Default runs only for a flavor with no case of its own.
            default:
                MRGS_APP_ID = "YOUR_MRGS_APP_ID_BETA";
                MRGS_SECRET_KEY = "YOUR_MRGS_SECRET_KEY_BETA";
                FB_APP_ID = "YOUR_FB_APP_ID_BETA";
                HOCKEY_APP_ID = "YOUR_HOCKEY_APP_ID_BETA";
                SUPERSONIC_APP_KEY = "YOUR_SUPERSONIC_APP_KEY";
                MCGC_APP_ID = 7;
                MCGC_SECRET_KEY = "YOUR_MCGC_SECRET_KEY_BETA";

                // Passing true turns on the debug and testDevice flags in the main bundle and the
                // debug flag in each nested service bundle.
                MRGS_OPTIONS = getMrgsOptions(true);
                MRGS_SDK_OPTIONS = getMrgsSdkOptions(true);
                break;
            case "googlePlay":
                MRGS_APP_ID = "YOUR_MRGS_APP_ID";
                MRGS_SECRET_KEY = "YOUR_MRGS_SECRET_KEY";
                FB_APP_ID = "YOUR_FB_APP_ID";
                HOCKEY_APP_ID = "YOUR_HOCKEY_APP_ID";
                SUPERSONIC_APP_KEY = "YOUR_SUPERSONIC_APP_KEY";
                MCGC_APP_ID = 6;
                MCGC_SECRET_KEY = "YOUR_MCGC_SECRET_KEY";

                MRGS_OPTIONS = getMrgsOptions(false);
                MRGS_SDK_OPTIONS = getMrgsSdkOptions(false);
                break;
        }
    }

    public static boolean shouldShowHockeyAppUpdate() {
        // Exact, case-sensitive comparison. This predicate and shouldAutoUploadCrashes are
        // complements, so for any flavor exactly one of them returns true.
        return !FLAVOR.equals("googlePlay");
    }

    public static boolean shouldAutoUploadCrashes() {
        return FLAVOR.equals("googlePlay");
    }

    /**
     * Builds a new Bundle on each call. Only debug and testDevice follow isDebug. The crash
     * report, local push, locations, push icon and billing entries are the same for every flavor.
     */
    private static Bundle getMrgsOptions(boolean isDebug) {
        Bundle options = new Bundle();
        options.putBoolean("debug", isDebug);
        options.putBoolean("testDevice", isDebug);
        options.putBoolean("crashReports", true);
        options.putBoolean("localPushNotifications", true);
        options.putBoolean("locations", false);
        options.putString("pushIcon", "ic_notification_small");
        options.putString("billing", "google");
        return options;
    }

    /**
     * Returns one outer Bundle holding four nested Bundles under service-name keys. Each nested
     * bundle is enabled, carries the isDebug flag and uses its own key names for identifiers, so
     * readers must look keys up exactly as spelled here.
     */
    private static Bundle getMrgsSdkOptions(boolean isDebug) {
        Bundle options = new Bundle();

        {
            Bundle appsFlyer = new Bundle();

            appsFlyer.putBoolean("enable", true);
            appsFlyer.putBoolean("debug", isDebug);
            appsFlyer.putString("app_key", "YOUR_APPSFLYER_APP_KEY");

            options.putBundle("AppsFlyer", appsFlyer);
        }

        {
            Bundle flurry = new Bundle();

            flurry.putBoolean("enable", true);
            flurry.putBoolean("debug", isDebug);
            flurry.putString("applicationKey", "YOUR_FLURRY_APPLICATION_KEY");

            options.putBundle("Flurry", flurry);
        }

        {
            Bundle myTarget = new Bundle();

            myTarget.putBoolean("enable", true);
            myTarget.putBoolean("debug", isDebug);

            myTarget.putString("slotId", "YOUR_MYTARGET_SLOT_ID");
            myTarget.putString("fullscreenSlotId", "YOUR_MYTARGET_FULLSCREEN_SLOT_ID");

            // This bundle is stored under the key Adman rather than a name matching its variable,
            // so lookups must use Adman.
            options.putBundle("Adman", myTarget);
        }

        {
            Bundle myTracker = new Bundle();

            myTracker.putBoolean("enable", true);
            myTracker.putBoolean("debug", isDebug);
            myTracker.putString("appId", "YOUR_MYTRACKER_APP_ID");

            options.putBundle("MyTracker", myTracker);
        }

        return options;
    }
}
