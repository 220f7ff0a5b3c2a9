package com.my.mcsocial;

import java.util.HashMap;
import java.util.Map;

/**
 * A Facebook Open Graph action (or gift request) with its parameters by name; requestId is set
 * once the request has been sent.
 */
public class MCSOpenGraphRequest {
	final String action;

	private final Map<String, Object> mParams = new HashMap<String, Object>();

	String requestId;

	public MCSOpenGraphRequest(String action) {
		this.action = action;
	}

	/**
	 * The parameters, to fill before sending.
	 */
	public Map<String, Object> getParams() {
		return mParams;
	}

	public String getRequestId() {
		return requestId;
	}
}
