/*
 * Shows the device's music tracks in a list that the user can refresh by swiping. onViewCreated
 * finds the views, registers an empty observer on a shared rating state, and calls loadAudios.
 * loadAudios queries the MediaStore for music rows, newest added first, and keeps only rows that
 * have a duration and whose file exists on disk. It saves that list with Paper under
 * "AllAudioTitles" and builds a fresh AudioListAdapter around it. onIndex drops a row from
 * audioList, which is the same object the adapter holds in its static field.
 */
package ui.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import java.io.File;
import java.util.ArrayList;

import app.adapters.AudioListAdapter;

public class AllAudiosFragment extends Fragment implements IndexCallback {
    public static final int INITIAL_COUNT = 0;
    public RecyclerView recyclerView;
    public AudioListAdapter adapter;
    /**
     * Set to the size of the most recent load; both callers of loadAudios read it to decide
     * whether the empty text shows.
     */
    public int audioCount = 0;
    public ArrayList audioList;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;

    // Xml view for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_all_audios,
                container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        Log.e("TAG", "AllAudiosFragment: ");
        recyclerView = view.findViewById(R.id.audio_recycler_view);

        refreshLayout = view.findViewById(R.id.swipe_refresh_audios);
        emptyText = view.findViewById(R.id.no_audio_found_text);
        // The observer below needs p0; when it is null this throws before any listener is set or
        // any load runs.
        if (p0 == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Only registers the observer; the callback ignores the state it receives.
        UtilsFunctionKt.ratingStateSecond.observe(p0, ratingState -> {
        });
        // A swipe reruns the full query and rebuilds the adapter, then updates the empty text and
        // stops the spinner.
        refreshLayout.setOnRefreshListener(() -> {
            //  reload audios on swipe refresh
            loadAudios();
            emptyText.setVisibility(audioCount == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setRefreshing(false);
        });

        // Any exception from the first load becomes a storage-permission toast plus a stack trace,
        // and the empty text keeps its layout visibility.
        try {
            loadAudios();
            emptyText.setVisibility(audioCount == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Toast.makeText(h(), "Need Storage Permission", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }


    public final void loadAudios() {
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DURATION
        };
        // Newest added first, and only rows whose IS_MUSIC flag is non-zero.
        final String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        Context context = h();
        ArrayList<MediaFiles> mediaFiles = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, // Content provider
                projection, // Projection
                selection, // Selection
                null, // Source array
                sortOrder // sorting order
        );

        // A null cursor skips the loop, so an empty list is still saved and set on a new adapter,
        // and audioCount becomes 0.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Every column is read as a string, and each one read here must stay in the
                // projection above.
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String songName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String songTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                String songSize = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String songDuration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String songLocat = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String songDate = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));

                // Rows with a null duration, or whose DATA path does not exist on disk, are
                // skipped. An exception for one row, such as new File(null) throwing, is only
                // logged, and the loop continues.
                try {
                    if (songDuration != null) {
                        if (new File(songLocat).exists())
                            mediaFiles.add(new MediaFiles(id, songName, songTitle, songSize, songDuration, songLocat, songDate));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();

        }

        // Each load overwrites the previous save under this key in the default Paper book.
        io.paperdb.Paper.book().write("AllAudioTitles",mediaFiles);
        audioCount = mediaFiles.size();
        this.audioList = mediaFiles;
        // the adapter keeps its list and activity in static fields
        AudioListAdapter listAdapter = new AudioListAdapter();
        // Because the field is static, every AudioListAdapter sees the list from the latest load,
        // and onIndex removes from this same object.
        AudioListAdapter.mediaList = this.audioList;
        listAdapter.listener = this;
        AudioListAdapter.appContext = f();
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public final void onIndex(int index) {
        // The row is removed first, so the size passed next is already the reduced count: removing
        // index 2 from 5 items passes 2 and then 4.
        audioList.remove(index);
        adapter.f(index);
        adapter.e(index, audioList.size());
    }

}
