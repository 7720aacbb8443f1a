/*
 * Handles a button press in the history-clear dialog, branching on the value given at
 * construction. With 0 it shows the empty-history text and animation, shows a toast, deletes the
 * stored history from Paper, empties HistoryFragment's static list and refreshes it. Any other
 * value only dismisses the dialog.
 */
package ui.media;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import g.AllowAccessClickListener;
import io.paperdb.Paper;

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
                HistoryFragment.noHistoryText.setVisibility(View.VISIBLE);
                HistoryFragment.noHistoryAnim.setVisibility(View.VISIBLE);
                Toast.makeText(((HistoryFragment) owner.target).h(), "History Deleted", Toast.LENGTH_SHORT).show();
                // The key is deleted before refreshAdapter runs, so loadHistory reads nothing back
                // and hides the clear button.
                Paper.book().delete("history_key");
                HistoryFragment.historyList.clear();
                HistoryFragment.refreshAdapter();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
