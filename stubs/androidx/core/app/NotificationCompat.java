// Stand-in for androidx.core.app.NotificationCompat: its Builder (the fields the app sets).
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {

    public static class Builder {
        private final Context context;
        public int mPriority;
        public RemoteViews mContentView;
        public RemoteViews mBigContentView;
        public String mChannelId;
        /** the notification's template (icon, when) */
        public final Notification mNotification = new Notification();
        public boolean mSilent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only the icon, when, priority, custom views and silent group carry over; AndroidX's
            // build also copies the template's flags, sound and other fields.
            Notification.Builder builder = new Notification.Builder(context, mChannelId)
                    .setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setPriority(mPriority);
            if (mContentView != null) {
                builder.setCustomContentView(mContentView);
            }
            if (mBigContentView != null) {
                builder.setCustomBigContentView(mBigContentView);
            }
            if (mSilent) {
                builder.setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
            }
            return builder.build();
        }
    }
}
