/*
 * Posts one request's JSON to the "api" path under the base URL and returns the answer's body
 * decoded as UTF-8. Connecting may wait up to 10 s and reading up to 20 s.
 */
package cn.fendedex.base.http.base.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.fendedex.base.BaseContext;

public class RequestEncoder {

    /**
     * Posts the request's JSON to the server and returns the body of its answer. Blocks: call it
     * off the main thread.
     */
    public static String encode(String json) throws IOException {
        // The base URL ends with "/", so the path is appended directly.
        HttpURLConnection conn = (HttpURLConnection) new URL(BaseContext.getBaseUrl() + "api").openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            // Any status other than 200, including other 2xx codes, is raised as an IOException
            // carrying the status.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                // `read` returns -1 at the end of the stream, and the loop also stops on 0.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            // Disconnecting in `finally` frees the connection on success and on every exception.
            conn.disconnect();
        }
    }
}
