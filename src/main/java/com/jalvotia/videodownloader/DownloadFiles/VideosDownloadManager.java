/*
 * Each start command builds a DownloadVideo from the intent extras and starts a new Worker thread
 * that holds the previous workerThread. The Worker first joins that old thread. It then clears the
 * shared stopRequested flag and loops: download, drop the video from QueuesFile, take the new top.
 * All workers share the static notifier, which gets each transfer's start, byte count and end.
 */
package com.jalvotia.videodownloader.DownloadFiles;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ui.DownloadNotifier;

/**
 * Downloads the video named by the start intent's extras (the top of the queue) into the Downloads
 * folder as name + "." + type, then the rest of the queue. A new start stops the running transfer:
 * the caller sets stopRequested, and the new worker waits for the old one before it begins.
 */
public class VideosDownloadManager extends Service {
    public static DownloadNotifier notifier;
    public static Thread workerThread;
    public static volatile boolean stopRequested;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without a link, including a null restart intent, starts nothing.
        if (intent == null || intent.getStringExtra("link") == null) {
            return START_NOT_STICKY;
        }
        if (notifier == null) {
            notifier = new DownloadNotifier(getApplicationContext());
        }
        DownloadVideo video = new DownloadVideo();
        video.link = intent.getStringExtra("link");
        video.name = intent.getStringExtra("name");
        video.type = intent.getStringExtra("type");
        video.size = intent.getStringExtra("size");
        video.page = intent.getStringExtra("page");
        video.website = intent.getStringExtra("website");
        video.chunked = intent.getBooleanExtra("chunked", false);
        // The old workerThread is read before the field is overwritten, which is how the new
        // worker finds the thread to wait for.
        workerThread = new Thread(new Worker(workerThread, video, getApplicationContext()), "Video Download Thread");
        workerThread.start();
        return START_NOT_STICKY;
    }

    /** Writes one video to Downloads; false when it failed or was stopped (the part is deleted). */
    public static boolean download(DownloadVideo video) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, video.name + "." + video.type);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(video.link).openConnection();
            if (video.page != null) {
                connection.setRequestProperty("Referer", video.page);
            }
            long total = connection.getContentLengthLong();
            // The server's length wins, and the size extra is only used when the server gives
            // none. A non-numeric size throws into the catch and fails the download.
            if (total < 0 && video.size != null) {
                total = Long.parseLong(video.size);
            }
            notifier.start(file.getName(), total);
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked after each read, so a stop takes effect within one 8192-byte buffer.
                    if (stopRequested) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    notifier.doneBytes += n;
                }
            } finally {
                connection.disconnect();
            }
            // A stop leaves the read loop without an error, so this check tells a stop from a
            // complete copy.
            if (!stopRequested) {
                notifier.finish(true);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifier.finish(false);
        }
        // Reached on both stop and exception, so no partial file is left in Downloads.
        file.delete();
        return false;
    }

    private static final class Worker implements Runnable {
        private final Thread previous;
        private final DownloadVideo video;
        private final Context context;

        Worker(Thread previous, DownloadVideo video, Context context) {
            this.previous = previous;
            this.video = video;
            this.context = context;
        }

        @Override
        public void run() {
            if (previous != null) {
                try {
                    // Waiting for the old thread keeps two transfers from using the notifier and
                    // the queue at once.
                    previous.join();
                } catch (InterruptedException e) {
                    return;
                }
            }
            // Cleared only after the old thread is done, so the flag that stopped the old thread
            // cannot also stop this one.
            stopRequested = false;
            DownloadVideo next = video;
            // A finished or failed video leaves the queue and the next top follows; a stopped one stays queued.
            while (next != null) {
                download(next);
                if (stopRequested) {
                    break;
                }
                QueuesFile queue = QueuesFile.load(context);
                queue.remove(next.link, next.name);
                queue.save(context);
                // Reloaded each round, so entries queued while this one ran are seen. The loop
                // ends when the queue is empty.
                next = queue.getTopVideo();
            }
        }
    }
}
