/*
 * Queries the MediaStore video table on a background thread and passes the result to a grid on the
 * UI thread. The constructor used fixes the mode and what target holds: a Context for the folder
 * scan, or a holder whose target field is the FolderVideosFragment for the single-folder list.
 * doInBackground keeps only rows that have a duration and whose file exists. onPostExecute passes
 * that list to showResults, which builds the matching adapter.
 */
package ui.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.FolderListAdapter;
import app.adapters.FolderVideosAdapter;
import com.google.android.gms.internal.measurement.y1_2;
import com.jalvotia.videodownloader.Models.MediaFiles;

import java.io.File;
import java.util.ArrayList;

// Mode 0 lists the videos of one folder for FolderVideosFragment,
// mode 1 lists all videos and collects their folders for FoldersFragment.
public final class VideoLoader extends AsyncTask {
    /**
     * doInBackground, showResults and onPostExecute all branch on this value; any value other than
     * 0 takes the folder-scan path.
     */
    public final int mode;
    /**
     * Used by doInBackground in both modes. In mode 0 it is the FolderVideosFragment that supplies
     * the sort preference and runs the query; in mode 1 it is the FoldersFragment whose lists are
     * filled.
     */
    public final Fragment owner;
    public final Object target;

    public VideoLoader(FoldersFragment foldersFragment, Context context) {
        mode = 1;
        owner = foldersFragment;
        target = context;
    }

    public VideoLoader(FolderVideosFragment folderVideosFragment, com.google.gson.internal.e_2 holder) {
        mode = 0;
        owner = folderVideosFragment;
        target = holder;
    }

    public final void showResults(ArrayList files) {
        switch (mode) {
            case 0:
                com.google.gson.internal.e_2 holder = (com.google.gson.internal.e_2) this.target;
                // In mode 0 nothing on screen changes when the holder is null or the list is null
                // or empty, so the grid keeps its previous adapter.
                if (holder != null) {
                    if (files != null) {
                        if (!files.isEmpty()) {
                            // The fragment to fill comes from the holder's target, not from owner.
                            FolderVideosFragment folderVideosFragment = (FolderVideosFragment) holder.target;
                            // The fragment keeps the same list object that the adapter's static
                            // field then points to.
                            folderVideosFragment.videoFiles = files;
                            // FolderVideosAdapter reads its files and context from static fields,
                            // so both are assigned before the adapter is created and attached.
                            FolderVideosAdapter.mediaFiles = folderVideosFragment.videoFiles;
                            FolderVideosAdapter.appContext = folderVideosFragment.f();
                            FolderVideosAdapter folderVideosAdapter = new FolderVideosAdapter();
                            folderVideosAdapter.history = new ArrayList();
                            folderVideosAdapter.displayMode = 0;
                            folderVideosAdapter.listener = folderVideosFragment;
                            FolderVideosFragment.videoAdapter = folderVideosAdapter;
                            folderVideosFragment.recyclerView.setAdapter(folderVideosAdapter);
                            folderVideosFragment.recyclerView.setLayoutManager(new GridLayoutManager(folderVideosFragment.h(), 4));
                            FolderVideosFragment.videoAdapter.d();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onPostExecute(files);
                FoldersFragment foldersFragment = (FoldersFragment) this.owner;
                // The empty text shows only when no videos were found. Mode 1's background step
                // always returns a list, so files is not null here.
                foldersFragment.noVideoText.setVisibility(files.size() != 0 ? View.GONE : View.VISIBLE);
                // The adapter reads the folder lists filled during doInBackground. They are
                // complete here because onPostExecute runs after the background step has returned.
                foldersFragment.adapter = new FolderListAdapter(foldersFragment.folderPaths, foldersFragment.h(), foldersFragment.folderSizes, 1);
                foldersFragment.recyclerView.setLayoutManager(new GridLayoutManager(foldersFragment.h(), 4));
                foldersFragment.recyclerView.setAdapter(foldersFragment.adapter);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                // A mode 0 loader must be started with a String array whose first entry is the
                // folder name.
                String folderName = ((String[]) objArr)[0];
                ArrayList files = new ArrayList();
                FolderVideosFragment folderVideosFragment = (FolderVideosFragment) owner;
                // When f() returns null the query is skipped and an empty list comes back.
                if (folderVideosFragment.f() != null) {
                    // The saved sort key picks the order. sortName sorts by name ascending,
                    // sortSize puts the largest first and sortDate the newest first. Any other
                    // value, including the default "abed", puts the longest duration first.
                    String sort = folderVideosFragment.f().getSharedPreferences("my pref", Context.MODE_PRIVATE).getString("sort", "abed");
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String sortOrder = sort.equals("sortName") ? "_display_name ASC" : sort.equals("sortSize") ? "_size DESC" : sort.equals("sortDate") ? "date_added DESC" : "duration DESC";
                    String[] selectionArgs = {y1_2.A("%", folderName, "%")};
                    // The selection matches videos by their _data path against the single argument
                    // in selectionArgs.
                    Cursor cursor = folderVideosFragment.h().getContentResolver().query(uri, null, "_data like?", selectionArgs, sortOrder);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // Every column is read as a String, so numeric columns such as _size
                            // and duration arrive as text and are stored that way in MediaFiles.
                            String id = cursor.getString(cursor.getColumnIndex("_id"));
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            String size = cursor.getString(cursor.getColumnIndex("_size"));
                            String duration = cursor.getString(cursor.getColumnIndex("duration"));
                            String data = cursor.getString(cursor.getColumnIndex("_data"));
                            String dateAdded = cursor.getString(cursor.getColumnIndex("date_added"));
                            // Rows without a duration are skipped, as are rows whose file is gone.
                            if (duration != null) {
                                MediaFiles mediaFiles = new MediaFiles(id, title, displayName, size, duration, data, dateAdded);
                                if (new File(data).exists()) {
                                    files.add(mediaFiles);
                                }
                            }
                        }
                        cursor.close();
                    }
                }
                return files;
            default:
                ArrayList allFiles = new ArrayList();
                // A SecurityException thrown here is swallowed and the videos collected so far are
                // returned, so a denied read permission ends as an empty or partial list.
                try {
                    Cursor cursor = ((Context) target).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                String id = cursor.getString(cursor.getColumnIndex("_id"));
                                String title = cursor.getString(cursor.getColumnIndex("title"));
                                String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                                String size = cursor.getString(cursor.getColumnIndex("_size"));
                                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                                String data = cursor.getString(cursor.getColumnIndex("_data"));
                                String dateAdded = cursor.getString(cursor.getColumnIndex("date_added"));
                                File file = new File(data);
                                // A row counts only if it has a duration and its file exists, and
                                // the same test decides whether its folder is recorded.
                                if (duration != null && file.exists()) {
                                    allFiles.add(new MediaFiles(id, title, displayName, size, duration, data, dateAdded));
                                    // The folder is the path up to the last slash, so
                                    // /sdcard/Movies/clip.mp4 gives /sdcard/Movies.
                                    String folder = data.substring(0, data.lastIndexOf("/"));
                                    FoldersFragment foldersFragment = (FoldersFragment) owner;
                                    // Each folder path is kept once, with the size of its newest
                                    // video at the same index. contains() scans the whole list for
                                    // every video.
                                    if (!foldersFragment.folderPaths.contains(folder)) {
                                        foldersFragment.folderPaths.add(folder);
                                        foldersFragment.folderSizes.add(size);
                                    }
                                }
                            }
                        } finally {
                            // The cursor is closed even if reading a row throws.
                            cursor.close();
                        }
                    }
                } catch (SecurityException unused) {
                }
                return allFiles;
        }
    }

    /**
     * Both branches make the same call; the mode is checked inside showResults.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                showResults((ArrayList) obj);
                return;
            default:
                showResults((ArrayList) obj);
                return;
        }
    }
}
