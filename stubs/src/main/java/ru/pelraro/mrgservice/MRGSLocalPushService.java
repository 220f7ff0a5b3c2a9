package ru.pelraro.mrgservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the MRGS SDK's local push service (MRGSLocalPushService): keeps the notifications
 * by id, and when one falls due (timed on the main looper) forgets it, tells the delegate it was
 * received and posts it through Android's NotificationManager. Sending the posted notification's
 * content intent, as a tap in the notification shade does, tells the delegate it was clicked. A
 * notification removed or replaced before it falls due is not delivered.
 */
public class MRGSLocalPushService {
    private static final Map<Integer, MRGSPushNotification> mPushes = new LinkedHashMap<Integer, MRGSPushNotification>();
    private static MRGSPushNotificationHandler.MRGSPushNotificationDelegate mDelegate;
    private static final String ACTION_CLICK = MRGSLocalPushService.class.getName() + ".CLICK";
    private static Context mClickContext;
    private static final BroadcastReceiver mClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate;
            synchronized (MRGSLocalPushService.class) {
                delegate = mDelegate;
            }
            if (delegate != null) {
                delegate.clickOnNotification(intent.getIntExtra("id", 0), intent.getStringExtra("title"),
                        intent.getStringExtra("message"), true);
            }
        }
    };

    public static synchronized void setDelegate(MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
        mDelegate = delegate;
    }

    public static synchronized void addLocalPush(final MRGSPushNotification notification) {
        mPushes.put(notification.id, notification);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(notification);
            }
        }, Math.max(0, notification.dueMillis - System.currentTimeMillis()));
    }

    public static synchronized void removeLocalPush(int notificationId) {
        mPushes.remove(notificationId);
    }

    public static synchronized MRGSPushNotification getLocalPush(int notificationId) {
        return mPushes.get(notificationId);
    }

    public static synchronized MRGSList getAllLocalPushes() {
        MRGSList list = new MRGSList();
        list.addAll(mPushes.values());
        return list;
    }

    private static void deliver(MRGSPushNotification n) {
        MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate;
        synchronized (MRGSLocalPushService.class) {
            if (!mPushes.remove(n.id, n)) {
                return;
            }
            delegate = mDelegate;
        }
        if (delegate != null) {
            delegate.receivedNotification(n.id, n.title, n.message, true);
        }
        post(MRGService.getAppContext(), n);
    }

    private static void post(Context context, MRGSPushNotification n) {
        if (mClickContext != context) {
            context.registerReceiver(mClickReceiver, new IntentFilter(ACTION_CLICK));
            mClickContext = context;
        }
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName())
                .putExtra("id", n.id).putExtra("title", n.title).putExtra("message", n.message);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(n.title)
                .setContentText(n.message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, n.id, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(n.id, notification);
    }
}
