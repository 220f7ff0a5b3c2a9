/*
 * Checks the reward flag that EvoSupersonicCpp passes as the first argument of the native
 * onVideoAdEnded after showVideoAd. SupersonicFactory's closeNextEarly and failNextShow flags make
 * the next show end early or fail. Each of these follows a rewarded show, so a false result can
 * only come from the new video's outcome.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.natives.NativeRecorder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvoSupersonicCppTest {

	/** Launches the game (which starts EvoSupersonicCpp.init) and waits until a video is available. */
	@Before
	public void launchGame() throws InterruptedException {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Polls at most 500 times, idling the main looper and sleeping 10 ms each time, which
		// gives about five seconds for a video to load.
		for(int i = 0; i < 500 && !EvoSupersonicCpp.isVideoAdAvailable(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(EvoSupersonicCpp.isVideoAdAvailable());
	}

	private static boolean showAndGetReward() {
		NativeRecorder.clear();
		EvoSupersonicCpp.showVideoAd();
		// Clearing first makes this the only onVideoAdEnded call, so its first argument is this
		// show's reward flag.
		return (Boolean) NativeRecorder.last("onVideoAdEnded").args[0];
	}

	@Test
	public void videoWatchedToTheEndTellsTheGameToReward() {
		assertTrue(showAndGetReward());
	}

	/** A reward from the previous video must not carry over to one closed early or failing. */
	@Test
	public void videoClosedBeforeTheRewardTellsNoReward() {
		showAndGetReward();
		SupersonicFactory.getInstance().closeNextEarly = true;
		assertFalse(showAndGetReward());
	}

	@Test
	public void failedShowTellsNoReward() {
		showAndGetReward();
		SupersonicFactory.getInstance().failNextShow = true;
		assertFalse(showAndGetReward());
	}
}
