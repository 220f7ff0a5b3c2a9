/*
 * Deletes one Facebook request by id and relays success or failure to MCSocialCpp through
 * threadHelper, so the handlers run on the thread that helper chooses.
 */
package com.my.mcsocial;

final class DeleteRequestTask implements Runnable {
	final String requestId;

	DeleteRequestTask(String requestId) {
		this.requestId = requestId;
	}

	@Override
	public void run() {
		FacebookHelper.deleteRequest(requestId, new FacebookHelper.DeleteRequestCallback() {
			@Override
			public void onSuccess(final String requestId) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

					@Override
					public void run() {
						// This is the id the helper reports back, which shadows the task's own
						// requestId field.
						MCSocialCpp.onSuccessDeleteRequest(requestId);
					}
				});
			}

			@Override
			public void onError(final MCSocialException ex) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {

					@Override
					public void run() {
						// Wraps the error in a new MCSocialException, as CheckGiftsTask does.
						MCSocialCpp.onErrorDeleteRequest(new MCSocialException(ex));
					}
				});
			}
		});
	}

}
