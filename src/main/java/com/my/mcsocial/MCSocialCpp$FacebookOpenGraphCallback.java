package com.my.mcsocial;

import android.util.Log;

/**
 * Used by PublishOpenGraphTimelineTask. Both outcomes are logged on arrival and then sent through
 * threadHelper.
 */
class FacebookOpenGraphCallback implements MCSFacebook.OpenGraphCallback {
	public void onSuccess(final MCSOpenGraphRequest request) {
		Log.i("MCSocialCpp.log", String.format("onFacebookOpenGraphSuccess(%s)", request));
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				// Only the request id is passed on.
				MCSocialCpp.onSuccessFacebookOpenGraph(request.getRequestId());
			}
		});
	}

	public void onError(final MCSocialException ex) {
		Log.i("MCSocialCpp.log", "onFacebookOpenGraphError: " + ex.getDescription());
		MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
			@Override
			public void run() {
				MCSocialCpp.onErrorFacebookOpenGraph(ex);
			}
		});
	}
}
