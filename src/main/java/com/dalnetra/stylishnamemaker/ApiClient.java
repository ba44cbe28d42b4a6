package com.dalnetra.stylishnamemaker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests an endpoint of the catalog server on the caller's thread and reports the status code and
 * the reply text to a ResponseCallback.
 */
public final class ApiClient {
    /**
     * The catalog server's base address, ending in "/". The system property catalog.url points it
     * at another server, such as the stand-in on this machine.
     */
    public static String baseUrl = System.getProperty("catalog.url", "http://appcatalog.example/");

    private ApiClient() {
    }

    /**
     * Reports a 2xx reply through onSuccess, and any other reply or a failed connection (status 0)
     * through onFailure. The first and third arguments are kept in the callers' form; the request
     * is a plain GET.
     */
    public static void request(String extra, String endpoint, boolean flag, ResponseCallback callback) {
        int status = 0;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + endpoint).openConnection();
            try {
                status = connection.getResponseCode();
                InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? "" : new String(readAll(in), "UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            callback.onFailure(status, String.valueOf(e.getMessage()));
            return;
        }
        if (status / 100 == 2) {
            callback.onSuccess(status, body);
        } else {
            callback.onFailure(status, body);
        }
    }

    /**
     * Reads a stream to its end and closes it.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
