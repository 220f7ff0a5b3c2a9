/*
 * Lazily created singleton that routes actions to the Cocos2d-x game's GL thread. While no game
 * activity is attached, actions wait in a queue. attachGameActivity stores the activity and
 * replays the queue in order, and detachGameActivity drops the queue. The MRGS and MCSocial thread
 * helpers it hands out use the same path.
 */
package com.my.heroesofutopia;

import com.my.mcsocial.MCSocialThreadHelper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import ru.pelraro.mrgservice.MRGServiceCpp;

public class GameThreadHelper {
	private static GameThreadHelper mInstance;
	/**
	 * Static, and used as the lock that guards both the queue and mGameActivity.
	 */
	private static final List<Runnable> mQueue = new ArrayList<Runnable>();
	
	private Cocos2dxActivity mGameActivity;
	
	public static synchronized GameThreadHelper getInstance() {
		if(mInstance == null) {
			mInstance = new GameThreadHelper();
		}
		
		return mInstance;
	}
	
	public Cocos2dxActivity gameActivity() {
		return mGameActivity;
	}
	
	public void attachGameActivity(Cocos2dxActivity activity) {
		synchronized (mQueue) {
			mGameActivity = activity;
			for(Runnable action: mQueue) {
				invokeOnGameThread(action);
			}
			
			mQueue.clear();
		}
	}
	
	public void detachGameActivity(Cocos2dxActivity activity) {
		synchronized (mQueue) {
			// The field is cleared only when the activity being detached is the one attached, so a
			// late detach from an old activity keeps a newer one; queued actions are discarded
			// either way.
			if(mGameActivity == activity) {
				mGameActivity = null;
			}
			mQueue.clear();
		}
	}
	
	public void execute(Runnable action) {
		invokeOnGameThread(action);
	}
	
	public MRGServiceCpp.ThreadHelper getMRGSHelper() {
		return new MRGServiceCpp.ThreadHelper() {
			public void runOnNecessaryThread(Runnable action) {
				invokeOnGameThread(action);
			};
		};
	} 
	
	public MCSocialThreadHelper getMCSocialHelper() {
		return new MCSocialThreadHelper() {
			public void runOnNecessaryThread(Runnable action) {
				invokeOnGameThread(action);
			}
		};
	}
	
	private GameThreadHelper() {}
	
	/**
	 * The activity is checked and used under the queue's lock, so an attach or detach cannot
	 * strand the action in the queue or clear the field between check and use.
	 */
	private void invokeOnGameThread(Runnable action) {
		synchronized (mQueue) {
			if(mGameActivity != null) {
				mGameActivity.runOnGLThread(action);
			} else {
				mQueue.add(action);
			}
		}
	}
}
