/*
 * Forwards each lifecycle step of a Cocos2dxActivity to the services and to native code. Creation
 * attaches it to GameThreadHelper first, start and stop go to MRGServiceCpp and FBAppEventsCpp,
 * and resume and pause update MCSLifecycle before queuing the native notice through
 * GameThreadHelper.execute. Destruction detaches it.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.my.mcsocial.FBAppEventsCpp;
import com.my.mcsocial.MCSLifecycle;

import org.cocos2dx.lib.Cocos2dxActivity;

import ru.pelraro.mrgservice.MRGServiceCpp;

/**
 * Hands the game activity's lifecycle to the bridges. Activities other than the game activity
 * are ignored.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
	
	/**
	 * Called only from runnables given to GameThreadHelper.execute, not on the lifecycle
	 * callback's thread.
	 */
	private static native void onGameResumed();
	
	private static native void onGamePaused();
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if(activity instanceof Cocos2dxActivity) {
			GameThreadHelper.getInstance().attachGameActivity((Cocos2dxActivity) activity);
			EvoSupersonicCpp.init(activity);
			// Must run before any FBAppEventsCpp event, which use the logger made here.
			FBAppEventsCpp.onActivityCreate(activity);
		}
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		if(activity instanceof Cocos2dxActivity) {
			MRGServiceCpp.onStart(activity);
			FBAppEventsCpp.onActivityStart(activity);
		}
	}
	
	@Override
	public void onActivityResumed(Activity activity) {
		if(activity instanceof Cocos2dxActivity) {
			EvoSupersonicCpp.onActivityResume(activity);
			// Set before the native notice is queued, so the current activity is already in place
			// when onGameResumed runs.
			MCSLifecycle.onResume(activity);
			GameThreadHelper.getInstance().execute(new Runnable() {
				public void run() {
					onGameResumed();
				}
			});
		}
	}
	
	@Override
	public void onActivityPaused(Activity activity) {
		if(activity instanceof Cocos2dxActivity) {
			EvoSupersonicCpp.onActivityPause(activity);
			// Clears the current activity only if this activity is still the one recorded.
			MCSLifecycle.onPause(activity);
			GameThreadHelper.getInstance().execute(new Runnable() {
				public void run() {
					onGamePaused();
				}
			});
		}
	}
	
	@Override
	public void onActivityStopped(Activity activity) {
		if(activity instanceof Cocos2dxActivity) {
			MRGServiceCpp.onStop(activity);
			FBAppEventsCpp.onActivityStop(activity);
		}
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
	
	@Override
	public void onActivityDestroyed(Activity activity) {
		if(activity instanceof Cocos2dxActivity) {
			// Pairs with attachGameActivity in onActivityCreated.
			GameThreadHelper.getInstance().detachGameActivity((Cocos2dxActivity) activity);
		}
	}
}
