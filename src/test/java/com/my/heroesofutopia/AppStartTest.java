/*
 * Launches AppActivity under Robolectric and checks what startup connects: the manifest's
 * application object, the activity attached as game activity, social initialization, and the
 * social thread helper. It also covers lifecycle replay of queued game-thread actions, the native
 * pause/resume and connectivity calls, and two UtilsCpp helpers. Native calls are read back from
 * NativeRecorder. Runnables built by mark append their name to ran, so tests can assert both
 * whether and in what order queued work ran.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.my.mcsocial.MCSocial;
import com.my.mcsocial.MCSocialCpp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.natives.NativeRecorder;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import ru.pelraro.mrgservice.MRGService;
import ru.pelraro.mrgservice.MRGServiceCpp;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> ran = new ArrayList<String>();

    @Before
    public void setUp() {
        // Earlier tests leave recorded native calls behind; clearing makes nativeNames see only
        // this test's calls.
        NativeRecorder.clear();
    }

    /**
     * The returned Runnable records only that it ran, keyed by name, so queue order can be
     * compared as a list.
     */
    private Runnable mark(final String name) {
        return new Runnable() {
            public void run() {
                ran.add(name);
            }
        };
    }

    /**
     * Only call names are kept, in recorded order, so assertions can compare whole sequences such
     * as resume followed by pause.
     */
    private static List<String> nativeNames() {
        List<String> names = new ArrayList<String>();
        for (NativeRecorder.Call call : NativeRecorder.calls()) {
            names.add(call.name);
        }
        return names;
    }

    @Test
    public void appStartsFromTheManifestAndHandsTheGameThreadToTheSocialBridge() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EvoApplication);
        // The same object must come back from MRGService, so MRGS sees the manifest's application
        // as its context.
        assertSame(app, MRGService.getAppContext());

        // setup() drives create, start and resume, so by now onCreate has called MCSocial.init and
        // the activity is attached.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, GameThreadHelper.getInstance().gameActivity());
        assertTrue(MCSocial.isInitialized());

        // social results wait for a game activity, as game-thread actions do
        GameThreadHelper.getInstance().detachGameActivity(activity);
        // No game activity is attached, so the Runnable is held rather than run; reattaching the
        // same activity runs it.
        MCSocialCpp.threadHelper.runOnNecessaryThread(mark("social"));
        assertTrue(ran.isEmpty());
        GameThreadHelper.getInstance().attachGameActivity(activity);
        assertEquals(Arrays.asList("social"), ran);
    }

    @Test
    public void lifecycleAttachesReplaysAndNotifiesTheGame() {
        GameThreadHelper helper = GameThreadHelper.getInstance();
        ActivityController<AppActivity> first = Robolectric.buildActivity(AppActivity.class).setup();
        // Destroying the only activity leaves no game activity, so the next executes are queued.
        first.pause().stop().destroy();
        assertNull(helper.gameActivity());

        helper.execute(mark("a"));
        helper.execute(mark("b"));
        assertTrue(ran.isEmpty());
        // Clearing here drops calls from the first activity's lifecycle, so only the second
        // activity's resume and pause are counted.
        NativeRecorder.clear();
        // create() alone is enough to attach the activity and drain the queue in submission order,
        // a then b.
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class).create();
        assertEquals(Arrays.asList("a", "b"), ran);

        second.start().resume();
        // Resume and pause each reach native exactly once, in lifecycle order.
        assertEquals(Arrays.asList("onGameResumed"), nativeNames());
        second.pause();
        assertEquals(Arrays.asList("onGameResumed", "onGamePaused"), nativeNames());

        // a late detach from the old activity keeps the newer one
        helper.detachGameActivity(first.get());
        assertSame(second.get(), helper.gameActivity());

        // once MRGS runs, a started game activity becomes its current activity
        MRGServiceCpp.serviceInit();
        // This activity is built only after serviceInit, so its start is passed to MRGS directly.
        AppActivity third = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(third, MRGService.instance().getCurrentActivity());
    }

    @Test
    public void connectivityChangeReachesTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppActivity.class).setup();
        // Clearing after setup leaves only the broadcast's own native call to check.
        NativeRecorder.clear();

        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Broadcast receivers run on the main looper, so it must be idled before the native call
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onNetworkStatusChanged"), nativeNames());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        // A wifi network that is still CONNECTING already counts as reachable; with no active
        // network, reachability is false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(UtilsCpp.networkIsReachable());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(UtilsCpp.networkIsReachable());
    }

    @Test
    public void copyDirCopiesNestedFoldersAndFailsWithoutASource() throws Exception {
        File from = tmp.newFolder("from");
        File sub = new File(from, "sub");
        assertTrue(sub.mkdir());
        // The bytes include 0 and 0xff, so the copy must be byte-exact rather than text-based.
        byte[] bytes = {0, 1, (byte) 0xff, 10};
        Files.write(new File(from, "a.bin").toPath(), bytes);
        Files.write(new File(sub, "b.txt").toPath(), "save".getBytes("UTF-8"));
        // Neither to nor to/deep exists yet, so copyDir must create the missing parents.
        File to = new File(tmp.getRoot(), "to/deep");

        assertTrue(UtilsCpp.copyDir(from.getPath(), to.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(to, "a.bin").toPath()));
        assertEquals("save", new String(Files.readAllBytes(new File(to, "sub/b.txt").toPath()), "UTF-8"));

        // A source folder that does not exist makes copyDir return false instead of throwing.
        assertFalse(UtilsCpp.copyDir(new File(tmp.getRoot(), "missing").getPath(), to.getPath()));
    }
}
