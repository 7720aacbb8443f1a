/*
 * Lists audio files from the device's media store whose path contains a fixed folder pattern, and
 * keeps them in static fields shared with the adapter built for them. onViewCreated binds the
 * views and loads once, and onResume loads again, so the list is rebuilt each time the fragment
 * comes back. loadMp3Files fills the static list and, once the recycler view exists, attaches a
 * fresh adapter to it. onIndex is handed to that adapter as its IndexCallback; it removes a
 * position from the same static list and updates the adapter and the empty message.
 */
package ui.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.AudioTabAdapter;
import app.callbacks.ConsentInfoCallback;
import app.sorting.SortComparator;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.IndexCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ConvertedMp3Fragment extends Fragment implements IndexCallback {
    /**
     * Static so that the static loadMp3Files and the instance method onIndex work on one list;
     * each load replaces it with a new list, so a reference kept from an earlier load no longer
     * sees later changes.
     */
    public static ArrayList mp3Files = new ArrayList();
    public static AudioTabAdapter mp3Adapter;
    /**
     * These static views hold the views of whichever instance last ran onViewCreated, and stay
     * null until then, which loadMp3Files checks before touching them.
     */
    public static TextView emptyView;
    public static RecyclerView mp3RecyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CardView addFileCard;
    public ImageView addFileImage;
    public static String sortOrder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mp3_converted_list, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        mp3RecyclerView = view.findViewById(R.id.mp3_list_recycler_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh_mp3_list);
        addFileCard = view.findViewById(R.id.addNewFile);
        emptyView = view.findViewById(R.id.noMp3ConvertedFound);
        addFileImage = view.findViewById(R.id.imageView2);
        try {
            // A failure here is only printed, so the list still loads even if the pager refresh
            // throws.
            MainTabFragment.refreshPagerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadMp3Files(f(), this);
        // The swipe gesture is turned off, though a refresh listener is still attached below.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new ConsentInfoCallback(this, 6));
        addFileCard.setOnClickListener(new NavClickListener(this, 0));
        addFileImage.setOnClickListener(new NavClickListener(this, 1));
    }



    @Override
    public final void onResume() {
        mCalled = true;
        // Reloading on every resume picks up files that were added or removed while the fragment
        // was hidden.
        loadMp3Files(f(), this);
        Log.d("checker list activity", "onResume: reached");
    }

    /**
     * Rebuilds mp3Files from MediaStore. Any exception in the query is shown as a toast, and the
     * list ends empty with the empty view showing.
     */
    public static void loadMp3Files(FragmentActivity fragmentActivity, IndexCallback indexCallback) {
        mp3Files.clear();
        ArrayList list = new ArrayList();
        try {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            sortOrder = "_display_name DESC";
            // The % wildcards on both sides make the LIKE match any path that contains this folder
            // name anywhere in it.
            String[] strArr = {"%VideoPlayerAllFormats%"};
            ContentResolver contentResolver = fragmentActivity.getContentResolver();

            // A null projection returns every column, so each getColumnIndex below finds its
            // column by name.
            Cursor query = contentResolver.query(uri, null, MediaStore.Audio.Media.DATA + " like?", strArr, sortOrder);
            if (query != null) {
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex(MediaStore.Audio.Media._ID));
                    String string2 = query.getString(query.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    String string3 = query.getString(query.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    String string4 = query.getString(query.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    String string5 = query.getString(query.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    String string6 = query.getString(query.getColumnIndex(MediaStore.Audio.Media.DATA));
                    String string7 = query.getString(query.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                    // Rows whose file no longer exists on disk are skipped, so stale media store
                    // entries are not listed.
                    if (new File(string6).exists()) {
                        list.add(new MediaFiles(string, string2, string3, string4, string5, string6, string7));
                    }
                }
                query.close();
            }
        } catch (Exception unused) {
            // Rows read before the failure stay in list, because list is assigned to mp3Files
            // below in either case.
            Toast.makeText(fragmentActivity, "Could not read the converted files", Toast.LENGTH_SHORT).show();
        }
        // After this, mp3Files and list are the same object, so sorting list on the next step also
        // orders mp3Files; the comparator's order replaces the descending display-name order of
        // the query.
        mp3Files = list;
        Collections.sort(list, new SortComparator(10));
        if (emptyView != null) {
            // The empty message shows only when no file was found.
            emptyView.setVisibility(mp3Files.size() == 0 ? View.VISIBLE : View.GONE);
        }
        // The recycler is null until onViewCreated has run, so a load before that only fills mp3Files.
        if (mp3RecyclerView != null) {
            // A new adapter is built on each load instead of updating the old one, so mp3Adapter
            // always wraps the current list.
            mp3Adapter = new AudioTabAdapter(mp3Files, fragmentActivity, indexCallback);
            mp3RecyclerView.setAdapter(mp3Adapter);
            mp3RecyclerView.setLayoutManager(new LinearLayoutManager());
            try {
                MainTabFragment.refreshPagerAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mp3Adapter.d();
        }
    }

    @Override
    public final void onIndex(int index) {
        Log.e("TAG", "onResult:deletion ");
        // index must be a valid position in mp3Files, and mp3Adapter and emptyView must already be
        // set by a load after onViewCreated; otherwise this throws.
        mp3Files.remove(index);
        mp3Adapter.f(index);
        mp3Adapter.e(index,mp3Files.size());
        if (mp3Files.size() == 0) {
            Log.e("TAG", "onResult:deletion:size 0 ");
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
