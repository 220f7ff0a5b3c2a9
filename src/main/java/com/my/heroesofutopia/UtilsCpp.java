/*
 * Static helpers that wrap Android services: a network reachability check, opening a URL,
 * finishing the game activity, reading the SIM operator and a fixed build number. Each lookup gets
 * its Context from MRGService.getAppContext(). Anything that touches the activity goes through
 * invokeUiThreadIfNeeded so it runs on the main thread. reloadGame sends its native call through
 * MCGameCenterCpp.threadHelper.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.my.mcgc.MCGameCenterCpp;

import org.cocos2dx.lua.FlavorConfig;

import ru.pelraro.mrgservice.MRGService;

public class UtilsCpp {
    public UtilsCpp() {
    }

    public static boolean networkIsReachable() {
        ConnectivityManager cm = (ConnectivityManager)MRGService.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no connection; a network that is still connecting counts as
        // reachable.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static void openExternalURL(final String url) {
        // A null or empty URL is dropped without doing anything.
        if(url != null && url.length() != 0) {
            invokeUiThreadIfNeeded(new Runnable() {
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    Activity activity = GameThreadHelper.getInstance().gameActivity();
                    // With no game activity, or no installed app that can open the URL, the
                    // request is dropped; the resolveActivity check keeps startActivity from
                    // throwing when no handler exists.
                    if(activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }

                }
            });
        }

    }

    private static native void reloadGameNative();

    public static void generateTestCrash() {
        throw new RuntimeException("Test crash");
    }

    public static String buildVersion() {
        // The build number is a constant, so this always returns "62".
        return String.valueOf(62);
    }

    public static boolean copyDir(String from, String to) {
        return FileUtils.copyDir(from, to);
    }

    public static String facebookAppId() {
        return FlavorConfig.FB_APP_ID;
    }

    public static void reloadGame() {
        // Runs on MCGameCenterCpp.threadHelper, the copy taken from MCSocialCpp when that class
        // loaded.
        MCGameCenterCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            public void run() {
                UtilsCpp.reloadGameNative();
            }
        });
    }

    public static String getSimOperator() {
        TelephonyManager tm = (TelephonyManager)MRGService.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator();
    }

    public static void closeApplication() {
        // The activity is read on the calling thread before posting, so a null activity means
        // nothing is posted.
        final Activity gameActivity = GameThreadHelper.getInstance().gameActivity();
        if(gameActivity != null) {
            invokeUiThreadIfNeeded(new Runnable() {
                public void run() {
                    gameActivity.finish();
                }
            });
        }

    }

    /**
     * Runs the task inline when already on the main looper's thread; otherwise it posts it to the
     * main queue, and the caller returns before the task runs.
     */
    private static void invokeUiThreadIfNeeded(Runnable runnable) {
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        }

    }

}
