package ru.pelraro.mrgservice;

/**
 * Stand-in for the MRGS SDK's push notification handler (MRGSPushNotificationHandler): only its
 * delegate, told of received and clicked notifications.
 */
public class MRGSPushNotificationHandler {

    public interface MRGSPushNotificationDelegate {
        void clickOnNotification(int notificationId, String title, String message, boolean isLocal);

        void receivedNotification(int notificationId, String title, String message, boolean isLocal);
    }
}
