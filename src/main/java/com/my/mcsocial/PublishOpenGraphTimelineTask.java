/*
 * Runnable that passes its stored open graph request to the MCSFacebook singleton's
 * publishOpenGraphTimeline, with a new callback each time it runs.
 */
package com.my.mcsocial;

import com.my.mcsocial.MCSocialCpp.FacebookOpenGraphCallback;

/**
 * Facebook only. FacebookOpenGraphCallback reports both success and error.
 */
final class PublishOpenGraphTimelineTask implements Runnable {
	final MCSOpenGraphRequest request;

	PublishOpenGraphTimelineTask(MCSOpenGraphRequest feedRequest) {
		// No copy is made, so the caller's request object itself is published.
		request = feedRequest;
	}

	@Override
	public void run() {
		MCSFacebook.instance().publishOpenGraphTimeline(request, new FacebookOpenGraphCallback());
	}
}
