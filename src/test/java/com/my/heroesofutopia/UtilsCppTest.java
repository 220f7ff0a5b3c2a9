/*
 * Exercises UtilsCpp's native-facing helpers against a freshly launched AppActivity. It covers
 * opening URLs through a registered viewer, finishing the game, reaching the native reload,
 * reporting build, Facebook and SIM values, and the deliberate crash. Started activities and
 * finishing state are read from the activity kept by launchGame.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.my.mcgc.MCGameCenterCpp;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.natives.NativeRecorder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.mrgservice.MRGService;

@RunWith(RobolectricTestRunner.class)
public class UtilsCppTest {
	private AppActivity activity;

	@Before
	public void launchGame() {
		NativeRecorder.clear();
		// The activity is kept because started intents and the finishing state are checked on it.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private void installViewerFor(String url) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.example.browser";
		info.activityInfo.name = "com.example.browser.Viewer";
		// Registers a handler for a VIEW intent on exactly this URL, so the package manager
		// resolves that URL and no other.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
	}

	@Test
	public void openExternalURLStartsTheViewer() {
		installViewerFor("https://example.com/news");
		UtilsCpp.openExternalURL("https://example.com/news");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/news"), started.getData());
	}

	@Test
	public void openExternalURLIgnoresEmptyAndUnhandledURLs() {
		// An empty URL has a viewer here, so nothing started shows that the empty string is
		// skipped on its own, not for lack of a handler.
		installViewerFor("");
		UtilsCpp.openExternalURL("");
		UtilsCpp.openExternalURL(null);
		// No viewer is registered for this URL, so nothing may be started for it.
		UtilsCpp.openExternalURL("https://example.com/unhandled");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void closeApplicationFinishesTheGame() {
		UtilsCpp.closeApplication();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reloadGameReachesTheNative() {
		// MCGameCenterCpp copies the helper when it loads, which in the app follows AppActivity's onCreate.
		MCGameCenterCpp.threadHelper = com.my.mcsocial.MCSocialCpp.threadHelper;
		// Copying the helper first lets the reload callback run on a thread helper, so
		// reloadGameNative gets recorded.
		UtilsCpp.reloadGame();
		assertNotNull(NativeRecorder.last("reloadGameNative"));
	}

	@Test
	public void reportsBuildFacebookAppAndSimOperator() {
		// The SIM operator is set on the telephony service of MRGService's application context,
		// which getSimOperator is expected to report unchanged.
		shadowOf((TelephonyManager) MRGService.getAppContext().getSystemService("phone")).setSimOperator("25001");
		assertEquals("62", UtilsCpp.buildVersion());
		assertEquals("YOUR_FB_APP_ID", UtilsCpp.facebookAppId());
		assertEquals("25001", UtilsCpp.getSimOperator());
	}

	@Test
	public void generateTestCrashThrows() {
		assertThrows(RuntimeException.class, UtilsCpp::generateTestCrash);
	}
}
