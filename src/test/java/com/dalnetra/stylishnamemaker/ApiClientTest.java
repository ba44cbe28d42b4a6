/*
 * Checks how ApiClient.request reports an HTTP exchange to a ResponseCallback. A local JDK
 * HttpServer answers 200 on /ok and 500 on any other path, and the tests read back the status code
 * and which callback method ran. Each assertion comes straight after its request call, so the
 * tests rely on the callback having run before request returns.
 */
package com.dalnetra.stylishnamemaker;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

public class ApiClientTest {
    /**
     * These one-element arrays let the anonymous callback store its results where the test methods
     * can read them afterwards.
     */
    private final int[] status = new int[1];
    private final String[] outcome = new String[1];

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(int statusCode, String result) {
            status[0] = statusCode;
            outcome[0] = "success";
        }

        @Override
        public void onFailure(int statusCode, String result) {
            status[0] = statusCode;
            outcome[0] = "failure";
        }
    };

    @Test
    public void onlyA2xxReplyIsASuccess() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, -1);
            exchange.close();
        });
        server.start();
        try {
            // Port 0 above makes the OS pick a free port, and baseUrl is pointed at it so that the
            // relative path "ok" resolves to /ok on this server.
            ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ApiClient.request("", "ok", false, callback);
            assertEquals("success", outcome[0]);
            assertEquals(200, status[0]);
            ApiClient.request("", "broken", false, callback);
            assertEquals("failure", outcome[0]);
            assertEquals(500, status[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRefusedConnectionIsAFailureWithStatusZero() throws Exception {
        int port;
        // The socket is opened only to learn a free port and is closed at once, so nothing listens
        // there and the connection is refused; the test expects that to arrive as a failure with
        // status 0.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiClient.baseUrl = "http://127.0.0.1:" + port + "/";
        ApiClient.request("", "unique_collection_spalsh-1/3", false, callback);
        assertEquals("failure", outcome[0]);
        assertEquals(0, status[0]);
    }
}
