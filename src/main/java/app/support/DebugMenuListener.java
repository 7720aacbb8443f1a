/*
 * Click listener for the debug menu that compares the clicked position against five indices fixed
 * at construction. The info entry shows a dialog listing the owner's debug query parameters.
 * Creative preview and troubleshooting queue DebugTask 0 and 2 on wq.a. Upload and share queue
 * DebugTask 4 or 3 directly on wq.e when owner.settings.f() is true; otherwise they run a
 * DebugActionTask on wq.a, which either starts an ad load or queues DebugTask 5 or 1 on wq.e.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.wq;

import app.bookmark.ShareListener;
import services.AppServices;

import java.util.HashMap;

/** Handles debug mode selection. */
public final class DebugMenuListener implements DialogInterface.OnClickListener {

    public final DebugDialogHelper owner;
    /**
     * Indices are checked in the order info, creative, troubleshoot, upload, share, so if two are
     * equal the earlier branch wins; a position that matches none does nothing.
     */
    public final int infoIndex;
    public final int creativeIndex;
    public final int troubleshootIndex;
    public final int uploadIndex;
    public final int shareIndex;

    public DebugMenuListener(DebugDialogHelper owner,
                      final int infoIndex,
                      final int creativeIndex,
                      final int troubleshootIndex,
                      final int uploadIndex,
                      final int shareIndex) {

        this.owner = owner;
        this.infoIndex = infoIndex;
        this.creativeIndex = creativeIndex;
        this.troubleshootIndex = troubleshootIndex;
        this.uploadIndex = uploadIndex;
        this.shareIndex = shareIndex;
    }

    /** Handles clicks. */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        DebugDialogHelper owner = this.owner;

        if (which == infoIndex) {
            Context context = owner.context;

            // The dialog is built only from an Activity context; any other context just logs and
            // returns.
            if (!(context instanceof Activity)) {
                oq.f("Can not create dialog without Activity Context");
                return;
            }

            // Works as a flag that stays 0 unless the formatted text is non-empty, in which case
            // the fallback message is not used.
            int index = 0;
            String info = owner.debugInfo;
            if (!TextUtils.isEmpty(info)) {
                // Each '+' is replaced with %20 before parsing, so parseQuery reads it as an
                // encoded space instead of a literal plus.
                Uri uri = new Uri.Builder()
                        .encodedQuery(info.replaceAll("\\+", "%20"))
                        .build();
                StringBuilder builder = new StringBuilder();

                DialogUtils dialogUtils = AppServices.INSTANCE.dialogUtils;
                HashMap<String, String> parameters = dialogUtils.parseQuery(uri);
                // Each parameter becomes "name = value" followed by a blank line, in HashMap
                // iteration order rather than query order; trim then removes the last blank line.
                for (String parameter : parameters.keySet()) {
                    builder.append(parameter)
                            .append(" = ")
                            .append(parameters.get(parameter))
                            .append("\n\n");
                }

                info = builder.toString().trim();
                if (!TextUtils.isEmpty(info)) {
                    index = 1;
                }

            }

            if (index == 0) {
                info = "No debug information";
            }

            DialogUtils dialogUtils = AppServices.INSTANCE.dialogUtils;
            AlertDialog.Builder builder = dialogUtils.createAlertBuilder(context);
            builder.setMessage(info);
            builder.setTitle("Ad Information");
            // Share receives the final text, which is either the parameter list or "No debug
            // information".
            builder.setPositiveButton("Share", new ShareListener(owner, info));
            builder.setNegativeButton("Close", DialogCloseListener.INSTANCE);
            builder.create().show();

        } else if (which == creativeIndex) {

            oq.b("Debug mode [Creative Preview] selected.");
            wq.a.execute(new DebugTask(owner, 0));

        } else if (which == troubleshootIndex) {

            oq.b("Debug mode [Troubleshooting] selected.");
            wq.a.execute(new DebugTask(owner, 2));

        } else if (which == uploadIndex) {

            // wq.e runs the DebugTask itself, while wq.a only runs the readiness check, which then
            // posts to wq.e.
            vq executor = wq.e;
            vq alternate = wq.a;

            ja0 settings = owner.settings;
            // When f() is true, the readiness check is skipped and DebugTask 4 is queued at once.
            if (settings.f()) {
                executor.execute(new DebugTask(owner, 4));
            } else {
                alternate.execute(new DebugActionTask(owner, executor, 1));
            }

        } else if (which == shareIndex) {

            vq executor = wq.e;
            vq alternate = wq.a;

            ja0 settings = owner.settings;
            // Same split as upload: DebugTask 3 runs directly, or a mode 0 DebugActionTask is run
            // first and later queues DebugTask 1.
            if (settings.f()) {
                executor.execute(new DebugTask(owner, 3));
            } else {
                alternate.execute(new DebugActionTask(owner, executor, 0));
            }

        }
    }

}
