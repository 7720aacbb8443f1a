/*
 * Builds a short text about a found video by asking its server for headers and adding where the
 * video was found. The network call blocks, so a must run off the main thread.
 */
package com.google.gson.internal;

import android.content.Context;
import android.text.format.Formatter;

import java.net.HttpURLConnection;
import java.net.URL;

import app.browser.ListItem;

/**
 * App code under this library name: reads a found video's details (what its server says of it, and
 * where it was found) for the found-videos panel.
 */
public final class c_2 {

    /** The details text, or the failure's message when the server does not answer. */
    public String a(Context context, ListItem item) {
        StringBuilder details = new StringBuilder();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(item.link).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getContentType opens the connection, so a refused or timed-out request throws here
            // and jumps to the Unavailable text; the Link and Page lines are still added.
            details.append("Type: ").append(connection.getContentType());
            long length = connection.getContentLengthLong();
            // The length is -1 when the server gives none, and the Size line is then left out.
            if (length >= 0) {
                details.append("\nSize: ").append(Formatter.formatFileSize(context, length));
            }
            String modified = connection.getHeaderField("Last-Modified");
            if (modified != null) {
                details.append("\nModified: ").append(modified);
            }
            connection.disconnect();
        } catch (Exception e) {
            details.append("Unavailable: ").append(e.getMessage());
        }
        details.append("\nLink: ").append(item.link);
        details.append("\nPage: ").append(item.page);
        return details.toString();
    }
}
