package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.PlaylistDialog;
import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import dialogs.MediaBottomSheet;
import history.Checks;
import listeners.FolderActionListener;
import navigation.BottomNavBar;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

/**
 * Adapter for one folder's videos. The list, context, sheet and playlist state are static, so
 * every instance shares them. displayMode 0 makes rows clickable; any other value shows a reduced
 * row with white text.
 */
public final class FolderVideosAdapter extends BaseRecyclerAdapter {
    public static String selectedName;
    public static MediaBottomSheet sheetDialog;
    public Dialog dialog;
    public IndexCallback listener;
    public int displayMode;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Stays null until assigned elsewhere. getItemCount calls size() on it, so it must be set
     * before the adapter is attached.
     */
    public static ArrayList mediaFiles = null;
    public ArrayList history;
    public static final ArrayList<String> playlistNames = new ArrayList<>();
    public static final ArrayList<String> playlistTitles = new ArrayList<>();
    public static ArrayList<PlaylistModel> playlists = new ArrayList<>();
    public static PlaylistDialog playlistDialog = null;


    /**
     * Rebuilds the playlist names from the "VideoPlaylistName" store, sorted by name, and opens
     * the chooser for the video at position. If nothing is stored, the dialog opens with an empty
     * list.
     */
    public static void showPlaylistDialog(int position) {
        // Clear any existing data
        playlistNames.clear();
        // Both lists are static, so without clearing them each call would append every name again.
        playlistTitles.clear();
        Book book = Paper.book();
        BottomNavBar navigation = MainActivity.bottomNavigation;

        // Fetch playlists from storage
        playlists = book.read("VideoPlaylistName");

        // Check if playlists exist
        if (playlists != null) {
            // Sort the playlists by name
            playlists.sort(Comparator.comparing(playlist -> playlist.name));

            // Add each playlist's name to the lists
            for (PlaylistModel playlist : playlists) {
                // The same name goes into both lists.
                playlistNames.add(playlist.name);
                playlistTitles.add(playlist.name);
            }
        }
        // Show the playlist dialog
        playlistDialog = new PlaylistDialog(appContext, playlistTitles,
                new FolderActionListener(position, 21),
                new FolderActionListener(position, 22));
        // A transparent window background leaves only the dialog layout's own shape visible.
        playlistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        playlistDialog.show();
    }


    @Override
    public final int getItemCount() {
        return mediaFiles.size();
    }


    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        MediaItemViewHolder holder = (MediaItemViewHolder) viewHolder;
        holder.title.setText(((MediaFiles) mediaFiles.get(position)).displayName);
        // size is a byte count kept as a string. A null or non-numeric value throws here, during
        // binding.
        holder.size.setText(Formatter.formatFileSize(appContext, Long.parseLong(((MediaFiles) mediaFiles.get(position)).size)));
        // A null duration becomes "0". The double is truncated, so "12345.9" is passed as 12345.
        String formattedDuration = Utility.formatDuration((long) Double.parseDouble((((MediaFiles) mediaFiles.get(position)).duration != null) ? ((MediaFiles) mediaFiles.get(position)).duration : "0"));
        holder.duration.setText(formattedDuration);

        Glide.with(appContext)
                .load(new File(((MediaFiles) mediaFiles.get(position)).data))
                .override(holder.thumbnail.getMaxWidth(), holder.thumbnail.getMaxHeight())
                .into(holder.thumbnail);
        // Only mode 0 gets the row click (code 5). Other modes hide the menu and use color -1,
        // which is opaque white.
        if (displayMode == 0) {
            ActionClickListener clickListener = new ActionClickListener(this, position, holder, 5);
            holder.topLayout.setOnClickListener(clickListener);
        } else {
            holder.menuButton.setVisibility(View.GONE);
            holder.title.setTextColor(-1);
            holder.size.setTextColor(-1);
        }
        // The play listener on videoLayout is attached in every mode.
        PlaylistClickListener playlistListener = new PlaylistClickListener(this, position, 1);
        holder.videoLayout.setOnClickListener(playlistListener);
    }


    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_video_list, parent, false);
        MediaItemViewHolder holder = new MediaItemViewHolder(itemView);
        holder.thumbnail = itemView.findViewById(R.id.title_image);
        holder.menuButton = itemView.findViewById(R.id.menu_More);
        holder.title = itemView.findViewById(R.id.title_folder_video);
        holder.size = itemView.findViewById(R.id.size);
        holder.duration = itemView.findViewById(R.id.duration);
        holder.videoLayout = itemView.findViewById(R.id.videoLayout);
        holder.topLayout = itemView.findViewById(R.id.top);
        return holder;
    }

    /**
     * Plays the row's file if it still exists. It stops current playback, records history if
     * needed, and hands the whole list over through SharedPreferences. The Intent carries only the
     * position into that list.
     */
    public final void playVideo(int position) {
        try {
            File checkfile = new File(((MediaFiles) mediaFiles.get(position)).data);
            if (checkfile.exists()) {
                Intent intent = new Intent(appContext, VideoPlayerActivity.class);

                try {
                    // If the read fails, history keeps its previous value.
                    history = Paper.book().read("history_key");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops both players before the new activity starts, so two sources never play at
                // once.
                VideoPlayerActivity.stopPlayback();
                MusicService.stopMusic(appContext);
                boolean videoExistsInHistory = false;

                if (history != null) {
                    for (int h = 0; h < history.size(); h++) {
                        try {
                            // Matching is by the whole title, so "trip" is recorded even when
                            // "trip_part2" already is.
                            if (position < mediaFiles.size() && ((MediaFiles) history.get(h)).title.equals(((MediaFiles) mediaFiles.get(position)).title)) {
                                videoExistsInHistory = true;
                                break;
                            }
                        } catch (Exception e) {
                            Toast.makeText(appContext, "Error Playing:\n", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }
                if (!videoExistsInHistory) {
                    LocalDateTime now = LocalDateTime.now();
                    // Zero-padded 24-hour timestamp, always 19 characters long.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String formattedDateTime = now.format(formatter);
                    try {
                        Checks.addToHistory(((MediaFiles) mediaFiles.get(position)).id,
                                ((MediaFiles) mediaFiles.get(position)).title,
                                ((MediaFiles) mediaFiles.get(position)).displayName,
                                ((MediaFiles) mediaFiles.get(position)).size,
                                ((MediaFiles) mediaFiles.get(position)).duration,
                                ((MediaFiles) mediaFiles.get(position)).data,
                                formattedDateTime);
                        Log.d("history check", "onClick: reached add to history");
                    } catch (Exception e) {
                        // Rethrown, so the outer catch shows the error toast and the video is not
                        // started.
                        throw new RuntimeException(e);
                    }
                }
                intent.putExtra("position", position);
                intent.putExtra("video_title", ((MediaFiles) mediaFiles.get(position)).displayName);

                Gson gson = new Gson();
                String json = gson.toJson(mediaFiles);

                SharedPreferences prefs = appContext.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("videoArrayList", json);
                // apply() updates the in-memory prefs immediately and writes to disk later, so a
                // reader in the same process sees the new list.
                editor.apply();

                appContext.startActivity(intent);
                // In mode 1, appContext has to be an Activity.
                if (displayMode == 1) {
                    ((Activity) appContext).finish();
                }

            } else {
                // A missing file is reported and nothing else happens.
                Toast.makeText(appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(appContext, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
