package com.my.mcsocial;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.io.IOException;

class FacebookHelper {

    /**
     * Any dialog failure except a cancel is reported with this code.
     */
    static final int TIMEOUT_ERROR_CODE = -1001;
    static final String FB_API_VERSION = "v2.2";

    /**
     * A logged-in caller gets its callback on a background thread. A caller that is not logged in
     * gets onError at once on its own thread.
     */
    static void checkGifts(final CheckGiftCallback callback) {
        if (MCSFacebook.instance().isLoggedIn()) {
            MCSThreadUtil.invokeInBackground(new Runnable() {
                @Override
                public void run() {
                    // The access token travels as a query parameter of the Graph request.
                    String url = String.format("https://graph.facebook.com/%s/me/apprequests?access_token=%s",
                            FB_API_VERSION, MCSFacebook.instance().getAuthInfo().accessToken());
                    try {
                        String newMessage = HttpUtils.get(url);
                        callback.onSuccess(newMessage);
                    } catch (IOException e) {
                        callback.onError(new MCSocialException(e));
                    }
                }
            });
        } else {
            callback.onError(new MCSNotLoggedInException());
        }
    }

    static void sendGift(final MCSOpenGraphRequest request, final SendGiftCallback callback) {
        if (MCSFacebook.instance().isLoggedIn()) {
            Bundle params = new Bundle();
            params.putString("action_type", request.action);
            // Each value is cast to String. A non-String value throws ClassCastException, and a
            // missing key stores null in the Bundle.
            params.putString("object_id", (String)request.getParams().get("objectId"));
            params.putString("data", (String)request.getParams().get("data"));
            params.putString("app_id", (String)request.getParams().get("appId"));
            params.putString("message", (String)request.getParams().get("message"));
            params.putString("title", (String)request.getParams().get("title"));
            params.putString("to", (String)request.getParams().get("userIds"));
            WebDialog.RequestsDialogBuilder requestsDialog = new WebDialog.RequestsDialogBuilder(
                        MCSLifecycle.currentActivity(),
                        Session.getActiveSession(),
                        params)
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {
                    @Override
                    public void onComplete(Bundle values, FacebookException error) {
                        if (error == null) {
                            // The dialog can close without an error and without a request id. That
                            // case is reported as a user cancel.
                            final String requestId = values.getString("request");
                            if (requestId != null) {
                                request.requestId = requestId;
                                callback.onSuccess(request);
                            } else {
                                callback.onError(new MCSUserCancelException());
                            }
                        } else if (error instanceof FacebookOperationCanceledException) {
                            callback.onError(new MCSUserCancelException(error));
                        }
                        else {
                            callback.onError(new MCSocialException(TIMEOUT_ERROR_CODE,
                                    "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0441\u0442. \u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0432\u043e\u0437\u043d\u0438\u043a\u043b\u0438 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b \u0441 \u0441\u0435\u0442\u044c\u044e.",
                                    error));
                        }
                    }
                });
            // The dialog needs the current activity and is built and shown on the calling thread.
            WebDialog feedDialog = requestsDialog.build();
            feedDialog.show();
        }
        else {
            callback.onError(new MCSNotLoggedInException());
        }
    }

    static void deleteRequest(final String requestId, final DeleteRequestCallback callback) {
        if (MCSFacebook.instance().isLoggedIn()) {
            MCSThreadUtil.invokeInBackground(new Runnable() {
                @Override
                public void run() {
                    // requestId is put into the URL path as given.
                    String url = String.format("https://graph.facebook.com/%s/%s?access_token=%s",
                            FB_API_VERSION, requestId, MCSFacebook.instance().getAuthInfo().accessToken());
                    try {
                        HttpUtils.delete(url);
                        callback.onSuccess(requestId);
                    } catch (IOException e) {
                        callback.onError(new MCSocialException(e));
                    }
                }
            });
        } else {
            callback.onError(new MCSNotLoggedInException());
        }
    }

    interface SendGiftCallback {
        void onSuccess(MCSOpenGraphRequest request);
        void onError(MCSocialException error);
    }

    interface CheckGiftCallback {
        void onSuccess(String response);
        void onError(MCSocialException error);
    }

    interface DeleteRequestCallback {
        void onSuccess(String requestId);
        void onError(MCSocialException error);
    }
}
