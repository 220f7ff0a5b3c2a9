/*
 * Checks that MCSocialImageLoader.downloadImage reports each image to native code as the platform,
 * the URL and the image bytes in Base64, and reports an empty string when the image can't be read.
 * Each test serves a fixed body from a local HttpServer that is started in setUp and stopped in
 * tearDown.
 */
package com.my.mcsocial;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Base64;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.natives.NativeRecorder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Image downloads, against a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialDownloadTest {
	/**
	 * The body is non-ASCII text encoded as UTF-8, so the byte count differs from the character
	 * count and the Base64 check covers the raw bytes.
	 */
	private static final byte[] BODY = "gift \u2713".getBytes(java.nio.charset.StandardCharsets.UTF_8);

	private HttpServer server;

	private String base;

	@Before
	public void setUp() throws IOException {
		// Clearing the recorder means only calls made by the current test can match.
		NativeRecorder.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
		// Port 0 lets the system pick a free port; the real port is read back once the server has
		// started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Any other path answers 404.
		server.createContext("/data", exchange -> {
			// The declared length is the byte length of BODY, so the client reads exactly that
			// many bytes.
			exchange.sendResponseHeaders(200, BODY.length);
			exchange.getResponseBody().write(BODY);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		// A delay of 0 stops the server at once, so each test gets its own fresh server and port.
		server.stop(0);
	}

	@Test
	public void downloadedImageReachesNativeAsBase64() throws InterruptedException {
		// The expected arguments are the platform, the exact URL passed in, and the standard
		// Base64 of the served bytes.
		MCSocialImageLoader.downloadImage(MCSocial.VKONTAKTE, base + "/data");
		assertEquals(Arrays.asList(MCSocial.VKONTAKTE, base + "/data",
				Base64.getEncoder().encodeToString(BODY)), MCSocialCppTest.await("onImageDownloaded"));
	}

	@Test
	public void missingGamesImageGivesEmptyString() throws InterruptedException {
		// The file URL names a path that doesn't exist, so the read fails and the third argument
		// is expected to be empty.
		String url = "file:///no/such/avatar.png";
		MCSocialImageLoader.downloadImage(MCSocial.GOOGLE_GAMES, url);
		assertEquals(Arrays.asList(MCSocial.GOOGLE_GAMES, url, ""), MCSocialCppTest.await("onImageDownloaded"));
	}
}
