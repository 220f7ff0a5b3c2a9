package com.my.mcsocial;

import android.util.Log;

/**
 * Shared by LoginTask and GoogleLoginTask. It reports by social.socialId(), so one class serves
 * every social.
 */
class LoginCallback implements MCSocial.LoginCallback {
    public void onSuccess(final MCSocial social) {
        Log.i("MCSocialCpp.log", "OnLoginSuccess(" + social.socialId() + ")");
        MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                MCSocialCpp.onSuccessLogin(social.socialId());
            }
        });
    }

    /**
     * Unlike success, errors are not logged here.
     */
    public void onError(final MCSocial social, final MCSocialException ex) {
        MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                MCSocialCpp.onErrorLogin(social.socialId(), ex);
            }
        });
    }
}
