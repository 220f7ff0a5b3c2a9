package com.my.mcsocial;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls; run them off the main thread. A non-2xx answer is an IOException.
 */
public final class HttpUtils {
	private HttpUtils() {
	}

	/**
	 * The answer's body, read as UTF-8.
	 */
	public static String get(String url) throws IOException {
		return request(url, "GET");
	}

	public static void delete(String url) throws IOException {
		request(url, "DELETE");
	}

	private static String request(String url, String method) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method);
			int code = connection.getResponseCode();
			// The URL is left out of the message: it carries the access token.
			if (code < 200 || code > 299) {
				throw new IOException(method + " failed with HTTP " + code);
			}
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = input.read(buffer)) > 0) {
				body.write(buffer, 0, read);
			}
			input.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
