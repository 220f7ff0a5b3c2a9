/*
 * Checks that FBAppEventsCpp.customEvent logs one AppEventsLogger event with the given name, value
 * to sum, and string and integer parameters merged into one Bundle. Under a key present in both
 * maps the integer is what gets logged.
 */
package com.my.mcsocial;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.facebook.AppEventsLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FBAppEventsCppTest {

	@Test
	public void customEventIntegerWinsOverStringUnderOneKey() {
		Robolectric.buildActivity(AppActivity.class).setup();
		Map<String, String> strParams = new HashMap<String, String>();
		strParams.put("level", "ten");
		strParams.put("mode", "arena");
		Map<String, Integer> numParams = new HashMap<String, Integer>();
		numParams.put("level", 10);

		FBAppEventsCpp.customEvent("battle_won", 2.5, strParams, numParams);

		List<AppEventsLogger.Event> events = AppEventsLogger.loggedEvents();
		// The logged-event list can hold events from activity startup, so only the last entry is
		// this call's.
		AppEventsLogger.Event event = events.get(events.size() - 1);
		assertEquals("battle_won", event.name);
		assertEquals(2.5, event.valueToSum, 0);
		Bundle params = event.params;
		// level is in both maps and comes out as Integer 10, not "ten"; mode, present only among
		// strings, is kept.
		assertEquals(10, params.get("level"));
		assertEquals("arena", params.get("mode"));
	}
}
