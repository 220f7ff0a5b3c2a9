package com.facebook;

import android.os.Bundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Facebook's Graph API server: an HTTP server on 127.0.0.1 that keeps the app
 * requests sent through the requests dialog (WebDialog), in the order sent, and answers
 *   GET /{version}/me/apprequests?access_token=T: the requests sent to the token's user, and
 *   DELETE /{version}/{requestId}?access_token=T: removes that request (404 for an unknown id).
 * A token that Tokens does not know answers HTTP 400.
 */
public final class GraphApiServer {

    /**
     * Who is signed in with an access token.
     */
    public interface Tokens {
        /**
         * The id of the user signed in with this token, or null when no user is.
         */
        String userId(String accessToken);
    }

    private static final List<Bundle> mRequests = new ArrayList<Bundle>();

    private GraphApiServer() {}

    /**
     * Starts a server on a free port of 127.0.0.1 and returns its address, "http://127.0.0.1:port".
     */
    public static String start(final Tokens tokens) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String[] path = exchange.getRequestURI().getPath().split("/");
                String userId = tokens.userId(token(exchange.getRequestURI().getRawQuery()));
                String method = exchange.getRequestMethod();
                if (userId == null) {
                    answer(exchange, 400, "{\"error\":{\"message\":\"Invalid OAuth access token.\"}}");
                } else if (method.equals("GET") && path.length == 4 && path[2].equals("me") && path[3].equals("apprequests")) {
                    answer(exchange, 200, requestsTo(userId));
                } else if (method.equals("DELETE") && path.length == 3 && remove(path[2])) {
                    answer(exchange, 200, "{\"success\":true}");
                } else {
                    answer(exchange, 404, "{\"error\":{\"message\":\"Unknown path components\"}}");
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Keeps a request sent through the requests dialog: its parameters and its id.
     */
    public static synchronized void addRequest(String requestId, Bundle params) {
        Bundle request = new Bundle(params);
        request.putString("id", requestId);
        mRequests.add(request);
    }

    private static synchronized boolean remove(String requestId) {
        for (Bundle request : mRequests) {
            if (requestId.equals(request.getString("id"))) {
                return mRequests.remove(request);
            }
        }
        return false;
    }

    private static synchronized String requestsTo(String userId) {
        JSONArray data = new JSONArray();
        for (Bundle request : mRequests) {
            String to = request.getString("to");
            if (to != null && Arrays.asList(to.split("\\s*,\\s*")).contains(userId)) {
                JSONObject item = new JSONObject();
                for (String key : new String[] {"id", "message", "data", "title"}) {
                    try {
                        item.put(key, request.getString(key));
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                data.put(item);
            }
        }
        return "{\"data\":" + data + "}";
    }

    private static String token(String query) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("access_token=")) {
                    return URLDecoder.decode(pair.substring("access_token=".length()), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
