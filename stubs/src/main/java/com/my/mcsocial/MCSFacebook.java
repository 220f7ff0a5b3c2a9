package com.my.mcsocial;

import com.facebook.GraphApiServer;

import java.io.IOException;

/**
 * Stand-in for the MCSocial library's Facebook network: the sign-in and calls of StandInSocial,
 * and Open Graph timeline actions, each given a new request id. Its first login starts the Graph
 * API stand-in (GraphApiServer), which knows the current sign-in's token, and points FacebookHelper
 * at it.
 */
public class MCSFacebook extends StandInSocial {
	private static final MCSFacebook mInstance = new MCSFacebook();

	private static boolean mGraphStarted;

	private MCSFacebook() {
		super(FACEBOOK);
	}

	public static MCSFacebook instance() {
		return mInstance;
	}

	@Override
	public void login(LoginCallback callback) {
		synchronized (MCSFacebook.class) {
			if (!mGraphStarted) {
				try {
					System.setProperty(FacebookHelper.GRAPH_URL_PROPERTY, GraphApiServer.start(new GraphApiServer.Tokens() {
						@Override
						public String userId(String accessToken) {
							MCSAuthInfo authInfo = getAuthInfo();
							return authInfo != null && authInfo.accessToken().equals(accessToken) ? player().userId() : null;
						}
					}));
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
				mGraphStarted = true;
			}
		}
		super.login(callback);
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
