/*
 * Asks FacebookHelper for pending gifts and forwards either outcome to MCSocialCpp's static
 * handlers through threadHelper, which picks the thread they run on.
 */
package com.my.mcsocial;

final class CheckGiftsTask implements Runnable {
	@Override
	public void run() {
		FacebookHelper.checkGifts(new FacebookHelper.CheckGiftCallback() {

			@Override
			public void onSuccess(final String data) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						MCSocialCpp.onSuccessCheckGifts(data);
					}
				});
			}

			@Override
			public void onError(final MCSocialException ex) {
				MCSocialCpp.threadHelper.runOnNecessaryThread(new Runnable() {
					@Override
					public void run() {
						// The error is copied into a new MCSocialException before it is passed on.
						MCSocialCpp.onErrorCheckGifts(new MCSocialException(ex));
					}
				});

			}
		});
	}
}
