package ui.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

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
    public final int mode;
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

    /**
     * Runs on the main thread with the loader's result. Mode 0 swaps the list in only when the
     * holder is set and the list is non-empty, so a null or empty result leaves the current list
     * on screen.
     */
    public final void showResults(ArrayList files) {
        switch (mode) {
            case 0:
                com.google.gson.internal.e_2 holder = (com.google.gson.internal.e_2) this.target;
                if (holder != null) {
                    if (files != null) {
                        if (!files.isEmpty()) {
                            FolderVideosFragment folderVideosFragment = (FolderVideosFragment) holder.d;
                            folderVideosFragment.videoFiles = files;
                            // FolderVideosAdapter reads its files and context from static fields,
                            // so both are assigned before the adapter is created and attached.
                            Object previousFiles = FolderVideosAdapter.mediaFiles;
                            FolderVideosAdapter.mediaFiles = folderVideosFragment.videoFiles;
                            FolderVideosAdapter.appContext = folderVideosFragment.f();
                            FolderVideosAdapter folderVideoAdapter3 = new FolderVideosAdapter();
                            folderVideoAdapter3.history = new ArrayList();
                            folderVideoAdapter3.displayMode = 0;
                            folderVideoAdapter3.listener = folderVideosFragment;
                            FolderVideosFragment.videoAdapter = folderVideoAdapter3;
                            folderVideosFragment.recyclerView.setAdapter(folderVideoAdapter3);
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
                // Visibility 8 is GONE and 0 is VISIBLE, so the empty text shows only when no
                // videos were found. Mode 1's background step always returns a list, so files is
                // not null here.
                foldersFragment.noVideoText.setVisibility(files.size() != 0 ? 8 : 0);
                ArrayList arrayList = foldersFragment.folderPaths;
                Context h = foldersFragment.h();
                ArrayList arrayList2 = foldersFragment.folderNames;
                foldersFragment.adapter = new FolderListAdapter(arrayList, h, arrayList2, 1);
                foldersFragment.recyclerView.setLayoutManager(new GridLayoutManager(foldersFragment.h(), 4));
                foldersFragment.recyclerView.setAdapter(foldersFragment.adapter);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                String str = ((String[]) objArr)[0];
                ArrayList arrayList = new ArrayList();
                FolderVideosFragment folderVideosFragment = (FolderVideosFragment) owner;
                if (folderVideosFragment.f() != null) {
                    // Any stored sort value other than the three names below falls through to
                    // "duration DESC", including the default "abed".
                    String string = folderVideosFragment.f().getSharedPreferences("my pref", 0).getString("sort", "abed");
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String str2 = string.equals("sortName") ? "_display_name ASC" : string.equals("sortSize") ? "_size DESC" : string.equals("sortDate") ? "date_added DESC" : "duration DESC";
                    String[] strArr = {y1_2.A("%", str, "%")};
                    // The selection matches videos by their _data path against the single argument
                    // in strArr.
                    Cursor query = folderVideosFragment.h().getContentResolver().query(uri, null, "_data like?", strArr, str2);
                    if (query != null) {
                        while (query.moveToNext()) {
                            String string2 = query.getString(query.getColumnIndex("_id"));
                            String string3 = query.getString(query.getColumnIndex("title"));
                            String string4 = query.getString(query.getColumnIndex("_display_name"));
                            String string5 = query.getString(query.getColumnIndex("_size"));
                            String string6 = query.getString(query.getColumnIndex("duration"));
                            String string7 = query.getString(query.getColumnIndex("_data"));
                            String string8 = query.getString(query.getColumnIndex("date_added"));
                            // Rows without a duration are skipped, and rows whose file no longer
                            // exists on disk are dropped, so stale MediaStore entries never reach
                            // the list.
                            if (string6 != null) {
                                MediaFiles mediaFiles = new MediaFiles(string2, string3, string4, string5, string6, string7, string8);
                                if (new File(string7).exists()) {
                                    arrayList.add(mediaFiles);
                                }
                            }
                        }
                        query.close();
                    }
                }
                return arrayList;
            default:
                Void[] voidArr = (Void[]) objArr;
                ArrayList arrayList2 = new ArrayList();
                // Without storage permission the query throws SecurityException, which is
                // swallowed. An empty list, or the rows read so far, is returned.
                try {
                    // All videos are read newest first, so folders are recorded in the order their
                    // newest video appears.
                    Cursor query2 = ((Context) target).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
                    if (query2 != null) {
                        try {
                            while (query2.moveToNext()) {
                                String string9 = query2.getString(query2.getColumnIndex("_id"));
                                String string10 = query2.getString(query2.getColumnIndex("title"));
                                String string11 = query2.getString(query2.getColumnIndex("_display_name"));
                                String string12 = query2.getString(query2.getColumnIndex("_size"));
                                String string13 = query2.getString(query2.getColumnIndex("duration"));
                                String string14 = query2.getString(query2.getColumnIndex("_data"));
                                String string15 = query2.getString(query2.getColumnIndex("date_added"));
                                File file = new File(string14);
                                if (string13 != null && file.exists()) {
                                    arrayList2.add(new MediaFiles(string9, string10, string11, string12, string13, string14, string15));
                                    // The folder is everything before the last slash, e.g.
                                    // "/sdcard/Movies/a.mp4" gives "/sdcard/Movies".
                                    String substring = string14.substring(0, string14.lastIndexOf("/"));
                                    FoldersFragment foldersFragment = (FoldersFragment) owner;
                                    // Each folder path is kept once, with the size of its newest
                                    // video at the same index. contains() scans the whole list for
                                    // every video.
                                    if (!foldersFragment.folderPaths.contains(substring)) {
                                        foldersFragment.folderPaths.add(substring);
                                        ((FoldersFragment) owner).folderNames.add(string12);
                                    }
                                }
                            }
                        } finally {
                            query2.close();
                        }
                    }
                } catch (SecurityException unused) {
                }
                return arrayList2;
        }
    }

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
