package ru.pelraro.mrgservice;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps activity start and stop events in arrival order while enabled, so that MRGServiceCpp can
 * replay them once MRGS is initialized. Disabled, it keeps nothing.
 */
public class MRGSLifecycleBuffer {

    public enum EventType { ON_START, ON_STOP }

    public static class Event {
        public final EventType type;
        public final Activity activity;

        Event(EventType type, Activity activity) {
            this.type = type;
            this.activity = activity;
        }
    }

    private final List<Event> mEvents = new ArrayList<Event>();
    private boolean mEnabled = false;

    public void enableBuffer(boolean enabled) {
        mEnabled = enabled;
    }

    public void onStart(Activity activity) {
        keep(EventType.ON_START, activity);
    }

    public void onStop(Activity activity) {
        keep(EventType.ON_STOP, activity);
    }

    /**
     * A copy of the kept events, oldest first.
     */
    public List<Event> getBufferedEvents() {
        return new ArrayList<Event>(mEvents);
    }

    public void clearBuffer() {
        mEvents.clear();
    }

    private void keep(EventType type, Activity activity) {
        if (mEnabled) {
            mEvents.add(new Event(type, activity));
        }
    }
}
