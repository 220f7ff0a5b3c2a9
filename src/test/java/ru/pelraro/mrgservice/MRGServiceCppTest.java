/*
 * Drives MRGServiceCpp the way native game code would and checks the callbacks it records through
 * NativeRecorder. It also checks state that can be read from MRGService, MRGSBilling and
 * MRGSUsers. Most tests first launch AppActivity and call serviceInit. They then make bridge calls
 * and advance Robolectric's main looper clock, so that delayed work such as pushes and support
 * replies runs at a known time. Reflection reaches private statics to reset init state and to read
 * the fields of purchase items.
 */
package ru.pelraro.mrgservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.my.heroesofutopia.GameThreadHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.FlavorConfig;
import org.cocos2dx.natives.NativeRecorder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MRGServiceCppTest {

    /**
     * Each test starts with an empty recorder, so last and calls see only its own callbacks.
     */
    @Before
    public void clearRecorder() {
        NativeRecorder.clear();
    }

    /** Launches the game activity and initializes MRGS (nothing more once done). */
    private static ActivityController<AppActivity> launch() {
        // The activity is set up before serviceInit, because init does not finish while there is
        // no game activity, as the first test shows.
        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        MRGServiceCpp.serviceInit();
        return c;
    }

    /**
     * The fields read here are static, so callers pass null as the instance to get and set.
     */
    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Returns the first argument of every recorded call with that name, in call order, such as the
     * ad type for the adman callbacks.
     */
    private static List<Object> firstArgs(String name) {
        return NativeRecorder.calls().stream().filter(c -> c.name.equals(name))
                .map(c -> c.args[0]).collect(Collectors.toList());
    }

    /**
     * Moves the main looper clock forward and runs every task that falls due in that span;
     * idleFor(0) runs only tasks that are already due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void serviceInitWaitsForGameActivityThenReplaysStartStopInOrder() throws Exception {
        // back to the state at class load: not initialized, buffering, no game activity
        field(MRGServiceCpp.class, "mIsInitialized").set(null, false);
        // The buffer is emptied and re-enabled, so lifecycle events from now on are held instead
        // of applied.
        MRGSLifecycleBuffer buffer = (MRGSLifecycleBuffer) field(MRGServiceCpp.class, "mLifecycleBuffer").get(null);
        buffer.clearBuffer();
        buffer.enableBuffer(true);
        // Detaching the current game activity leaves serviceInit with no activity to initialize
        // against.
        GameThreadHelper.getInstance().detachGameActivity(GameThreadHelper.getInstance().gameActivity());

        MRGServiceCpp.serviceInit();
        // With no game activity, init doesn't finish, so no server-data callback is recorded.
        assertNull(NativeRecorder.last("onLoadServerDataDidFinished"));

        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        // Pause and stop happen before init, so they go into the buffer along with the earlier
        // start.
        c.pause().stop();
        MRGServiceCpp.serviceInit();
        // Once init finishes, it reports server data and promo banners, each with the payload
        // "{}".
        assertArrayEquals(new Object[] {"{}"}, NativeRecorder.last("onLoadServerDataDidFinished").args);
        assertArrayEquals(new Object[] {"{}"}, NativeRecorder.last("onLoadPromoBannersDidFinished").args);
        MRGService mrgs = MRGService.instance();
        assertEquals("YOUR_MRGS_APP_ID", mrgs.appId);
        assertEquals("YOUR_MRGS_SECRET_KEY", mrgs.secretKey);
        assertSame(FlavorConfig.MRGS_OPTIONS, mrgs.options);
        assertSame(FlavorConfig.MRGS_SDK_OPTIONS, mrgs.sdkOptions);
        // Init is expected to select the Google billing backend.
        assertEquals("google", MRGSBilling.getBillingName());
        // start then stop replayed: no activity is current
        assertNull(mrgs.getCurrentActivity());
        c.start();
        // After the buffered events have been replayed, a new start is applied live and makes this
        // activity current.
        assertSame(c.get(), mrgs.getCurrentActivity());
    }

    @Test
    public void productsCarryPriceAndCurrencyOnlyWhenTheStoreKnowsThem() throws Exception {
        launch();
        // The price is given in millionths, so 4990000 is expected to come out as 4.99.
        MRGSBilling.testHookSetPrice("gems", 4990000, "USD");
        MRGServiceCpp.getProductsInfo(new ArrayList<String>(Arrays.asList("gems", "unknown")));
        // Items arrive in the order requested, so index 0 is "gems" and index 1 is "unknown"; the
        // fields are private, so reflection reads them.
        List<?> items = (List<?>) NativeRecorder.last("onLoadProductsDidFinished").args[0];
        Field price = field(MRGServiceCpp.MRGSPurchaseItemCpp.class, "priceValue");
        Field currency = field(MRGServiceCpp.MRGSPurchaseItemCpp.class, "currencyCode");
        assertEquals(4.99, (Double) price.get(items.get(0)), 1e-9);
        assertEquals("USD", currency.get(items.get(0)));
        // A product the store has no price for gets 0.0 and an empty currency code rather than
        // being left out.
        assertEquals(0.0, (Double) price.get(items.get(1)), 0);
        assertEquals("", currency.get(items.get(1)));
    }

    @Test
    public void purchaseFailsUnpaidAndCompletesPaidUntilClosed() {
        launch();
        MRGServiceCpp.buyItem("sword");
        // An unpaid item fails with the item id and the reason "purchase not paid".
        assertArrayEquals(new Object[] {"sword", "purchase not paid"}, NativeRecorder.last("onPurchaseFail").args);

        MRGSBilling.testHookMarkPaid("sword");
        // Once the item is marked paid, the same buy completes, and the second argument is the
        // transaction id.
        MRGServiceCpp.buyItem("sword");
        String tx = (String) NativeRecorder.last("onPurchaseComplete").args[1];
        assertNotNull(tx);
        // The clear ensures the next onPurchaseComplete can only come from restoreTransaction.
        NativeRecorder.clear();
        MRGServiceCpp.restoreTransaction();
        // Restore reports the same transaction again, because it hasn't been closed yet.
        assertEquals(tx, NativeRecorder.last("onPurchaseComplete").args[1]);

        MRGServiceCpp.closePayment("sword", tx);
        NativeRecorder.clear();
        MRGServiceCpp.restoreTransaction();
        // After closePayment, restore has nothing left to report.
        assertNull(NativeRecorder.last("onPurchaseComplete"));
    }

    @Test
    public void localPushIsKeptAndOnlyTheRemainingOneDeliveredWhenDueAndTapped() throws Exception {
        launch();
        // Both pushes fall due 60000 ms from now, and the looper clock is then advanced in two
        // steps to reach that time.
        long due = System.currentTimeMillis() + 60000;
        MRGSPushNotification kept = new MRGSPushNotification(7, "Title", "Body", due);
        MRGSPushNotification removed = new MRGSPushNotification(8, "Other", "Gone", due);
        MRGServiceCpp.addLocalPush(kept);
        MRGServiceCpp.addLocalPush(removed);
        assertSame(kept, MRGServiceCpp.getLocalPush(7));
        assertEquals(Arrays.asList(kept, removed), MRGServiceCpp.getAllLocalPushes());
        // Push 8 is removed before it is due, so it must never be delivered.
        MRGServiceCpp.removeLocalPush(8);
        assertNull(MRGServiceCpp.getLocalPush(8));

        idleFor(59000);
        // At 59000 ms nothing is due yet; 1000 ms more reaches the due time, and only push 7 is
        // delivered.
        assertNull(NativeRecorder.last("onReceivedNotification"));
        idleFor(1000);
        assertEquals(Collections.singletonList(7), firstArgs("onReceivedNotification"));
        assertArrayEquals(new Object[] {7, "Title", "Body", true}, NativeRecorder.last("onReceivedNotification").args);
        // A push that has been delivered no longer appears among the local pushes.
        assertTrue(MRGServiceCpp.getAllLocalPushes().isEmpty());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertNull(NativeRecorder.last("onClickOnNotification"));
        // Sending the notification's content intent stands for a tap, and idleFor(0) runs the
        // click handling that it posts.
        shadowOf(manager).getNotification(7).contentIntent.send();
        idleFor(0);
        assertArrayEquals(new Object[] {7, "Title", "Body", true}, NativeRecorder.last("onClickOnNotification").args);
    }

    @Test
    public void adsLoadAndOpenPerTypeNoAdBeforeLoadUnknownTypeDropped() {
        launch();
        // Type 2 is loaded first, then type 1 is released and opened before it is ever loaded, so
        // only type 1 gets onAdmanNoAd.
        MRGServiceCpp.admanLoadData(2);
        MRGServiceCpp.admanRelease(1);
        MRGServiceCpp.admanOpen(1);
        assertEquals(Collections.singletonList(1), firstArgs("onAdmanNoAd"));
        MRGServiceCpp.admanLoadData(1);
        MRGServiceCpp.admanOpen(1);
        MRGServiceCpp.admanOpen(2);
        // Load completions follow the order of the load calls (2, then 1), while view completions
        // follow the order of the open calls (1, then 2).
        assertEquals(Arrays.asList(2, 1), firstArgs("onAdmanLoadComplete"));
        assertEquals(true, NativeRecorder.last("onAdmanLoadComplete").args[1]);
        assertEquals(Arrays.asList(1, 2), firstArgs("onAdmanViewComplete"));

        NativeRecorder.clear();
        // Type 3 is not handled: loading and opening it record no callback at all.
        MRGServiceCpp.admanLoadData(3);
        MRGServiceCpp.admanOpen(3);
        assertTrue(NativeRecorder.calls().isEmpty());
    }

    @Test
    public void supportDialogTellsCloseOrErrorWithoutActivity() {
        ActivityController<AppActivity> c = launch();
        MRGServiceCpp.openMyComSupport("support-app");
        // Dismissing the dialog and idling the looper delivers the close callback.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(NativeRecorder.last("onMyComSupportClose"));

        // After pause and stop there is no current activity, so the support call reports an error
        // with a non-null message.
        c.pause().stop();
        MRGServiceCpp.openMyComSupport("support-app");
        assertNotNull(NativeRecorder.last("onMyComSupportError").args[0]);
    }

    @Test
    public void supportTicketsAnsweredAfterTheDelayInSeconds() {
        launch();
        // The delay is in seconds, so 2 means 2000 ms: at 1999 ms there is no reply, and 1 ms
        // later the reply arrives with false.
        MRGServiceCpp.checkMyComSupportTickets(2);
        idleFor(1999);
        assertNull(NativeRecorder.last("onMyComSupportTicketResponse"));
        idleFor(1);
        assertArrayEquals(new Object[] {false}, NativeRecorder.last("onMyComSupportTicketResponse").args);
    }

    @Test
    public void usersRegisterAuthorizeFromSlotOneAndRemove() {
        // "other" goes into slot 2 directly, and the current user is removed before the slot-1
        // registrations below.
        MRGSUsers.instance().registerNewUser("other", 2);
        MRGServiceCpp.removeCurrentUser();
        MRGServiceCpp.registerNewUser("u1");
        // Registering a user does not authorize it; only authUser does.
        assertFalse(MRGServiceCpp.isAuthorized());
        MRGServiceCpp.authUser("u1");
        assertTrue(MRGServiceCpp.isAuthorized());
        assertEquals("u1", MRGServiceCpp.getLastAuthorizedUserId());
        // a second user over slot 1 leaves nobody authorized until it is
        MRGServiceCpp.registerNewUser("u2");
        // Registering u2 over slot 1 drops u1's authorization, so the check is false until u2 is
        // authorized.
        assertFalse(MRGServiceCpp.isAuthorized());
        MRGServiceCpp.authUser("u2");
        assertTrue(MRGServiceCpp.isAuthorized());

        MRGServiceCpp.removeCurrentUser();
        // Removing the current user clears both the last authorized id and the authorized state.
        assertNull(MRGServiceCpp.getLastAuthorizedUserId());
        assertFalse(MRGServiceCpp.isAuthorized());
    }

    @Test
    public void analyticsReachMrgsWithAndWithoutMessage() {
        launch();
        MRGServiceCpp.sendAFEvent("level", "5");
        MRGServiceCpp.sendHandleException("Crash", "");
        MRGServiceCpp.sendHandleException("Crash", "oom");
        // A null reason and an empty message are both left out of the logged arguments, giving
        // "markUserAsCheater[1, 9]" and "sendHandleException[Crash]".
        MRGServiceCpp.markUserAsCheater(1, 9, null);
        MRGServiceCpp.markUserAsCheater(1, 9, "speed");
        List<String> log = MRGService.loggedEvents();
        // Only the last five log entries are compared, so anything logged before these calls
        // doesn't affect the result.
        assertEquals(Arrays.asList("sendAFEvent[level, 5]", "sendHandleException[Crash]",
                "sendHandleException[Crash, oom]", "markUserAsCheater[1, 9]", "markUserAsCheater[1, 9, speed]"),
                log.subList(log.size() - 5, log.size()));
    }
}
