// Stand-in for androidx.core.app.NotificationCompat.Builder under its shrunk name (the fields the app sets).
package a0;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class q_2 {
    private final Context context;
    /** priority */
    public int h;
    /** custom content view */
    public RemoteViews m;
    /** custom big content view */
    public RemoteViews n;
    /** channel id */
    public String o;
    /** the notification's template (icon, when) */
    public final Notification q = new Notification();
    /** silent */
    public boolean r;

    public q_2(Context context, String channelId) {
        this.context = context;
        this.o = channelId;
        q.when = System.currentTimeMillis();
    }

    /** build */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, o)
                .setSmallIcon(q.icon)
                .setWhen(q.when)
                .setPriority(h);
        if (m != null) {
            builder.setCustomContentView(m);
        }
        if (n != null) {
            builder.setCustomBigContentView(n);
        }
        if (r) {
            builder.setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        }
        return builder.build();
    }
}
