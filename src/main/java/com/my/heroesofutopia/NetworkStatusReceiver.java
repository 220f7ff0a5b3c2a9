package com.my.heroesofutopia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered in the manifest for connectivity changes; tells the game on its own thread, where it
 * can ask UtilsCpp.networkIsReachable.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

    native void onNetworkStatusChanged();

    @Override
    public void onReceive(Context context, Intent intent) {
        GameThreadHelper.getInstance().execute(new Runnable() {
            /**
             * Defers onNetworkStatusChanged to whichever thread runs this Runnable.
             */
            public void run() {
                onNetworkStatusChanged();
            }
        });
    }
}
