package ru.pelraro.mrgservice;

/**
 * Stand-in for the MRGS SDK's push notification (MRGSPushNotification): a local notification's
 * id, title, message and the wall-clock time (milliseconds) when it falls due.
 */
public class MRGSPushNotification {
    final int id;
    final String title;
    final String message;
    final long dueMillis;

    public MRGSPushNotification(int id, String title, String message, long dueMillis) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.dueMillis = dueMillis;
    }

    public String getJson() {
        MRGSMap map = new MRGSMap();
        map.put("id", id);
        map.put("title", title);
        map.put("message", message);
        map.put("dueMillis", dueMillis);
        return MRGSJson.stringWithMap(map);
    }
}
