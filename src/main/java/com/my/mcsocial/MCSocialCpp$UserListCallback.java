package com.my.mcsocial;

import java.util.List;

/**
 * Passes the fetched users or the error from GetUsersTask through threadHelper, keyed by the
 * social's own id.
 */
class UserListCallback implements MCSocial.UserListCallback {
    public void onSuccess(final MCSocial social, final List<MCSUser> users) {
        MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                MCSocialCpp.onSuccessGetUsers(social.socialId(), users);
            }
        });
    }

    public void onError(final MCSocial social, final MCSocialException ex) {
        MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                MCSocialCpp.onErrorGetUsers(social.socialId(), ex);
            }
        });
    }
}
