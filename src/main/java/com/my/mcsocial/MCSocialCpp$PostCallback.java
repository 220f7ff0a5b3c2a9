package com.my.mcsocial;

/**
 * One class serves both post paths. mIsDialog is fixed at construction and picks which pair of
 * MCSocialCpp handlers gets the result.
 */
class PostCallback implements MCSocial.PostOnWallCallback {
	private final boolean mIsDialog;

	public PostCallback(boolean isDialog) {
		mIsDialog = isDialog;
	}

	public void onSuccess(final MCSocial social, final MCSPost post) {
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				// On success only the post id is passed on.
				if (mIsDialog)
					MCSocialCpp.onSuccessPostOnWallDialog(social.socialId(), post.postId());
				else
					MCSocialCpp.onSuccessPostOnWall(social.socialId(), post.postId());
			}
		});
	}

	public void onError(final MCSocial social, final MCSocialException ex) {
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				if (mIsDialog)
					MCSocialCpp.onErrorPostOnWallDialog(social.socialId(), ex);
				else
					MCSocialCpp.onErrorPostOnWall(social.socialId(), ex);
			}
		});
	}
}
