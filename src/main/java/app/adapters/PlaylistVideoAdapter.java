/*
 * Binds a list of MediaFiles to folder_video_list rows and starts VideoPlayerActivity for the row
 * that was tapped. onCreateViewHolder looks up the row's views once into a
 * PlaylistVideoViewHolder. onBindViewHolder fills in the name, the formatted size, the duration
 * and a Glide thumbnail from the file path, then attaches an ActionClickListener of kind 8 to the
 * top area and a PlaylistClickListener of kind 5 to the video area. playVideo reads the saved
 * history from Paper, records the file if its title is new, stores the whole list as JSON in
 * preferences, and starts the player with the position and title as extras.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import i1.BaseRecyclerAdapter;
import i1.BaseViewHolder;

import history.Checks;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the videos of one folder. In mode 0 each row gets a menu listener. Any other mode hides
 * the menu, uses white text, and finishes the activity after launching the player.
 */
public final class PlaylistVideoAdapter extends BaseRecyclerAdapter {
    /**
     * Chooses the row behaviour in onBindViewHolder and whether playVideo finishes the activity;
     * the constructor sets it to 0.
     */
    public final int mode;
    public a8.f_2 bottomSheet;
    /**
     * PlaylistClickAdCallback cancels this in its default branch when it is showing; it may stay
     * null, which that callback allows.
     */
    public Dialog dialog;
    /**
     * Overwritten on every playVideo by whatever Paper holds under history_key, which may be null.
     */
    public ArrayList history = new ArrayList();
    public final Context context;
    /**
     * Read by index on every bind and in playVideo, and serialised whole into preferences there.
     */
    public ArrayList files;
    public final String playlistName;
    public final IndexCallback callback;

    public PlaylistVideoAdapter(ArrayList files, Context context, IndexCallback callback, String playlistName) {
        this.mode = 0;
        this.files = files;
        this.context = context;
        this.callback = callback;
        this.playlistName = playlistName;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View ofInflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_video_list, parent, false);
        PlaylistVideoViewHolder folderVideoViewHolder = new PlaylistVideoViewHolder(ofInflatedView);
        folderVideoViewHolder.thumbnail = ofInflatedView.findViewById(R.id.title_image);
        folderVideoViewHolder.menuButton = ofInflatedView.findViewById(R.id.menu_More);
        folderVideoViewHolder.titleText = ofInflatedView.findViewById(R.id.title_folder_video);
        folderVideoViewHolder.sizeText = ofInflatedView.findViewById(R.id.size);
        folderVideoViewHolder.durationText = ofInflatedView.findViewById(R.id.duration);
        folderVideoViewHolder.videoLayout = ofInflatedView.findViewById(R.id.videoLayout);
        folderVideoViewHolder.topLayout = ofInflatedView.findViewById(R.id.top);
        return folderVideoViewHolder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        PlaylistVideoViewHolder folderVideoViewHolder = (PlaylistVideoViewHolder) viewHolder;
        folderVideoViewHolder.titleText.setText(((MediaFiles) files.get(position)).displayName);
        // size must be a decimal byte count. Long.parseLong throws on null or non-numeric text,
        // which fails the bind.
        String size = ((MediaFiles) files.get(position)).size;
        Context context = this.context;
        // A new bottom sheet is built on every bind, so this field holds the one from the last
        // bound row.
        bottomSheet = new a8.f_2(context, R.style.BottomSheetTheme);
        String formatFileSize = android.text.format.Formatter.formatFileSize(context, Long.parseLong(size));
        TextView textView = folderVideoViewHolder.sizeText;
        textView.setText(formatFileSize);
        // A missing duration shows as 0. The value is parsed as a double and then truncated, so
        // "1234.9" becomes 1234.
        Double valueOf = Double.parseDouble(((MediaFiles) files.get(position)).duration != null ? ((MediaFiles) files.get(position)).duration : "0");
        folderVideoViewHolder.durationText.setText(Utility.formatDuration(valueOf.longValue()));
        RequestManager requestManager = Glide.with(context);
        String data = ((MediaFiles) files.get(position)).data;
        // The thumbnail is loaded from the local file path in data; a null data makes new File
        // throw NullPointerException, which fails the bind.
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(new File(data));
        ImageView imageView = folderVideoViewHolder.thumbnail;
        ((RequestBuilder) requestBuilder.override(imageView.getMaxWidth(), imageView.getMaxHeight())).into(imageView);
        // The top area gets its listener only in mode 0, and that listener is given the holder as
        // well as the position.
        if (mode == 0) {
            ActionClickListener actionClickListener = new ActionClickListener(this, position, folderVideoViewHolder, 8);
            folderVideoViewHolder.topLayout.setOnClickListener(actionClickListener);
        } else {
            folderVideoViewHolder.menuButton.setVisibility(android.view.View.GONE);
            // -1 is 0xFFFFFFFF, which is opaque white.
            folderVideoViewHolder.titleText.setTextColor(-1);
            textView.setTextColor(-1);
        }
        // Both listeners capture the row position at bind time.
        PlaylistClickListener playlistClickListener = new PlaylistClickListener(this, position, 5);
        // Set in both modes, so a tap on the video area always goes through PlaylistClickListener.
        folderVideoViewHolder.videoLayout.setOnClickListener(playlistClickListener);
    }

    /**
     * Opens position in VideoPlayerActivity after releasing the current player and stopping music
     * playback. Any failure, including a failed history save, is caught below and shown as a
     * toast, and the player is then not opened.
     */
    public final void playVideo(int position) {
        Context activity = context;
        try {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            // A null result skips the duplicate check, so the video is always saved.
            this.history = (ArrayList) io.paperdb.Paper.book().read("history_key");
            // The current player and the music are stopped before the history check, so they stay
            // stopped even when a later step throws and the player is not opened.
            VideoPlayerActivity.releasePlayer();
            MusicService.stopMusic(activity);
            ArrayList arrayList = this.history;
            // Adds the video to the history unless an entry with a matching title is already there
            record:
            {
                if (arrayList != null) {
                    // Each element is cast to MediaFiles as the loop advances, outside the inner
                    // try, so an element of another type reaches the outer catch and stops the
                    // launch.
                    for (MediaFiles historyFile : (ArrayList<MediaFiles>) arrayList) {
                        // A history entry with a null title throws here; the inner catch shows a
                        // toast and the loop moves on to the next entry.
                        try {
                            // Matching is by the whole title, so "Clip 1" is recorded even when
                            // "Clip 10" already is.
                            if (position < files.size() && historyFile.title.equals(((MediaFiles) files.get(position)).title)) {
                                // Leaving the labelled block skips only the save; the launch below
                                // still runs.
                                break record;
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, "Error Playing:\n", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }
                LocalDateTime now = LocalDateTime.now();
                /**
                 * HH is the 24-hour clock, so an opening at a quarter past nine in the evening is
                 * stored as 21:15:00.
                 */
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String videoOpenedTime = now.format(formatter);
                try {
                    MediaFiles file = (MediaFiles) files.get(position);
                    Checks.addToHistory(file.id, file.title, file.displayName, file.size, file.duration, file.data, videoOpenedTime);
                } catch (Exception e) {
                    // Rethrown so the outer catch stops the launch.
                    throw new RuntimeException(e);
                }
            }

            // Only the position and the title travel as extras; the list itself is passed through
            // preferences below.
            intent.putExtra("position", position);
            intent.putExtra("video_title", ((MediaFiles) files.get(position)).displayName);
            // The whole list is stored, not just the chosen file, and it travels alongside the
            // position extra.
            String json = new Gson().toJson(files);
            SharedPreferences.Editor edit = activity.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE).edit();
            edit.putString("videoArrayList", json);
            // apply() writes to disk later but updates the in-memory preferences at once, so the
            // started activity can read the list.
            edit.apply();
            activity.startActivity(intent);
            // Here context must be an Activity. Otherwise the cast throws and the outer catch
            // shows a toast.
            if (mode == 1) {
                ((Activity) activity).finish();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
