package ru.pelraro.mrgservice;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the MRGS SDK's local push service (MRGSLocalPushService): keeps the notifications
 * by id, and when one falls due (timed on the main looper) forgets it and tells the delegate it
 * was received. A notification removed or replaced before then is not delivered.
 */
public class MRGSLocalPushService {
    private static final Map<Integer, MRGSPushNotification> sPushes = new LinkedHashMap<Integer, MRGSPushNotification>();
    private static MRGSPushNotificationHandler.MRGSPushNotificationDelegate sDelegate;

    public static synchronized void setDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
        sDelegate = delegate;
    }

    public static synchronized void addLocalPush(final MRGSPushNotification notification) {
        sPushes.put(notification.id, notification);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(notification);
            }
        }, Math.max(0, notification.dueMillis - System.currentTimeMillis()));
    }

    public static synchronized void removeLocalPush(int notificationId) {
        sPushes.remove(notificationId);
    }

    public static synchronized MRGSPushNotification getLocalPush(int notificationId) {
        return sPushes.get(notificationId);
    }

    public static synchronized MRGSList getAllLocalPushes() {
        MRGSList list = new MRGSList();
        list.addAll(sPushes.values());
        return list;
    }

    private static void deliver(MRGSPushNotification n) {
        MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate;
        synchronized (MRGSLocalPushService.class) {
            if (!sPushes.remove(n.id, n)) {
                return;
            }
            delegate = sDelegate;
        }
        if (delegate != null) {
            delegate.receivedNotification(n.id, n.title, n.message, true);
        }
    }
}
