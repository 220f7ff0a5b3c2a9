package com.my.mcsocial;

/**
 * Serves both getCurrentUser and getUser. mCurrentUser, set by the task, picks which pair of
 * handlers gets the result. Both report by the social's own id.
 */
class UserCallback implements MCSocial.UserCallback {
    final boolean mCurrentUser;

    public UserCallback(boolean currentUser) {
        mCurrentUser = currentUser;
    }

    public void onSuccess(final MCSocial social, final MCSUser mcsUser) {
        MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentUser)
                    MCSocialCpp.onSuccessGetCurrentUser(social.socialId(), mcsUser);
                else
                    MCSocialCpp.onSuccessGetUser(social.socialId(), mcsUser);
            }
        });
    }

    /**
     * Errors take the same branch as success, so a failure reaches the matching error handler.
     */
    public void onError(final MCSocial social, final MCSocialException ex) {
        MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentUser)
                    MCSocialCpp.onErrorGetCurrentUser(social.socialId(), ex);
                else
                    MCSocialCpp.onErrorGetUser(social.socialId(), ex);
            }
        });
    }
}
