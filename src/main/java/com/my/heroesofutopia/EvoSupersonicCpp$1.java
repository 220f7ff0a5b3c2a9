package com.my.heroesofutopia;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.cocos2dx.lua.FlavorConfig;

final class EvoSupersonicCpp$1 extends AsyncTask<Void, Void, String> {
    final Activity val$activity;

    EvoSupersonicCpp$1(Activity activity) {
        this.val$activity = activity;
    }

    /**
     * Runs off the main thread. Any failure is logged and returns null instead of throwing.
     */
    protected String doInBackground(Void... voids) {
        String id = null;

        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.val$activity.getApplicationContext());
            id = idInfo.getId();
        } catch (Exception ex) {
            Log.e("EVO", "Fail to get advertising ID", ex);
        }

        return id;
    }

    protected void onPostExecute(String aid) {
        // Rewarded video is set up only with a non-empty advertising ID and while the activity is
        // not finishing; otherwise nothing is initialised.
        if(aid != null && aid.length() > 0 && !this.val$activity.isFinishing()) {
            EvoSupersonicCpp._access$100().setRewardedVideoListener(EvoSupersonicCpp._access$000());
            EvoSupersonicCpp._access$100().initRewardedVideo(this.val$activity, FlavorConfig.SUPERSONIC_APP_KEY, aid);
        }

    }
}
