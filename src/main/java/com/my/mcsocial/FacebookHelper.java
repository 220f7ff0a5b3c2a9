/*
 * Graph API helpers for Facebook app requests built on the logged-in MCSFacebook session.
 * checkGifts fetches the user's pending requests, sendGift shows a requests dialog, and
 * deleteRequest removes a request by id. Each helper first checks login and, when not logged in,
 * calls onError at once on the caller's thread with MCSNotLoggedInException. The HTTP calls run
 * inside MCSThreadUtil.invokeInBackground, so their callbacks fire wherever that runs them, while
 * sendGift reports from the dialog's completion listener.
 */
package com.my.mcsocial;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.io.IOException;

class FacebookHelper {
    /**
     * Version segment placed between the base address and the path in every Graph URL built here.
     */
    static final String FB_API_VERSION = "v2.2";

    /**
     * The system property that holds the Graph API's address.
     */
    static final String GRAPH_URL_PROPERTY = "facebook.graph.url";

    /**
     * The Graph API's address: GRAPH_URL_PROPERTY, or https://graph.facebook.com when it is not set.
     */
    static String graphUrl() {
        return System.getProperty(GRAPH_URL_PROPERTY, "https://graph.facebook.com");
    }

    /**
     * Error code given to MCSocialException for dialog failures other than cancellation.
     */
    static final int TIMEOUT_ERROR_CODE = -1001;

    static interface CheckGiftCallback {
        void onSuccess(String result);
        void onError(MCSocialException error);
    }

    static void checkGifts(final CheckGiftCallback callback) {
        if(MCSFacebook.instance().isLoggedIn()) {
            MCSThreadUtil.invokeInBackground(new Runnable() {

                @Override
                public void run() {
                    // With the property unset, this is the default base, then
                    // /v2.2/me/apprequests, with the token as the access_token query parameter;
                    // the response body goes to onSuccess unparsed.
                    String requestUrl = String.format("%s/%s/me/apprequests?access_token=%s", graphUrl(), FB_API_VERSION, MCSFacebook.instance().getAuthInfo().accessToken());
                    try {
                        // Only IOException is turned into an onError call.
                        String response = HttpUtils.get(requestUrl);
                        callback.onSuccess(response);
                    }
                    catch (IOException e) {
                        callback.onError(new MCSocialException(e));
                    }
                }
            });
        }
        else {
            callback.onError(new MCSNotLoggedInException());
        }
    }

    static interface SendGiftCallback {
        void onSuccess(MCSOpenGraphRequest request);
        void onError(MCSocialException error);
    }

    static void sendGift(final MCSOpenGraphRequest request, final SendGiftCallback callback) {
        if (MCSFacebook.instance().isLoggedIn()) {

            Bundle params = new Bundle();
            params.putString("action_type", request.action);
            // Each value in the request's params map is cast to String, so a non-String value
            // under any of these keys throws ClassCastException.
            params.putString("object_id", (String) request.getParams().get("objectId"));
            params.putString("data", (String) request.getParams().get("data"));
            params.putString("app_id", (String) request.getParams().get("appId"));
            params.putString("message", (String) request.getParams().get("message"));
            params.putString("title", (String) request.getParams().get("title"));
            params.putString("to", (String) request.getParams().get("userIds"));

            // The dialog is built on the activity MCSLifecycle reports as current and on the
            // active Facebook session.
            WebDialog feedDialog = (
                    new WebDialog.RequestsDialogBuilder(MCSLifecycle.currentActivity(), Session.getActiveSession(), params))
                    .setOnCompleteListener(new WebDialog.OnCompleteListener() {

                        @Override
                        public void onComplete(Bundle values, FacebookException error) {
                            if (error == null) {
                                // A completed dialog carries the new request's id under "request".
                                // When it is present, the id is stored into request.requestId and
                                // the same object is passed to onSuccess; when it is absent, the
                                // user cancelled.
                                final String postId = values.getString("request");
                                if (postId != null) {
                                    request.requestId = postId;
                                    callback.onSuccess(request);
                                }
                                else {
                                    // User clicked the Cancel button
                                    callback.onError(new MCSUserCancelException());
                                }
                            }
                            else if (error instanceof FacebookOperationCanceledException) {
                                // User clicked the "x" button
                                callback.onError(new MCSUserCancelException(error));
                            }
                            else {
                                // Generic, ex: network error
                                callback.onError(new MCSocialException(TIMEOUT_ERROR_CODE,
                                        "Не удалось отправить пост. Возможно возникли проблемы с сетью.",
                                        error));
                            }
                        }

                    }).build();
            feedDialog.show();
        }
        else {
            callback.onError(new MCSNotLoggedInException());
        }
    }

    static interface DeleteRequestCallback {
        void onSuccess(String requestId);
        void onError(MCSocialException error);
    }

    static void deleteRequest(final String requestId, final DeleteRequestCallback callback) {
        if(MCSFacebook.instance().isLoggedIn()) {
            MCSThreadUtil.invokeInBackground(new Runnable() {

                @Override
                public void run() {
                    // The request id becomes the path segment after the version, followed by the
                    // token as a query parameter.
                    String requestUrl = String.format("%s/%s/%s?access_token=%s", graphUrl(), FB_API_VERSION, requestId, MCSFacebook.instance().getAuthInfo().accessToken());
                    try {
                        HttpUtils.delete(requestUrl);
                        // onSuccess echoes the given requestId, and whatever delete returns is
                        // ignored.
                        callback.onSuccess(requestId);
                    }
                    catch (IOException e) {
                        callback.onError(new MCSocialException(e));
                    }
                }
            });
        }
        else {
            callback.onError(new MCSNotLoggedInException());
        }
    }
}
