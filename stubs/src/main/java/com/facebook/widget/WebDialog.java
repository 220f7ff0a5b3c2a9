package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.GraphApiServer;
import com.facebook.Session;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's WebDialog. With no web page to show, a requests dialog is sent
 * as soon as it is shown: the request, its parameters under a new id, goes to the Graph API
 * stand-in (GraphApiServer), and the dialog completes at once with that id under "request".
 */
public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final Bundle mParameters;
    private final OnCompleteListener mListener;

    private WebDialog(Bundle parameters, OnCompleteListener listener) {
        mParameters = parameters;
        mListener = listener;
    }

    public void show() {
        Bundle values = new Bundle();
        values.putString("request", UUID.randomUUID().toString());
        GraphApiServer.addRequest(values.getString("request"), mParameters);
        mListener.onComplete(values, null);
    }

    public static class RequestsDialogBuilder {
        private final Bundle mParameters;
        private OnCompleteListener mListener;

        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            mParameters = parameters;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            mListener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(mParameters, mListener);
        }
    }
}
