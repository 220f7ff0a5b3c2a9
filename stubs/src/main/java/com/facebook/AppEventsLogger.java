package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger: events are logged and kept in memory, in order,
 * instead of being sent to Facebook.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    /**
     * One logged event. valueToSum is null when none was given.
     */
    public static final class Event {
        public final String name;
        public final Double valueToSum;
        public final Bundle params;

        Event(String name, Double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params;
        }
    }

    private static final List<Event> mEvents = new ArrayList<Event>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Context context, String applicationId) {
        Log.i(TAG, "activateApp(" + applicationId + ")");
    }

    public static void deactivateApp(Context context, String applicationId) {
        Log.i(TAG, "deactivateApp(" + applicationId + ")");
    }

    /**
     * A copy of the events logged so far, oldest first.
     */
    public static List<Event> loggedEvents() {
        synchronized (mEvents) {
            return new ArrayList<Event>(mEvents);
        }
    }

    public void logEvent(String eventName) {
        log(new Event(eventName, null, null));
    }

    public void logEvent(String eventName, Bundle parameters) {
        log(new Event(eventName, null, parameters));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        log(new Event(eventName, valueToSum, parameters));
    }

    private static void log(Event event) {
        Log.i(TAG, "logEvent(" + event.name + ", " + event.valueToSum + ", " + event.params + ")");
        synchronized (mEvents) {
            mEvents.add(event);
        }
    }
}
