package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's WebDialog. With no web page to show, a requests dialog is sent
 * as soon as it is shown: it completes at once with a new request id under "request".
 */
public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final OnCompleteListener mListener;

    private WebDialog(OnCompleteListener listener) {
        mListener = listener;
    }

    public void show() {
        Bundle values = new Bundle();
        values.putString("request", UUID.randomUUID().toString());
        mListener.onComplete(values, null);
    }

    public static class RequestsDialogBuilder {
        private OnCompleteListener mListener;

        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            mListener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(mListener);
        }
    }
}
