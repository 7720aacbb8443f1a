package ui.media;

import android.content.DialogInterface;
import android.widget.Toast;

import g.AllowAccessClickListener;
import io.paperdb.Paper;

/**
 * When which is 0, the click clears the history. Any other value only dismisses the dialog.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final int which;
    public final AllowAccessClickListener owner;

    public ClearHistoryListener(AllowAccessClickListener allowAccessClickListener, int i) {
        which = i;
        owner = allowAccessClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0:
                HistoryFragment.noHistoryText.setVisibility(0);
                HistoryFragment.noHistoryAnim.setVisibility(0);
                AllowAccessClickListener allowAccessClickListener = owner;
                Toast.makeText(((HistoryFragment) allowAccessClickListener.target).h(), "History Deleted", 0).show();
                // The stored key is deleted before the reload, so refreshAdapter reads null and
                // the list comes back empty.
                Paper.book().delete("history_key");
                HistoryFragment.historyList.clear();
                ((HistoryFragment) allowAccessClickListener.target).h();
                HistoryFragment.refreshAdapter();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
