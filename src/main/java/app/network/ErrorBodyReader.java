/*
 * Wraps an HttpURLConnection to turn a failed response into readable text. readErrorBody first
 * checks the status code, then builds a message from the URL, the code and the error stream. close
 * disconnects the connection, so the reader fits try-with-resources.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ErrorBodyReader implements Closeable {
    public final HttpURLConnection connection;

    public ErrorBodyReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a description including the error body.
    public final String readErrorBody() {
        try {
            // If reading the code fails here, the exception is dropped and the message build below
            // tries again; a second failure lands in the outer catch.
            int responseCode = connection.getResponseCode();
            // Integer division maps 200–299 to 2, so 204 returns null while 304 or 404 go on to
            // build the message.
            if (responseCode / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Unable to fetch ");
            stringBuilder.append(connection.getURL());
            stringBuilder.append(". Failed with ");
            stringBuilder.append(connection.getResponseCode());
            stringBuilder.append("\n");
            // A response with no body, such as a redirect or not-modified, has no error stream.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                return stringBuilder.toString();
            }

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder bodyBuilder = new StringBuilder();
                String line;
                // readLine drops line terminators, so each line gets '\n' back and a non-empty
                // body always ends with one.
                while ((line = bufferedReader.readLine()) != null) {
                    bodyBuilder.append(line);
                    bodyBuilder.append('\n');
                }
                stringBuilder.append(bodyBuilder.toString());
                return stringBuilder.toString();
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        } catch (IOException e) {
            logging.LogHelper.warning("get error failed ", e);
            // Callers get the exception's message, which may itself be null.
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
