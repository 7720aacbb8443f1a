/*
 * Button handler for the history screen whose behaviour is fixed by the action code given at
 * construction. It works through state owned by the activity it holds: the store, the history
 * list, the adapter, the recycler and the empty-state text. After a wipe it replaces the list and
 * adapter instead of changing them.
 */
package app.history;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.videodownloader.HistoryFiles.HistoryActivity;

import app.adapters.MultiViewAdapter;

/**
 * Action 0 goes back. Any other action wipes all history and rebuilds the list.
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final int action;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (action){
            case 0:{
                activity.onBackPressed();
                break;
            }
            default:{
                Toast.makeText(activity, "Clciked", Toast.LENGTH_SHORT).show();
                SQLiteDatabase db = activity.historyStore.getWritableDatabase();
                // Removes every row of MAIN_TABLE in one statement, with no condition.
                db.execSQL("DELETE from MAIN_TABLE ");
                // The visibility check uses whatever the store returns after the delete. For
                // example, size 0 shows the empty-state text and size 3 hides it.
                activity.historyList = activity.historyStore.getAllHistory();
                if (activity.historyList.size() >0){
                    activity.noHistoryText.setVisibility(View.GONE);
                }else {
                    activity.noHistoryText.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for the new list object and attached, because the old
                // adapter still refers to the list it was given.
                activity.historyAdapter = new MultiViewAdapter(activity, activity.historyList, activity.activityRef);
                activity.historyRecycler.setAdapter(activity.historyAdapter);
              break;
            }
        }

    }
}
