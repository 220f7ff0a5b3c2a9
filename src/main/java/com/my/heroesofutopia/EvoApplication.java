/*
 * Application start-up that runs SavesRestoring.DoSmth before the base setup, then hands
 * MRGService the application context and registers an ActivityLifecycleListener.
 */
package com.my.heroesofutopia;

import android.support.multidex.MultiDexApplication;

import com.savegame.SavesRestoring;

import ru.pelraro.mrgservice.MRGService;

public class EvoApplication extends MultiDexApplication {
	
	@Override
	public void onCreate(){
		SavesRestoring.DoSmth(this);
		super.onCreate();
		MRGService.setAppContext(getApplicationContext());
		registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
	} 	
	
	
};
