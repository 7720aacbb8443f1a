/*
 * Keeps the download notification current with a self-rescheduling loop. start records the file
 * and size and posts progressTask on the main looper. progressTask calls showProgress, which posts
 * progressTask again one second later for as long as running is true. finish clears running,
 * removes the pending post and notifies under the same id, so the outcome replaces the progress
 * notification. The methods are synchronized because start comes from the worker thread while the
 * loop runs on the main thread. doneBytes is volatile so its changes are seen across threads.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The download's notification, id 77777. While a file downloads, progressTask runs on handler
 * every second and shows how much of it has arrived; finish replaces it with the outcome.
 */
public final class DownloadNotifier {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final NotificationManager notificationManager;
    /** A consent_sdk.g_2 of kind 13, which calls showProgress. */
    public Runnable progressTask;
    public String fileName;
    public long totalBytes;
    public volatile long doneBytes;
    public boolean running;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The system keeps one channel per id, so building several notifiers reuses the
        // "downloads" channel.
        notificationManager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        this.progressTask = new com.google.android.gms.internal.consent_sdk.g_2(this, 13);
    }

    /** Called by the worker thread when the transfer starts; a total of -1 is unknown. */
    public synchronized void start(String fileName, long totalBytes) {
        this.running = true;
        this.fileName = fileName;
        this.totalBytes = totalBytes;
        // Resets the count so a second download does not start from the previous one's total.
        this.doneBytes = 0;
        handler.post(progressTask);
    }

    public synchronized void showProgress() {
        // A post still queued after finish lands here and ends the loop without notifying.
        if (!running) {
            return;
        }
        Notification.Builder builder = new Notification.Builder(context, "downloads")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(fileName)
                .setOngoing(true);
        // With a known total the bar is determinate: 512 of 2048 bytes shows 25%. A total of 0 or
        // -1 falls through to an indeterminate bar showing the raw byte count.
        if (totalBytes > 0) {
            builder.setContentText(doneBytes * 100 / totalBytes + "%").setProgress(100, (int) (doneBytes * 100 / totalBytes), false);
        } else {
            builder.setContentText(doneBytes + " bytes").setProgress(0, 0, true);
        }
        notificationManager.notify(77777, builder.build());
        handler.postDelayed(progressTask, 1000);
    }

    /** Ends the progress: the notification then only tells whether the file arrived. */
    public synchronized void finish(boolean done) {
        running = false;
        // Removing the queued post keeps a late progress update from overwriting the final
        // notification.
        handler.removeCallbacks(progressTask);
        notificationManager.notify(77777, new Notification.Builder(context, "downloads")
                .setSmallIcon(done ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setContentTitle(fileName)
                .setContentText(done ? "Download complete" : "Download failed")
                .setAutoCancel(true)
                .build());
    }
}
