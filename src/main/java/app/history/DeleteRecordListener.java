/*
 * Dialog click handler that deletes one history row from the database and then rebuilds the list
 * the activity shows. The row is found by the position stored at construction, so the records list
 * must still hold the row the user picked when the dialog is clicked.
 */
package app.history;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotia.videodownloader.HistoryFiles.HistoryActivity;

import java.util.ArrayList;

import app.adapters.MultiViewAdapter;

public final class DeleteRecordListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final ArrayList records;
    public final int position;

    public DeleteRecordListener(HistoryActivity activity, ArrayList records, int position) {
        this.activity = activity;
        this.records = records;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so any dialog button wired to this listener deletes the
        // row.
        String[] args = {String.valueOf(((HistoryEntry) records.get(position)).rowId)};
        SQLiteDatabase db = activity.historyStore.getWritableDatabase();
        db.delete("MAIN_TABLE", "COL_ID=?", args);
        db.close();
        // The list is reloaded from the store rather than edited in place, so the shown list
        // matches the database after the delete.
        activity.historyList = activity.historyStore.getAllHistory();
        activity.historyAdapter = new MultiViewAdapter(activity, activity.historyList, activity.activityRef);
        activity.historyRecycler.setAdapter(activity.historyAdapter);
    }
}
