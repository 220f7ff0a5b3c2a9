/*
 * Bridges a native game layer to the MRGS Android SDK: static entry points forward calls for
 * billing, local pushes, ads, analytics, support tickets and user slots into the SDK, and SDK
 * delegates send results back through native methods. Calls that touch the SDK's UI-bound parts go
 * through invokeUiThreadIfNeeded, and every callback to native code goes through the shared
 * threadHelper. serviceInit must run before the SDK is used; until it has run, onStart and onStop
 * are held in mLifecycleBuffer and then replayed. MRGSPurchaseItemCpp adds a decimal price and a
 * currency code to each product before it is passed to native code.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.my.heroesofutopia.GameThreadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.FlavorConfig;

public class MRGServiceCpp {
    private static final String LOG_TAG = "[JAVA] MRGSCpp.log";

    /**
     * Chooses the thread on which native callbacks run; the default set in the static block runs
     * them inline on the SDK's calling thread.
     */
    public interface ThreadHelper {
        void runOnNecessaryThread(Runnable r);
    }

    /**
     * Product record handed to native code: it copies every public field of the SDK item and adds
     * a numeric price and a currency code read from the item's dictionary.
     */
    public static class MRGSPurchaseItemCpp extends MRGSPurchaseItem {
        private double priceValue;
        private String currencyCode;

        /**
         * Copies the parent's fields, including the dictionary reference, and then derives the two
         * extra values from that dictionary.
         */
        public MRGSPurchaseItemCpp(MRGSPurchaseItem parent) {
            sku = parent.sku;
            price = parent.price;
            title = parent.title;
            type = parent.type;
            description = parent.description;
            dictionary = parent.dictionary;
            transactionId = parent.transactionId;
            resultCode = parent.resultCode;

            Object price = parent.dictionary.get("price_amount_micros");
            // The micros amount is parsed from its string form and scaled to units, e.g. "1990000"
            // gives 1.99; when the key is absent priceValue is 0.0.
            priceValue = price != null ? Double.parseDouble(price.toString()) / 1000000.0 : 0.0;
            Object currency = parent.dictionary.get("price_currency_code");
            // A missing currency key yields an empty string rather than null.
            currencyCode = currency != null ? currency.toString() : "";
        }
    }

    /* native-side notifications */
    private static native void onLoadProductsDidFinished(List<MRGSPurchaseItemCpp> items);
    /**
     * Billing results: the sku and transactionId come from the SDK item, and answer is the SDK's
     * message text.
     */
    private static native void onPurchaseComplete(String sku, String transactionId, String answer);
    private static native void onPurchaseFail(String sku, String answer);

    /**
     * Both payloads arrive as JSON strings made by MRGSJson.stringWithMap in mServerDataDelegate.
     */
    private static native void onLoadServerDataDidFinished(String data);
    private static native void onLoadPromoBannersDidFinished(String data);

    /**
     * PushDelegate fills the second and third parameters from the title and message it receives;
     * isLocal separates local pushes from server ones.
     */
    private static native void onReceivedNotification(int notificationId, String message, String jsonData, boolean isLocal);
    private static native void onClickOnNotification(int notificationId, String message, String jsonData, boolean isLocal);

    /**
     * adType is always one of the two ADMAN_ constants, as mapped in AdmanDelegate.
     */
    private static native void onAdmanLoadComplete(int adType, boolean synced);
    private static native void onAdmanViewComplete(int adType);
    private static native void onAdmanNoAd(int adType);

    /**
     * Called by the two support listener classes; reason is the message of the exception the
     * dialog reports.
     */
    private static native void onMyComSupportTicketResponse(boolean hasUnreadTickets);
    private static native void onMyComSupportError(String reason);
    private static native void onMyComSupportClose();

    /* constants */
    private static final int ADMAN_SHOWCASE = 1;
    /**
     * These codes are both accepted by the adman entry points and produced by AdmanDelegate; an
     * incoming value other than 1 or 2 matches no case and does nothing.
     */
    private static final int ADMAN_FULLSCREEN_BANNER = 2;

    /* service properties */
    private static final MRGSLifecycleBuffer mLifecycleBuffer = new MRGSLifecycleBuffer();
    /**
     * Replaced in serviceInit by the game's helper; every delegate reads this field when it
     * schedules a native callback.
     */
    public static ThreadHelper threadHelper = null;
    /**
     * Written only inside serviceInit's runnable; onStart and onStop read it to choose between the
     * SDK and the buffer.
     */
    private static boolean mIsInitialized = false;
    static {
        // Buffering is on from class load, so lifecycle events that come before serviceInit are
        // recorded and not lost.
        mLifecycleBuffer.enableBuffer(true);
        threadHelper = new ThreadHelper() {
            @Override
            public void runOnNecessaryThread(Runnable r) {
                r.run();
            }
        };
    }

    /**
     * Idempotent start-up: the outer check skips work when already done, and the real work runs on
     * the main thread, so a call from another thread returns before initialization has happened.
     */
    public static void serviceInit() {
        if (!mIsInitialized) {
            invokeUiThreadIfNeeded(new Runnable() {
                @Override
                public void run() {
                    // The helper is swapped before the activity check, so even if initialization
                    // has to wait, later callbacks already use the game's thread helper.
                    threadHelper = GameThreadHelper.getInstance().getMRGSHelper();

                    // A second call posted before the first ran finds the flag set and skips.
                    if (!mIsInitialized && GameThreadHelper.getInstance().gameActivity() != null) {
                        // When the game activity is still null nothing is initialized and the flag
                        // stays false, so a later serviceInit call can try again.
                        init(GameThreadHelper.getInstance().gameActivity(), FlavorConfig.MRGS_APP_ID,
                                FlavorConfig.MRGS_SECRET_KEY, FlavorConfig.MRGS_OPTIONS, FlavorConfig.MRGS_SDK_OPTIONS);
                        initLocalPush();
                        initMyComSupport();

                        // Buffering is turned off and the flag is set before the replay loop, so
                        // the replayed onStart and onStop calls reach MRGService and are not
                        // buffered again.
                        mLifecycleBuffer.enableBuffer(false);
                        mIsInitialized = true;
                        // replay lifecycle events received before initialization
                        for (MRGSLifecycleBuffer.Event event : mLifecycleBuffer.getBufferedEvents()) {
                            switch (event.type) {
                                case ON_START:
                                    onStart(event.activity);
                                    break;
                                case ON_STOP:
                                    onStop(event.activity);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Clearing drops the replayed events and the Activity references they
                        // hold.
                        mLifecycleBuffer.clearBuffer();
                    }
                }
            });
        }
    }

    /**
     * Variant of the five-argument init without the options bundles; it registers the same two
     * delegates.
     */
    private static void init(Context context, String appId, String secretKey) {
        MRGService.service(context, mServerDataDelegate, appId, secretKey);
        MRGSBilling.instance().setDelegate(mBillingDelegate);
    }

    /**
     * Once initialized, it also calls getAdvertising, which creates an advertising instance from
     * the current activity if none exists yet; the returned value is not used here.
     */
    public static void onStart(Activity activity) {
        if (mIsInitialized) {
            MRGService.instance().onStart(activity);
            getAdvertising();
        } else {
            mLifecycleBuffer.onStart(activity);
        }
    }

    /**
     * Before initialization the stop is only buffered; serviceInit replays it in order with any
     * buffered starts.
     */
    public static void onStop(Activity activity) {
        if (mIsInitialized) {
            MRGService.instance().onStop(activity);
        } else {
            mLifecycleBuffer.onStop(activity);
        }
    }

    /**
     * Starts the SDK with the server-data delegate and then gives billing its delegate, so product
     * and purchase results reach mBillingDelegate.
     */
    private static void init(Context context, String appId, String secretKey, Bundle options, Bundle sdkOptions) {
        MRGService.service(context, mServerDataDelegate, appId, secretKey, options, sdkOptions);
        MRGSBilling.instance().setDelegate(mBillingDelegate);
    }

    /**
     * Registers the shared PushDelegate for server pushes; initLocalPush hands the same instance
     * to the local push service.
     */
    private static void initPush() {
        MRGService.instance().initPush(PushDelegate.instance());
    }

    private static void initLocalPush() {
        MRGSLocalPushService.setDelegate(PushDelegate.instance());
    }

    /**
     * A new ticket listener is installed; its results go to onMyComSupportTicketResponse.
     */
    private static void initMyComSupport() {
        MRGSMyComSupport.setTicketListener(new MyComSupportTicketListener());
    }

    /**
     * The result comes back asynchronously through mBillingDelegate.loadProductsDidFinished, not
     * as a return value.
     */
    public static void getProductsInfo(final ArrayList<String> skuList) {
        Log.v(LOG_TAG, String.format("getProductsInfo(%s)", skuList));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                MRGSBilling.instance().getProductsInfo(skuList);
            }
        });
    }

    /**
     * Completion is reported through purchaseComplete or purchaseFail on mBillingDelegate.
     */
    public static void buyItem(final String sku) {
        Log.v(LOG_TAG, String.format("buyItem(%s)", sku));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                MRGSBilling.instance().buyItem(sku);
            }
        });
    }

    public static void restoreTransaction() {
        Log.v(LOG_TAG, "restoreTransaction()");
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                MRGSBilling.instance().restoreTransaction();
            }
        });
    }

    /**
     * Builds a bare item with only sku and transactionId to identify the payment; unlike buyItem
     * this runs on the caller's thread.
     */
    public static void closePayment(String sku, String transactionId) {
        Log.v(LOG_TAG, String.format("closePayment(%s, %s)", sku, transactionId));
        MRGSPurchaseItem item = new MRGSPurchaseItem();
        item.sku = sku;
        item.transactionId = transactionId;
        MRGSBilling.instance().closePayment(item);
    }

    /**
     * The price is forwarded in USD to the MRGSSamsungPrice singleton as given, with no
     * conversion.
     */
    public static void addSamsungProductPrice(String groupId, String itemId, double priceInUSD) {
        Log.v(LOG_TAG, String.format("addSamsungProductPrice(%s, %s, %f)", groupId, itemId, priceInUSD));
        MRGSSamsungPrice.instance().addProductPrice(groupId, itemId, priceInUSD);
    }

    public static void addLocalPush(MRGSPushNotification notification) {
        Log.v(LOG_TAG, String.format("addLocalPush(%s)", notification.getJson()));
        MRGSLocalPushService.addLocalPush(notification);
    }

    public static void removeLocalPush(int notificationId) {
        Log.v(LOG_TAG, String.format("removeLocalPush(%d)", notificationId));
        MRGSLocalPushService.removeLocalPush(notificationId);
    }

    public static MRGSPushNotification getLocalPush(int notificationId) {
        Log.v(LOG_TAG, String.format("getLocalPush(%d)", notificationId));
        return MRGSLocalPushService.getLocalPush(notificationId);
    }

    /**
     * Copies the SDK list into a typed List by casting each element, so the SDK list must hold
     * only notifications; an empty list gives an empty result.
     */
    public static List<MRGSPushNotification> getAllLocalPushes() {
        Log.v(LOG_TAG, "getAllLocalPushes()");
        MRGSList list = MRGSLocalPushService.getAllLocalPushes();
        List<MRGSPushNotification> result = new ArrayList<MRGSPushNotification>(list.size());
        for (int i = 0; i < list.size(); i++) {
            result.add((MRGSPushNotification) list.get(i));
        }

        return result;
    }

    /**
     * Loading runs on the main thread; AdmanDelegate reports the outcome as onAdmanLoadComplete or
     * onAdmanNoAd.
     */
    public static void admanLoadData(final int type) {
        Log.v(LOG_TAG, String.format("admanLoadData(%d)", type));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ADMAN_SHOWCASE:
                        getAdvertising().loadShowcase(AdmanDelegate.instance());
                        break;
                    case ADMAN_FULLSCREEN_BANNER:
                        getAdvertising().loadFullscreen(AdmanDelegate.instance());
                        break;
                }
            }
        });
    }

    /**
     * Opens the ad of the given type on the advertising instance that getAdvertising returns or
     * creates.
     */
    public static void admanOpen(final int type) {
        Log.v(LOG_TAG, String.format("admanOpen(%d)", type));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ADMAN_SHOWCASE:
                        getAdvertising().openShowcase();
                        break;
                    case ADMAN_FULLSCREEN_BANNER:
                        getAdvertising().openFullscreen();
                        break;
                }
            }
        });
    }

    /**
     * Closes the given ad type on the main thread; no native callback follows from this call.
     */
    public static void admanClose(final int type) {
        Log.v(LOG_TAG, String.format("admanClose(%d)", type));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ADMAN_SHOWCASE:
                        getAdvertising().closeShowcase();
                        break;
                    case ADMAN_FULLSCREEN_BANNER:
                        getAdvertising().closeFullscreen();
                        break;
                }
            }
        });
    }

    /**
     * Releases the given ad type on the current or newly created advertising instance.
     */
    public static void admanRelease(final int type) {
        Log.v(LOG_TAG, String.format("admanRelease(%d)", type));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ADMAN_SHOWCASE:
                        getAdvertising().releaseShowcase();
                        break;
                    case ADMAN_FULLSCREEN_BANNER:
                        getAdvertising().releaseFullscreen();
                        break;
                }
            }
        });
    }

    /**
     * The title applies only to the showcase; the log line leaves the title out.
     */
    public static void admanSetTitle(final String title) {
        Log.v(LOG_TAG, "admanSetTitle()");
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                getAdvertising().setShowcaseTitle(title);
            }
        });
    }

    /**
     * The analytics wrappers run on the caller's thread and need MRGService to be initialized
     * already.
     */
    public static void flurryEvent(String name) {
        Log.v(LOG_TAG, String.format("flurryEvent('%s')", name));
        MRGService.instance().flurryEvent(name);
    }

    /**
     * Same as the one-argument form but also passes a map of string parameters with the event.
     */
    public static void flurryEvent(String name, Map<String, String> parameters) {
        Log.v(LOG_TAG, String.format("flurryEvent('%s', %s)", name, parameters));
        MRGService.instance().flurryEvent(name, parameters);
    }

    /**
     * Starts a timed event; flurryEventStop with the same name closes it.
     */
    public static void flurryEventStart(String name, Map<String, String> parameters) {
        Log.v(LOG_TAG, String.format("flurryEventStart('%s', %s)", name, parameters));
        MRGService.instance().flurryEventStart(name, parameters);
    }

    public static void flurryEventStop(String name, Map<String, String> parameters) {
        Log.v(LOG_TAG, String.format("flurryEventStop('%s', %s)", name, parameters));
        MRGService.instance().flurryEventStop(name, parameters);
    }

    /**
     * Forwards the four fields as given; value is logged with %d because it is a long.
     */
    public static void sendGAEvent(String category, String action, String label, long value) {
        Log.v(LOG_TAG, String.format("sendGAEvent('%s', '%s', '%s', %d)", category, action, label, value));
        MRGService.instance().sendGAEvent(category, action, label, value);
    }

    public static void sendGAScreen(String screenName) {
        Log.v(LOG_TAG, String.format("sendGAScreen('%s')", screenName));
        MRGService.instance().sendGAScreen(screenName);
    }

    public static void sendGASocEvent(String context, String target, String mode) {
        Log.v(LOG_TAG, String.format("sendGASocEvent('%s', '%s', '%s')", context, target, mode));
        MRGService.instance().sendGASocEvent(context, target, mode);
    }

    /**
     * The interval is in milliseconds, as the parameter name says, and is passed on without
     * conversion.
     */
    public static void sendGATimings(String category, long intervalInMilliseconds, String name, String label) {
        Log.v(LOG_TAG, String.format("sendGATimings('%s', %d, '%s', '%s')", category, intervalInMilliseconds, name, label));
        MRGService.instance().sendGATimings(category, intervalInMilliseconds, name, label);
    }

    /**
     * Passes the event name and value through without checking them.
     */
    public static void sendAFEvent(String eventName, String eventValue) {
        Log.v(LOG_TAG, String.format("sendAFEvent('%s', '%s')", eventName, eventValue));
        MRGService.instance().sendAFEvent(eventName, eventValue);
    }

    /**
     * A null or empty message selects the one-argument SDK overload, e.g. ("Crash", "") calls
     * sendHandleException("Crash"), while ("Crash", "boom") uses both arguments.
     */
    public static void sendHandleException(String exceptionName, String message) {
        if (message == null || message.length() == 0) {
            Log.v(LOG_TAG, String.format("sendHandleException('%s')", exceptionName));
            MRGService.sendHandleException(exceptionName);
        } else {
            Log.v(LOG_TAG, String.format("sendHandleException('%s', '%s')", exceptionName, message));
            MRGService.sendHandleException(exceptionName, message);
        }
    }

    /**
     * As with sendHandleException, an empty or null message picks the two-argument overload and
     * drops the text.
     */
    public static void markUserAsCheater(int progressBefore, int progressAfter, String message) {
        if (message == null || message.length() == 0) {
            Log.v(LOG_TAG, String.format("markUserAsCheater(%d, %d)", progressBefore, progressAfter));
            MRGService.markUserAsCheater(progressBefore, progressAfter);
        } else {
            Log.v(LOG_TAG, String.format("markUserAsCheater(%d, %d, '%s')", progressBefore, progressAfter, message));
            MRGService.markUserAsCheater(progressBefore, progressAfter, message);
        }
    }

    /**
     * The dialog is built on the main thread over the SDK's current activity and shown full
     * screen; its errors and close go back through MyComSupportListener.
     */
    public static void openMyComSupport(final String appIdentifier) {
        Log.v(LOG_TAG, "openMyComSupport");
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                Activity activity = MRGService.instance().getCurrentActivity();
                MRGSMyComSupportDialog dialog = new MRGSMyComSupportDialog(activity, appIdentifier);
                dialog.setListener(new MyComSupportListener());
                dialog.setFullscreen(true);
                dialog.show();
            }
        });
    }

    /**
     * Seconds become milliseconds for the SDK, e.g. 5 becomes 5000; the answer arrives later
     * through MyComSupportTicketListener.
     */
    public static void checkMyComSupportTickets(final int delaySeconds) {
        Log.v(LOG_TAG, String.format("checkMyComSupportTickets(%d)", delaySeconds));
        MRGSMyComSupport.checkTicketsWithDelay(MRGService.getAppContext(), delaySeconds * 1000);
    }

    /**
     * Authorized means the SDK reports a non-null, non-empty current user id.
     */
    public static boolean isAuthorized() {
        Log.v(LOG_TAG, "isAuthorized");
        String uid = MRGSUsers.instance().getCurrentUserId();
        return uid != null && uid.length() > 0;
    }

    /**
     * Returns null when no map entry has slot 1; the slot is compared after parsing its string
     * form, so "1" and the Integer 1 both match.
     */
    public static String getLastAuthorizedUserId() {
        Log.v(LOG_TAG, "getAuthorizedUserId");
        String userId = null;
        MRGSList userList = MRGSUsers.instance().getAllUsers();
        // the user registered in slot 1 is the one this class works with
        for (Object o : userList) {
            // Entries that are not maps are skipped, not treated as errors.
            if (!(o instanceof MRGSMap)) {
                continue;
            }

            MRGSMap userInfo = (MRGSMap) o;
            if (userInfo.objectForKey("slot") != null &&
                    Integer.parseInt(userInfo.objectForKey("slot").toString()) == 1) {
                userId = userInfo.objectForKey("userId").toString();
                break;
            }
        }

        return userId;
    }

    /**
     * Always uses slot 1, the same slot that getLastAuthorizedUserId reads and removeCurrentUser
     * clears.
     */
    public static void registerNewUser(String userId) {
        Log.v(LOG_TAG, String.format("registerNewUser('%s')", userId));
        MRGSUsers.instance().registerNewUser(userId, 1);
    }

    public static void removeCurrentUser() {
        Log.v(LOG_TAG, "removeCurrentUser");
        MRGSUsers.instance().removeUser(1);
    }

    /**
     * Authorization runs on the main thread; its outcome is not reported back through this class.
     */
    public static void authUser(final String userId) {
        Log.v(LOG_TAG, String.format("authUser('%s')", userId));
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                MRGSUsers.instance().authorizationUserWithId(userId);
            }
        });
    }

    /**
     * On the main thread the runnable runs now, before this method returns; from any other thread
     * it is posted to the main looper and runs later.
     */
    private static void invokeUiThreadIfNeeded(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(runnable);
        }
    }

    /**
     * Reuses the SDK's last advertising instance; only when none exists is one created for the
     * current activity, with the status bar hidden for both ad kinds.
     */
    private static MRGSAdvertising getAdvertising() {
        MRGSAdvertising advertising = MRGSAdvertising.getLastInstance();
        if (advertising == null) { // fallback
            advertising = MRGSAdvertising.createInstance(MRGService.instance().getCurrentActivity());
            advertising.setShowcaseHideStatusBar(true);
            advertising.setFullscreenHideStatusBar(true);
        }

        return advertising;
    }

    /* delegates */
    private static final MRGSServerData.MRGSServerDataDelegate mServerDataDelegate =
            new MRGSServerData.MRGSServerDataDelegate() {
        // The map is turned into JSON on the SDK's callback thread, before the hop through
        // threadHelper, and the native side gets only the string.
        @Override
        public void loadServerDataDidFinished(MRGSMap data) {
            Log.v(LOG_TAG, "loadServerDataDidFinished");
            final String serverDataJson = MRGSJson.stringWithMap(data);
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onLoadServerDataDidFinished(serverDataJson);
                }
            });
        }

        // Same pattern as server data: the banner map is turned into JSON first and then sent
        // through threadHelper.
        @Override
        public void loadPromoBannersDidFinished(MRGSMap promoBanners) {
            Log.v(LOG_TAG, "loadPromoBannersDidFinished");
            final String promoBannersDataJson = MRGSJson.stringWithMap(promoBanners);
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onLoadPromoBannersDidFinished(promoBannersDataJson);
                }
            });
        }
    };

    private static final MRGSBillingDelegate mBillingDelegate = new MRGSBillingDelegate() {
        // A null product list is replaced with an empty one, so native code always gets a list,
        // possibly empty; each item is wrapped as MRGSPurchaseItemCpp inside the runnable, on the
        // target thread.
        @Override
        public void loadProductsDidFinished(MRGSBilling mrgsBilling, ArrayList<MRGSPurchaseItem> _mrgsPurchaseItems) {
            final ArrayList<MRGSPurchaseItem> mrgsPurchaseItems =
                    _mrgsPurchaseItems != null ? _mrgsPurchaseItems : new ArrayList<MRGSPurchaseItem>();
            Log.v(LOG_TAG, String.format("MRGSBillingDelegate.loadProductsDidFinished(%s, items.count = %d)",
                    MRGSBilling.getBillingName(), mrgsPurchaseItems.size()));
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<MRGSPurchaseItemCpp> productsInfo_ = new ArrayList<MRGSPurchaseItemCpp>(mrgsPurchaseItems.size());
                    for (MRGSPurchaseItem mpi : mrgsPurchaseItems) {
                        productsInfo_.add(new MRGSPurchaseItemCpp(mpi));
                    }
                    onLoadProductsDidFinished(productsInfo_);
                }
            });
        }

        // Only the sku and transaction id of the item reach native code, along with the SDK's
        // answer text.
        @Override
        public void purchaseComplete(MRGSBilling mrgsBilling, final MRGSPurchaseItem item, final String answerMsg) {
            Log.v(LOG_TAG, String.format("MRGSBillingDelegate.purchaseComplete(%s, %s, %s)",
                    MRGSBilling.getBillingName(), item, answerMsg));
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onPurchaseComplete(item.sku, item.transactionId, answerMsg);
                }
            });
        }

        // A null item is allowed here and is forwarded as a null sku.
        @Override
        public void purchaseFail(MRGSBilling mrgsBilling, final MRGSPurchaseItem item, final String answerMsg) {
            Log.v(LOG_TAG, String.format("MRGSBillingDelegate.purchaseFail(%s, %s, %s)",
                    MRGSBilling.getBillingName(), item, answerMsg));
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onPurchaseFail(item != null ? item.sku : null, answerMsg);
                }
            });
        }
    };

    /**
     * Turns SDK ad callbacks into the integer ad codes and forwards them to native code; one
     * instance is shared by both ad types.
     */
    private static class AdmanDelegate implements MRGSAdvertising.LoadDelegate {
        private static AdmanDelegate mInstance;

        /**
         * Created lazily under the class lock, so concurrent first calls still share one instance.
         */
        static synchronized AdmanDelegate instance() {
            if (mInstance == null) {
                mInstance = new AdmanDelegate();
            }

            return mInstance;
        }

        /**
         * FULLSCREEN maps to ADMAN_FULLSCREEN_BANNER and any other type falls to ADMAN_SHOWCASE;
         * the synced flag is passed through unchanged.
         */
        @Override
        public void onLoadComplete(MRGSAdvertising.AdvertisingType advertisingType, final boolean isSynced) {
            Log.v(LOG_TAG, String.format("AdmanDelegate.onLoadComplete(%s, %s)", advertisingType, isSynced));
            final int adType;
            switch (advertisingType) {
                case FULLSCREEN:
                    adType = ADMAN_FULLSCREEN_BANNER;
                    break;
                default:
                    adType = ADMAN_SHOWCASE;
            }

            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onAdmanLoadComplete(adType, isSynced);
                }
            });
        }

        /**
         * Uses the same type mapping as onLoadComplete and reports that viewing finished.
         */
        @Override
        public void onViewComplete(MRGSAdvertising.AdvertisingType advertisingType) {
            Log.v(LOG_TAG, String.format("AdmanDelegate.onViewComplete(%s)", advertisingType));
            final int adType;
            switch (advertisingType) {
                case FULLSCREEN:
                    adType = ADMAN_FULLSCREEN_BANNER;
                    break;
                default:
                    adType = ADMAN_SHOWCASE;
            }

            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onAdmanViewComplete(adType);
                }
            });
        }

        /**
         * Video completion is not sent on to native code.
         */
        @Override
        public void onVideoComplete(MRGSAdvertising.AdvertisingType advertisingType) {
            // not used
        }

        /**
         * Reports that no ad was available, using the same type mapping.
         */
        @Override
        public void onNoAd(MRGSAdvertising.AdvertisingType advertisingType) {
            Log.v(LOG_TAG, String.format("AdmanDelegate.onNoAd(%s)", advertisingType));
            final int adType;
            switch (advertisingType) {
                case FULLSCREEN:
                    adType = ADMAN_FULLSCREEN_BANNER;
                    break;
                default:
                    adType = ADMAN_SHOWCASE;
            }

            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onAdmanNoAd(adType);
                }
            });
        }
    }

    /**
     * Single delegate registered for local pushes and, through initPush, for server pushes;
     * isLocal tells them apart.
     */
    private static class PushDelegate implements MRGSPushNotificationHandler.MRGSPushNotificationDelegate {
        private static PushDelegate mInstance;

        static synchronized PushDelegate instance() {
            if (mInstance == null) {
                mInstance = new PushDelegate();
            }

            return mInstance;
        }

        /**
         * Logs whether the push is local or from the server, then forwards all four values on the
         * helper thread.
         */
        @Override
        public void clickOnNotification(final int notificationId, final String title, final String message, final boolean isLocal) {
            Log.v(LOG_TAG, String.format("PushDelegate.clickOnNotification(%d, '%s', '%s', %s)",
                    notificationId, title, message, isLocal ? "local" : "server"));
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onClickOnNotification(notificationId, title, message, isLocal);
                }
            });
        }

        /**
         * Delivery of a push, not a click; the arguments pass through unchanged.
         */
        @Override
        public void receivedNotification(final int notificationId, final String title, final String message, final boolean isLocal) {
            Log.v(LOG_TAG, String.format("PushDelegate.receivedNotification(%d, '%s', '%s', %s)",
                    notificationId, title, message, isLocal ? "local" : "server"));
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onReceivedNotification(notificationId, title, message, isLocal);
                }
            });
        }
    }

    /**
     * Forwards whether unread support tickets exist, on the helper thread.
     */
    private static class MyComSupportTicketListener implements MRGSMyComSupport.TicketListener {
        @Override
        public void onTicketResponse(final boolean hasNotifications) {
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    onMyComSupportTicketResponse(hasNotifications);
                }
            });
        }
    }

    /**
     * Sends dialog errors and dismissal to native code; the error handler always returns true
     * after scheduling the callback.
     */
    private static class MyComSupportListener implements MRGSMyComSupportDialog.MyComListener {
        @Override
        public boolean onMyComSupportError(final Exception ex) {
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    // The class name is needed because this inner method shares the native
                    // method's name and would otherwise call itself.
                    MRGServiceCpp.onMyComSupportError(ex.getMessage());
                }
            });

            return true;
        }

        @Override
        public void onMyComSupportClose() {
            threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    // Qualified for the same reason, so that the native onMyComSupportClose is
                    // called and not this listener method.
                    MRGServiceCpp.onMyComSupportClose();
                }
            });
        }
    }
}
