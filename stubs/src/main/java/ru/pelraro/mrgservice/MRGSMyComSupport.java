package ru.pelraro.mrgservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the MRGS SDK's My.com support tickets check (MRGSMyComSupport). The stand-in
 * support server has no tickets, so after the delay the listener hears there are none unread.
 */
public class MRGSMyComSupport {
    private static TicketListener mListener;

    public interface TicketListener {
        void onTicketResponse(boolean hasNotifications);
    }

    public static synchronized void setTicketListener(TicketListener listener) {
        mListener = listener;
    }

    public static void checkTicketsWithDelay(Context context, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TicketListener listener;
                synchronized (MRGSMyComSupport.class) {
                    listener = mListener;
                }
                if (listener != null) {
                    listener.onTicketResponse(false);
                }
            }
        }, delayMillis);
    }
}
