/*
 * Loads, on the calling thread, every audio row whose path matches the folder name, keeps the rows
 * that have a duration and whose file exists, and hands them to a static FolderSongAdapter in a
 * four-column grid. The refresh listener is TypedDelegate kind 8. Typing filters the adapter's
 * shared list by title, and onIndex removes a row from both lists. The folder name is also saved
 * to preferences on each view creation.
 */
package ui.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.FolderSongAdapter;
import app.navigation.TypedDelegate;
import com.google.android.gms.internal.measurement.y1_2;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows audio entries whose DATA path matches the folder name, with filtering by title. The query
 * uses the audio content URI even though the fields are named for videos.
 */
public class FolderAudiosFragment extends Fragment implements SearchView.OnQueryTextListener, IndexCallback {
    public RecyclerView videosRecycler;
    public String folderName;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Static, so it outlives the fragment; each load replaces it, and onQueryTextChange and
     * onIndex act on it.
     */
    public static FolderSongAdapter videoAdapter;
    /**
     * The full result of the last load; filtering never shrinks it, and only onIndex removes from
     * it.
     */
    public ArrayList videoFiles = new ArrayList();
    /**
     * Set on every load from the "sort" preference and passed as the query's sort order.
     */
    public String sortQuery;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_folder_video, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        // The "folderName" argument is required. With no arguments bundle, this line throws
        // NullPointerException.
        folderName = mArguments.getString("folderName");
        videosRecycler = view.findViewById(R.id.videos_rv);
        refreshLayout = view.findViewById(R.id.swipe_refresh_videos);
        // Anything that reads the stored folder name must use the key
        // "playlistFOlderName" with exactly this spelling.
        SharedPreferences.Editor edit = f().getSharedPreferences("my pref", Context.MODE_PRIVATE).edit();
        edit.putString("playlistFOlderName", folderName);
        // apply writes in the background, but the new value is visible to later reads at once.
        edit.apply();
        loadAudios();
        refreshLayout.setOnRefreshListener(new TypedDelegate(this, 8));
    }

    /**
     * Queries on the calling thread and builds a new adapter each time, so every call also clears
     * any active search filter.
     */
    public final void loadAudios() {
        String string = folderName;
        SharedPreferences sharedPreferences = f().getSharedPreferences("my pref", Context.MODE_PRIVATE);
        // A missing "sort" value, or any value not listed below, falls through to duration DESC.
        String sortType = sharedPreferences.getString("sort", "abed");
        ArrayList MediaFilesList = new ArrayList();
        Uri contentVideoUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Compared with equals, so case matters: "SortName" matches nothing here.
        if (sortType.equals("sortName")) {
            sortQuery = "_display_name ASC";
        } else if (sortType.equals("sortSize")) {
            sortQuery = "_size DESC";
        } else if (sortType.equals("sortDate")) {
            sortQuery = "date_added DESC";
        } else {
            sortQuery = "duration DESC";
        }
        String[] path = {y1_2.A("%", string, "%")};
        Cursor videoCursor;
        // path[0] is bound to the "like?" placeholder on DATA. Rows arrive in sortQuery order, and
        // the list keeps that order.
        videoCursor = h().getContentResolver().query(contentVideoUri, null, MediaStore.Audio.Media.DATA + " like?", path, sortQuery);

        // A null cursor or a query with no rows leaves the list empty.
        if (videoCursor != null && videoCursor.moveToNext()) {
            // The moveToNext in the guard already placed the cursor on the first row, so the
            // do-while reads that row before advancing.
            do {
                // The query passed a null projection, so every column is present for these
                // lookups; getString returns numeric columns such as size and duration as text.
                String id = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String title = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String displayName = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                String size = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String duration = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String path1 = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // DATE_ADDED is in seconds since the epoch, kept here as text.
                String dateAdded = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));

                // Rows without a duration, and rows whose file no longer exists, are left out.
                if (duration != null)
                    if (new File(path1).exists()) {
                        MediaFiles mp3Files = new MediaFiles(id, title, displayName, size, duration, path1, dateAdded);
                        if (new File(path1).exists()) {
                            MediaFilesList.add(mp3Files);
                        }
                    }

            } while (videoCursor.moveToNext());
        }
        if (videoCursor != null) videoCursor.close();

        // Replaces the previous list instead of adding to it, so a load with fewer rows drops the
        // rest.
        videoFiles = MediaFilesList;

        FragmentActivity activity = f();
        FolderSongAdapter adapter = new FolderSongAdapter();
        // mediaFiles and activity are static on the adapter class, so every instance shares them
        // and the latest load replaces them.
        FolderSongAdapter.mediaFiles = videoFiles;
        FolderSongAdapter.appContext = activity;
        adapter.mode = 0;
        adapter.host = this;
        videoAdapter = adapter;
        videosRecycler.setAdapter(adapter);
        // A new layout manager on every load, with four items per row.
        videosRecycler.setLayoutManager(new GridLayoutManager(h(), 4));
        videoAdapter.d();
    }


    @Override
    public final boolean onQueryTextChange(String query) {
        // Both sides are lowercased, so the match ignores case; an empty query matches every title
        // and brings back the full list.
        String searchArgument = query.toLowerCase();

        ArrayList temporarySearchList = new ArrayList();
        // Always filters from the full loaded list, not from the last result, so deleting
        // characters widens the result again.
        for (MediaFiles mediaFile : (ArrayList<MediaFiles>) videoFiles) {
            String name = mediaFile.title.toLowerCase();

            if (name.contains(searchArgument)) {
                temporarySearchList.add(mediaFile);
            }
        }
        // A new list, so filtering never touches videoFiles. Until the first search, the adapter's
        // list and videoFiles are the same object.
        FolderSongAdapter.mediaFiles = new ArrayList();
        FolderSongAdapter.mediaFiles.addAll(temporarySearchList);
        videoAdapter.d();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behaviour. Filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public final void onIndex(int index) {
        // ratingStateSecond is signalled before the item is removed. index is the row's in the
        // adapter's list, which a filter may have narrowed; the same item leaves both lists.
        UtilsFunctionKt.ratingStateSecond.setValue(Boolean.TRUE);
        // remove(int) returns the removed item, which is then removed from videoFiles by equals.
        // Before any search both fields hold one list, so the second remove finds nothing more to
        // take unless an equal duplicate is present.
        videoFiles.remove(FolderSongAdapter.mediaFiles.remove(index));
        videoAdapter.f(index);
        videoAdapter.e(index,videoFiles.size());

    }
}
