/*
 * Binds audio files from the static mediaFiles list into folder_video_list rows and starts music
 * playback for a tapped row. h builds a FolderSongViewHolder and looks up its views. g fills the
 * holder and attaches ActionClickListener codes 3 and 4. playSong resets the shared player, saves
 * the list for MusicPlayerActivity and launches it. showPlaylistDialog reads the saved audio
 * playlists from Paper and opens a chooser whose callbacks carry the row position.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.PlaylistDialog;
import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import i0.IntComparator;
import i1.l0_2;
import i1.l1_2;
import io.paperdb.Book;
import io.paperdb.Paper;
import listeners.FolderActionListener;

import java.io.File;
import java.util.ArrayList;

/**
 * The list, context and dialog state are static and shared by all instances. mediaFiles and
 * appContext must be set before a(), g or playSong runs.
 */
public final class FolderSongAdapter extends l0_2 {
    public static ArrayList mediaFiles;
    public static Context appContext;
    public static a8.f_2 bottomSheet;
    public Dialog loadingDialog;
    public int mode;
    public static String selectedName;
    public IndexCallback host;

    /**
     * Both name lists get identical contents; only dialogNames is handed to the dialog.
     */
    public static final ArrayList<String> playlistNames = new ArrayList();
    public static final ArrayList<String> dialogNames = new ArrayList();
    public static ArrayList playlists;
    public static PlaylistDialog playlistDialog = null;

    static {
        new ArrayList<>();
        // playlists starts as an empty list, not null, until showPlaylistDialog replaces it.
        playlists = new ArrayList<>();
    }

    /**
     * Rebuilds the name lists from the Paper key "AudioPlaylistName" on every call. Clearing first
     * keeps repeated opens from duplicating names. If nothing is saved, playlists becomes null and
     * the dialog opens empty.
     */
    public static void showPlaylistDialog(final int n) {
        playlistNames.clear();
        dialogNames.clear();
        Book book = Paper.book();
        BottomNavigationView navigation = MainActivity.bottomNavigation;
        // The cast expects an ArrayList of PlaylistModel. Any other stored type fails with
        // ClassCastException here or in the loop below.
        ArrayList savedPlaylists = (ArrayList) book.read("AudioPlaylistName");
        playlists = savedPlaylists;

        if (savedPlaylists != null) {
            // The list is sorted in place before names are copied, so the dialog shows them in
            // sorted order.
            savedPlaylists.sort(new IntComparator(28));

            for (Object o : playlists) {
                PlaylistModel playlistModel = (PlaylistModel) o;
                playlistNames.add(playlistModel.name);
                dialogNames.add(playlistModel.name);
            }
        }

        // Both callbacks carry the same row n; kinds 19 and 20 tell apart the two objects
        // PlaylistDialog receives.
        playlistDialog = new PlaylistDialog(appContext, dialogNames, new FolderActionListener(n, 19), new FolderActionListener(n, 20));
        // ColorDrawable(0) is fully transparent, which leaves only the dialog's own layout
        // visible.
        playlistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        playlistDialog.show();
    }


    @Override
    public final int a() {
        // Reads the shared static list on every call, so the count follows whichever list was last
        // assigned.
        return mediaFiles.size();
    }

    @Override
    public final void g(l1_2 holder, int position) {
        // The cast holds because h only ever returns a FolderSongViewHolder.
        FolderSongViewHolder holder2 = (FolderSongViewHolder) holder;
        MediaFiles file = (MediaFiles) mediaFiles.get(position);

        holder2.title.setText(((MediaFiles) mediaFiles.get(position)).displayName);
        // Visibility is set on every bind rather than once in h, so a recycled holder shows the
        // same state whichever row used it before.
        holder2.actionButton.setVisibility(View.GONE);
        holder2.menuButton.setImageResource(R.drawable.menu_song);
        holder2.musicImage.setVisibility(View.VISIBLE);
        // Colors are set to menu_text_color before the mode branch. In any non-zero mode the
        // branch then turns size white, while duration keeps this color.
        holder2.size.setTextColor(ContextCompat.getColor(holder2.c.getContext(), R.color.menu_text_color));
        holder2.duration.setTextColor(ContextCompat.getColor(holder2.c.getContext(), R.color.menu_text_color));
        // size must be a decimal long string, or parseLong throws; nothing in g catches it.
        holder2.size.setText(Formatter.formatFileSize(appContext, Long.parseLong(((MediaFiles) mediaFiles.get(position)).size)));
        // A missing duration is treated as "1". Fractional values are truncated to a long before
        // formatting.
        String durationForMusic = ((MediaFiles) mediaFiles.get(position)).duration != null
                ? ((MediaFiles) mediaFiles.get(position)).duration : "1";
        // For example, a duration of "183500.7" becomes 183500 before formatDuration sees it.
        holder2.duration.setText(Utility.formatDuration((long) Double.parseDouble(durationForMusic)));

        // Only mode 0 wires the menu tap. Other modes hide the menu and switch the text to white.
        if (mode == 0) {
            // ActionClickListener gets the position and the holder with code 3; the listener sits
            // on topLayout.
            holder2.topLayout.setOnClickListener(new ActionClickListener(this, position, holder2, 3));
        } else {
            holder2.menuButton.setVisibility(View.GONE);
            holder2.title.setTextColor(Color.WHITE);
            holder2.size.setTextColor(Color.WHITE);
        }

        // Code 4 passes the MediaFiles object as well as its position, and is wired in every mode.
        holder2.videoLayout.setOnClickListener(new ActionClickListener(this, file, position, 4));
    }

    @Override
    public final l1_2 h(RecyclerView parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_video_list, parent, false);
        FolderSongViewHolder holder2 = new FolderSongViewHolder(view);

        // Initialize views from the layout
        holder2.topLayout = view.findViewById(R.id.top);
        view.findViewById(R.id.title_image);
        holder2.menuButton = view.findViewById(R.id.menu_More);
        holder2.title = view.findViewById(R.id.title_folder_video);
        holder2.size = view.findViewById(R.id.size);
        holder2.duration = view.findViewById(R.id.duration);
        holder2.videoLayout = view.findViewById(R.id.videoLayout);
        holder2.actionButton = view.findViewById(R.id.button); // Initialize actionButton
        holder2.musicImage = view.findViewById(R.id.musicImage); // Initialize musicImage

        return holder2;
    }

    /**
     * Every lookup goes by position into the shared mediaFiles. If the list is swapped between
     * bind and tap, a different item plays, or the lookup throws and the outer catch shows a
     * toast.
     */
    public final void playSong(MediaFiles file, int position) {
        try {
            // Playback starts only if the path exists on disk; otherwise a toast is shown.
            if (new File(((MediaFiles) mediaFiles.get(position)).data).exists()) {
                // The shared player is reset and currentIndex set before the activity launches, so
                // the new index is already in place.
                PlaybackState.getPlayer().reset();
                PlaybackState.currentIndex = position;
                Intent intent = new Intent(appContext, MusicPlayerActivity.class);
                // The whole list, not just the chosen item, is saved as JSON under "LIST" in
                // "MyAppPref". apply() writes asynchronously.
                String json = new com.google.gson.Gson().toJson(mediaFiles);
                SharedPreferences.Editor edit = appContext.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE).edit();
                edit.putString("LIST", json);
                edit.apply();

                // The chosen item's path goes in the intent, alongside the saved list and
                // PlaybackState.currentIndex.
                intent.putExtra("ITEM_URI_STRING", ((MediaFiles) mediaFiles.get(position)).data);
                // NEW_TASK is required because appContext may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Video playback and the music service are both stopped before the music player
                // opens.
                VideoPlayerActivity.releasePlayer();
                MusicService.stopMusic(appContext);

                try {
                    // A failed launch is only logged; by this point the player is already reset
                    // and both playback paths are stopped.
                    appContext.startActivity(intent); // Start the activity
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Catches anything from the lookup, the reset or the JSON step, including an
            // out-of-range position.
            Toast.makeText(appContext, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
