/*
 * Static bridge to Supersonic rewarded-video mediation. init fetches the advertising ID off the
 * main thread and, once it has one, registers the shared listener and starts rewarded video. The
 * other calls forward activity resume and pause, availability checks and show requests to the same
 * agent. init must run before onActivityResume, onActivityPause or showVideoAd, because each of
 * them dereferences mMediationAgent.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.cocos2dx.lua.FlavorConfig;

public class EvoSupersonicCpp {
	
	private static Supersonic mMediationAgent;
	
	/**
	 * Single listener shared by init, which registers it, and isVideoAdAvailable, which reads
	 * availability from it.
	 */
	private static final SupersonicRewardedVideoListener mRewardVideoListener = new SupersonicRewardedVideoListener();
	
	public static void init(final Activity activity)
	{
		mMediationAgent = SupersonicFactory.getInstance();
		
		new AsyncTask<Void, Void, String>() {
			@Override
            protected String doInBackground(Void... voids) {
                String aid = null;
                try {
                	AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
                    aid = adInfo.getId();
                } catch (Exception e) {
                    Log.e("EVO", "Fail to get advertising ID", e);
                }
                return aid;
            }

			@Override
			protected void onPostExecute(String aid) {
				// Initialization is skipped entirely when no ID was obtained, the ID is empty, or
				// the activity is finishing, and rewarded video then stays uninitialized.
				if(aid != null && aid.length() > 0 && !activity.isFinishing()) {
					mMediationAgent.setRewardedVideoListener(mRewardVideoListener);
					mMediationAgent.initRewardedVideo(activity, FlavorConfig.SUPERSONIC_APP_KEY, aid);
                }
			}
		}.execute();
	}

	public static void onActivityResume(Activity activity)
	{
		mMediationAgent.onResume(activity);
	}
	
	public static void onActivityPause(Activity activity)
	{
		mMediationAgent.onPause(activity);
	}
	
	public static boolean isVideoAdAvailable()
	{
		return mRewardVideoListener.isVideoAvailable();
	}

	public static void showVideoAd()
	{
		invokeUiThreadIfNeeded(new Runnable() {
			public void run() {
				mMediationAgent.showRewardedVideo();
			}
		});
	}

	private static void invokeUiThreadIfNeeded(Runnable runnable)
	{
		// On the main thread the action runs at once; from any other thread it is posted to the
		// main looper and runs later.
		if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
			runnable.run();
			return;
		}
		
        Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(runnable);
	}
}
