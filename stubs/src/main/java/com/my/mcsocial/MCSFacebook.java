package com.my.mcsocial;

/**
 * Stand-in for the MCSocial library's Facebook network: the sign-in and calls of StandInSocial,
 * and Open Graph timeline actions, each given a new request id.
 */
public class MCSFacebook extends StandInSocial {
	private static final MCSFacebook sInstance = new MCSFacebook();

	private MCSFacebook() {
		super(FACEBOOK);
	}

	public static MCSFacebook instance() {
		return sInstance;
	}

	public static class ExternalSDK extends StandInSocial.ExternalSDK {
	}

	public interface OpenGraphCallback {
		void onSuccess(MCSOpenGraphRequest request);

		void onError(MCSocialException error);
	}

	public void publishOpenGraphTimeline(MCSOpenGraphRequest request, OpenGraphCallback callback) {
		MCSocialException ex = error();
		if (ex != null) {
			callback.onError(ex);
			return;
		}
		request.requestId = newId();
		callback.onSuccess(request);
	}
}
