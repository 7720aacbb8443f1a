// Stand-in for the Mobile Ads debug dialog's Share button.
package app.bookmark;

import android.content.DialogInterface;
import android.content.Intent;

import app.support.DebugDialogHelper;

public final class ShareListener implements DialogInterface.OnClickListener {

    public final DebugDialogHelper owner;
    public final String text;

    public ShareListener(DebugDialogHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    /** Shares the debug text. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        owner.context.startActivity(Intent.createChooser(intent, "Share"));
    }
}
