/*
 * Shows the audio playlists stored with Paper and lets the user create new ones. All of this state
 * is static. loadPlaylists reads the PlaylistModel list stored under "AudioPlaylistName" and
 * reverses it. For each model whose path is "audio", it appends the date, time, item-count label,
 * a rebuilt model and the name to parallel lists. setupAdapter wraps those lists in a new
 * PlaylistAdapter; it runs when the view is created, on swipe refresh, and from the create
 * dialog's callback. The alias fields refer to the same list objects, so clearing one also clears
 * its alias.
 */
package ui.media;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.PlaylistModel;

import io.paperdb.Paper;
import io.paperdb.PaperDbException;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.adapters.PlaylistAdapter;

public class AudioPlaylistFragment extends Fragment {
    public static final ArrayList audioPlaylists = new ArrayList<>();
    public static RecyclerView playlistRecycler;
    public static TextView emptyText;
    public static PlaylistAdapter adapter;
    public static ArrayList playlistModels = new ArrayList<>();
    public static final ArrayList playlistCounts = new ArrayList<>();
    public static final ArrayList playlistDates = new ArrayList<>();
    public static final ArrayList playlistTimes = new ArrayList<>();
    /** The names PlaylistGestureListener removes a deleted playlist's row by: the same lists, and its titles. */
    public static final ArrayList playlists = audioPlaylists;
    public static final ArrayList playlistDetails = playlistCounts;
    public static final ArrayList playlistPaths = playlistTimes;
    public static final ArrayList playlistCovers = playlistDates;
    public static final ArrayList playlistTitles = new ArrayList<>();
    public ExtendedFloatingActionButton createButton;
    public SwipeRefreshLayout refreshLayout;

    // Xml view for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_audio_playlist,
                container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        playlistRecycler = view.findViewById(R.id.audioPlaylist_rv);
        refreshLayout = view.findViewById(R.id.swipe_refresh_audioPlaylist);
        createButton = view.findViewById(R.id.create_audio_playlist_btn);
        emptyText = view.findViewById(R.id.noAudioPlaylist);

        setupAdapter(h());

        refreshLayout.setOnRefreshListener(() -> {
            setupAdapter(h());
            refreshLayout.setRefreshing(false);
        });
        // Wraps this fragment and the playlist recycler in a FragmentRecyclerHelper with mode 0
        // and attaches it.
        new FragmentRecyclerHelper(this,h(),playlistRecycler,0).attachToRecycler();

        createButton.setOnClickListener(v -> {
            // When the dialog's callback fires, the lists are rebuilt from storage, so a newly
            // created playlist appears.
            new CreatePlaylistDialog(h(), v1 -> {
                setupAdapter(h());
            }).show(getChildFragmentManager(), "Custom Bottom Sheet");
        });
    }

    public static ArrayList loadPlaylists(Context context) {
        // Reset before the read, so a read that throws leaves an empty list. A read that finds
        // nothing can leave null, and the checks below handle that.
        playlistModels = new ArrayList<>();
        try {
            playlistModels = io.paperdb.Paper.book().read("AudioPlaylistName");
        } catch (PaperDbException e) {
            Paper.book().contains("AudioPlaylistName");
        }
        if (playlistModels != null && playlistModels.size() > 0) {
            // Example: stored [A, B, C] is shown as [C, B, A].
            Collections.reverse(playlistModels);
        }

        // All five lists are cleared together because index i in each one describes the same
        // playlist, so they must stay the same length.
        audioPlaylists.clear();
        playlistCounts.clear();
        playlistTimes.clear();
        playlistDates.clear();
        playlistTitles.clear();
        // Starts visible and is hidden only once an audio playlist is added, so a store holding
        // only non-audio playlists still shows it.
        emptyText.setVisibility(View.VISIBLE);
        if (playlistModels != null && playlistModels.size() > 0) {
            for (Object playlist : playlistModels) {
                if (playlist != null) {
                    PlaylistModel model = ((PlaylistModel) playlist);
                    String type = model.path;
                    Log.d("playlist type", "Audio fetchPlaylistFolder: " + type);
                    // Only entries whose path equals "audio" are listed; Objects.equals also
                    // accepts a null path without throwing.
                    if (Objects.equals(type, "audio")) {
                        LocalDate date;
                        date = model.date;
                        playlistDates.add(date);

                        LocalTime time;

                        time = model.time;
                        playlistTimes.add(time);

                        String playName = model.name;
                        // A playlist's items are stored under its name as the key. Three stored
                        // items give "3 Item(s)", an empty stored list gives "0 Item(s)", and a
                        // missing key gives "0 Item".
                        ArrayList arrayList = Paper.book().read(playName);
                        String pathNum;
                        if (arrayList != null) {
                            pathNum = arrayList.size() + " Item(s)";
                        } else {
                            pathNum = "0 Item";
                        }
                        playlistCounts.add(pathNum);

                        // A new model is built from the same name, time and date, with its path
                        // fixed to "audio".
                        PlaylistModel playlistModel = new PlaylistModel(playName, time, date, "audio");
                        audioPlaylists.add(playlistModel);
                        playlistTitles.add(playName);
                        emptyText.setVisibility(View.GONE);

                    }
                } else {
                    // A null entry ends the loop early: playlists after it are left out, and only
                    // those collected so far are returned.
                    Toast.makeText(context, "Playlist null", Toast.LENGTH_SHORT).show();
                    return audioPlaylists;
                }
            }
        } else {
            // With no stored playlists the empty text shows, as it does when none is audio.
            emptyText.setVisibility(View.VISIBLE);
            return audioPlaylists;
        }
        return audioPlaylists;
    }

    public static void setupAdapter(Context context) {
        try {
            // The first three arguments are the same static lists that loadPlaylists clears and
            // refills in place, so they are filled by the time the adapter is built.
            adapter = new PlaylistAdapter(playlistCounts, playlistTimes, playlistDates, loadPlaylists(context), context, 0);
            playlistRecycler.setAdapter(adapter);
            playlistRecycler.setLayoutManager(new LinearLayoutManager(context));
        } catch (Exception ignored) {

        }
    }


}
