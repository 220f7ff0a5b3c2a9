/*
 * Sends a Facebook gift request and relays either the request id or the error to MCSocialCpp
 * through threadHelper.
 */
package com.my.mcsocial;

final class SendGiftTask implements Runnable {
	final MCSOpenGraphRequest request;

	SendGiftTask(MCSOpenGraphRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		FacebookHelper.sendGift(request, new FacebookHelper.SendGiftCallback() {
			@Override
			public void onSuccess(final MCSOpenGraphRequest _request) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						// The id is read from the request the helper returns, not from the task's
						// own request field.
						MCSocialCpp.onSuccessSendGift(_request.getRequestId());
					}
				});
			}

			@Override
			public void onError(final MCSocialException ex) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						// The exception is passed on unwrapped.
						MCSocialCpp.onErrorSendGift(ex);
					}
				});
			}
		});
	}
}
