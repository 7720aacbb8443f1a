/*
 * Lists the folders that hold music tracks in a four-column grid. loadFolders queries every
 * MediaStore column for music rows, newest added first. For each row with a duration, it takes the
 * part of the path before the last slash as the folder. Only the first row seen for a folder adds
 * its name and size to the two parallel lists. The empty text reflects whether any track was
 * found. A new FolderListAdapter and GridLayoutManager are set on each load, both from
 * onViewCreated and on each swipe refresh.
 */
package ui.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;

import java.util.ArrayList;

import app.adapters.FolderListAdapter;

public class AudioFoldersFragment extends Fragment {
    /**
     * Each load refills these lists: one entry per folder, with the size of its newest file at the
     * same index.
     */
    public final ArrayList folderNames = new ArrayList();
    public final ArrayList folderSizes = new ArrayList();
    public static final int INITIAL_COUNT = 0;
    public RecyclerView folderRecycler;
    public FolderListAdapter folderAdapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;

    // Xml view for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_audios_folders,
                container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        folderRecycler = view.findViewById(R.id.song_folders_rv);

        refreshLayout = view.findViewById(R.id.swipe_refresh_songs_folders);
        emptyText = view.findViewById(R.id.no_audio_found_text);

        // If the first load fails, a storage toast is shown; the refresh listener is still
        // registered, because it is set after this try.
        try {
            loadFolders();
        } catch (Exception e) {
            Toast.makeText(h(), "Need Storage Permission", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        // The refresh calls loadFolders outside any try, then stops the spinner.
        refreshLayout.setOnRefreshListener(() -> {
            //  reload audios on swipe refresh
            loadFolders();
            refreshLayout.setRefreshing(false);
        });
    }

    public final void loadFolders() {
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        ArrayList<MediaFiles> mediaFiles = new ArrayList<>();
        // Both lists are emptied together, so on every load they start aligned at index 0.
        folderNames.clear();
        folderSizes.clear();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // A null projection returns every column, so DATE_ADDED can be read below as well as used
        // for sorting.
        Cursor cursor = h().getContentResolver().query(uri, null, selection, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String songName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String songTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                String songSize = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String songDuration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String songLocat = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String songDate = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));

                if (songDuration != null) {
                    MediaFiles mediaFile = new MediaFiles(id, songName, songTitle, songSize, songDuration, songLocat, songDate);
                    // Example: /music/rock/a.mp3 gives /music/rock. A path with no slash makes
                    // lastIndexOf return -1, and substring then throws.
                    String ss = songLocat.substring(0, songLocat.lastIndexOf("/"));
                    // Later tracks in a folder already seen only add to mediaFiles. contains
                    // compares by equals, so paths that differ only in letter case count as
                    // separate folders.
                    if (!folderNames.contains(ss)) {
                        folderNames.add(ss);
                        folderSizes.add(songSize);
                    }

                    mediaFiles.add(mediaFile);
                }
            }
            cursor.close();
        }

        // The empty text depends on the files found in this load.
        if (mediaFiles.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else emptyText.setVisibility(View.GONE);
        // The adapter gets the same list instances that this fragment clears and refills on each
        // load, plus a mode argument of 0.
        folderAdapter = new FolderListAdapter(folderNames, h(), folderSizes, 0);
        folderRecycler.setAdapter(folderAdapter);
        // Four columns per row.
        folderRecycler.setLayoutManager(new GridLayoutManager(h(), 4));

        folderAdapter.d();
    }
}
