// Stand-in for the Mobile Ads volley HTTP stack (HttpURLConnection).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class i_2 {

    public o4_2 a(q4_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.f).openConnection();
        try {
            // Only the method is set: no headers, timeouts or body are sent, unlike volley's
            // HurlStack.
            connection.setRequestMethod(request.d == 1 ? "POST" : "GET");
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : in.readAllBytes();
            return new o4_2(code, data);
        } finally {
            connection.disconnect();
        }
    }
}
