/*
 * Tests MCGameCenterCpp's session, achievement and save entries. Each entry answers through a
 * named native callback recorded by NativeRecorder. The callback arguments carry the result, an
 * error (null on success) and the callback id the caller passed in. Because threadHelper runs
 * callbacks inline, each entry's answer is recorded before it returns. open signs in a user id
 * that was not used before, so achievements and saves from other tests stay separate.
 */
package com.my.mcgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.natives.NativeRecorder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MCGameCenterCppTest {

    @Before
    public void setUp() {
        NativeRecorder.clear();
        // Copied at class load, maybe from a game thread helper an earlier test's activity left;
        // here the test thread plays the game thread.
        MCGameCenterCpp.threadHelper = Runnable::run;
    }

    /** Signs in a new player (fresh server state), returns its user id. */
    private static String open() {
        // nanoTime makes the user id differ between calls, giving each test a fresh player on the
        // server.
        String user = "u" + System.nanoTime();
        MCGameCenterCpp.sessionOpenWithParams(new MCGCAuthParams("fb", user, "tok"), 0);
        return user;
    }

    private static Object[] args(String nativeName) {
        // Returns the arguments of the latest call with that name; it fails with a
        // NullPointerException if the callback never came.
        return NativeRecorder.last(nativeName).args;
    }

    private static MCGameCenterCpp.SaveCpp save(String name, String description, String data) {
        MCGameCenterCpp.SaveCpp save = new MCGameCenterCpp.SaveCpp();
        save.name = name;
        save.description = description;
        save.data = data;
        return save;
    }

    @Test
    public void openWithParamsAnswersCallbackIdOrErrorWithoutToken() {
        MCGameCenterCpp.sessionOpenWithParams(new MCGCAuthParams("fb", "42", "tok"), 7);
        // On success the error slot holds null and the next slot echoes callback id 7.
        assertEquals(null, args("onSessionAuthorized")[0]);
        assertEquals(7, args("onSessionAuthorized")[1]);
        assertTrue(MCGameCenterCpp.sessionIsValid());
        // The player id joins the network and user as network:user, here fb:42.
        assertEquals("fb:42", MCGameCenterCpp.sessionPlayer().id());

        // A null token fails the sign-in with an MCGCException, but callback id 8 is still passed
        // back.
        MCGameCenterCpp.sessionOpenWithParams(new MCGCAuthParams("fb", "43", null), 8);
        assertTrue(args("onSessionAuthorized")[0] instanceof MCGCException);
        assertEquals(8, args("onSessionAuthorized")[1]);
    }

    @Test
    public void closeKeepsTokenToReopenAndClearDropsIt() {
        String user = open();
        // close(false) keeps the stored token, so sessionOpen without parameters restores the same
        // player; close(true) drops it, so reopening fails.
        MCGameCenterCpp.sessionClose(false);
        assertFalse(MCGameCenterCpp.sessionIsValid());
        assertNull(MCGameCenterCpp.sessionPlayer());

        MCGameCenterCpp.sessionOpen();
        assertTrue(MCGameCenterCpp.sessionIsValid());
        assertEquals("fb:" + user, MCGameCenterCpp.sessionPlayer().id());

        MCGameCenterCpp.sessionClose(true);
        MCGameCenterCpp.sessionOpen();
        assertFalse(MCGameCenterCpp.sessionIsValid());
        assertNull(MCGameCenterCpp.sessionPlayer());
    }

    @Test
    public void achievementsKeepBestProgressAndNeedSession() {
        String user = open();
        MCGameCenterCpp.achievementReport("a", 50);
        // Reporting 30 after 50 does not lower the progress; 50 is what comes back later.
        MCGameCenterCpp.achievementReport("a", 30);
        MCGameCenterCpp.sessionClose(true);
        // This report comes after close(true), so it is not stored; later only a is listed.
        MCGameCenterCpp.achievementReport("b", 10);
        MCGameCenterCpp.achievementLoadGlobalProgress();
        assertNull(args("onAchievementGlobalProgress")[0]);
        assertTrue(args("onAchievementGlobalProgress")[1] instanceof MCGCException);

        // Signing in again with a new token but the same user finds the progress stored for that
        // user.
        MCGameCenterCpp.sessionOpenWithParams(new MCGCAuthParams("fb", user, "tok2"), 0);
        MCGameCenterCpp.achievementLoadGlobalProgress();
        @SuppressWarnings("unchecked")
        List<MCGCAchievementGlobalProgress> list =
                (List<MCGCAchievementGlobalProgress>) args("onAchievementGlobalProgress")[0];
        assertEquals(1, list.size());
        assertEquals("a", list.get(0).achievementId());
        assertEquals(50, list.get(0).progress());
    }

    @Test
    public void commitThenUpdateByNameRoundTripsUtf8() {
        open();
        // The data holds non-ASCII characters, so the round trip checks UTF-8 in both directions;
        // a null error in slot 1 means the commit was accepted.
        MCGameCenterCpp.saveCommit(save("slot", "day 2", "héllo ✓"), 1);
        assertNull(args("onSaveCommitted")[1]);
        assertEquals(1, args("onSaveCommitted")[2]);

        // saveUpdate fetches the save by name and returns it as a SaveCpp in slot 0.
        MCGameCenterCpp.saveUpdate("slot", 2);
        MCGameCenterCpp.SaveCpp got = (MCGameCenterCpp.SaveCpp) args("onSaveUpdated")[0];
        assertEquals("day 2", got.description);
        assertEquals("héllo ✓", got.data);
        assertEquals(2, args("onSaveUpdated")[2]);

        // An unknown name gives a null save and an MCGCException.
        MCGameCenterCpp.saveUpdate("none", 3);
        assertNull(args("onSaveUpdated")[0]);
        assertTrue(args("onSaveUpdated")[1] instanceof MCGCException);
    }

    @Test
    public void forceCommitOverNewerServerSaveRetriesOnceWithLocalContent() {
        open();
        MCGameCenterCpp.saveCommit(save("slot", "server", "1"), 1);
        // The server already holds a save under this name, yet the force commit ends with exactly
        // one callback, no error, and the local description and data stored.
        MCGameCenterCpp.saveForceCommit(save("slot", "local", "2"), 4);
        assertEquals(1, NativeRecorder.calls().stream().filter(c -> c.name.equals("onSaveForceCommitted")).count());
        assertNull(args("onSaveForceCommitted")[1]);
        assertEquals(4, args("onSaveForceCommitted")[2]);

        MCGameCenterCpp.saveUpdate("slot", 5);
        MCGameCenterCpp.SaveCpp got = (MCGameCenterCpp.SaveCpp) args("onSaveUpdated")[0];
        assertEquals("local", got.description);
        assertEquals("2", got.data);
    }

    @Test
    public void plainCommitOverNewerServerSaveIsConflict() {
        open();
        MCGameCenterCpp.saveCommit(save("slot", "server", "1"), 1);
        // Without force, the same situation gives no result and an MCGCSaveConflictException that
        // carries the server's save.
        MCGameCenterCpp.saveCommit(save("slot", "local", "2"), 2);
        assertNull(args("onSaveCommitted")[0]);
        MCGCSaveConflictException ex = (MCGCSaveConflictException) args("onSaveCommitted")[1];
        assertEquals("server", ex.serverSave().description());
        assertEquals(2, args("onSaveCommitted")[2]);
    }
}
