/*
 * Binds a list of MediaFiles into rows showing the name, formatted size and duration, and starts
 * music playback for a chosen index. Binding attaches two click listeners per row. The top area
 * gets an ActionClickListener with code 7 for item options, and videoLayout gets a
 * PlaylistClickListener with code 4. playItem resets the shared player, records the index and
 * saves the whole list as JSON in preferences. It then starts MusicPlayerActivity with the chosen
 * item's path.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import i1.l0_2;
import i1.l1_2;

import java.util.ArrayList;

public final class MusicListAdapter extends l0_2 {
    /**
     * Raw list whose items are cast to MediaFiles on each read. It is not final, so bind, the
     * click handlers and playItem all use whatever list the field holds at that moment.
     */
    public ArrayList mediaFiles;
    public final Context context;
    /**
     * Replaced on every bind, so ActionClickListener code 7 passes the sheet built during the most
     * recent bind.
     */
    public a8.f_2 bottomSheet;

    public Dialog dialog;
    /**
     * The only constructor sets mode to 0.
     */
    public final int mode;
    public final IndexCallback callback;
    public final String playlistName;

    public MusicListAdapter(ArrayList mediaFiles, Context context, IndexCallback callback, String playlistName) {
        this.mediaFiles = mediaFiles;
        this.context = context;
        this.mode = 0;
        this.callback = callback;
        this.playlistName = playlistName;
    }

    @Override
    public final int a() {
        // a() reports the row count as the list size.
        return this.mediaFiles.size();
    }

    @Override
    public final void g(l1_2 holder, int position) {
        MusicListViewHolder viewHolder = (MusicListViewHolder) holder;

        viewHolder.titleText.setText(((MediaFiles) this.mediaFiles.get(position)).displayName);
        viewHolder.playButton.setVisibility(View.GONE);

        viewHolder.menuButton.setImageResource(R.drawable.menu_song);
        viewHolder.musicImage.setVisibility(View.VISIBLE);
        viewHolder.sizeText.setTextColor(this.context.getResources().getColor(R.color.menu_text_color));
        viewHolder.durationText.setTextColor(this.context.getResources().getColor(R.color.menu_text_color));

        this.bottomSheet = new a8.f_2(this.context, R.style.BottomSheetTheme);

        // size must be a decimal integer string. A null or non-numeric value makes Long.parseLong
        // throw, and the bind fails.
        long size = Long.parseLong(((MediaFiles) this.mediaFiles.get(position)).size);
        viewHolder.sizeText.setText(Formatter.formatFileSize(this.context, size));

        // A null duration falls back to "1". The string is parsed as a double and truncated, so
        // "215000.9" becomes 215000 before formatting.
        String duration = ((MediaFiles) this.mediaFiles.get(position)).duration != null ?
                ((MediaFiles) this.mediaFiles.get(position)).duration : "1";
        long parsedDuration = (long) Double.parseDouble(duration);
        viewHolder.durationText.setText(Utility.formatDuration(parsedDuration));

        if (this.mode == 0) {
            // The overload taking position before data is chosen, and the holder becomes the
            // listener's data.
            ActionClickListener listener = new ActionClickListener(this, position, viewHolder, 7);
            viewHolder.topLayout.setOnClickListener(listener);
        } else {
            viewHolder.menuButton.setVisibility(View.GONE);
            viewHolder.titleText.setTextColor(Color.WHITE);
            viewHolder.sizeText.setTextColor(Color.WHITE);
        }

        PlaylistClickListener playlistListener = new PlaylistClickListener(this, position, 4);
        viewHolder.videoLayout.setOnClickListener(playlistListener);
    }

    @Override
    public final l1_2 h(RecyclerView parent, int viewType) {
        // The view is inflated with attachToRoot false, so it comes back unattached. Each child
        // lookup happens once per holder here rather than on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_video_list, parent, false);
        MusicListViewHolder holder = new MusicListViewHolder(view);

        ImageView imageView = view.findViewById(R.id.title_image);
        holder.menuButton = view.findViewById(R.id.menu_More);
        holder.titleText = view.findViewById(R.id.title_folder_video);
        holder.sizeText = view.findViewById(R.id.size);
        holder.durationText = view.findViewById(R.id.duration);
        holder.videoLayout = view.findViewById(R.id.videoLayout);
        holder.topLayout = view.findViewById(R.id.top);
        holder.playButton = view.findViewById(R.id.button);
        holder.musicImage = view.findViewById(R.id.musicImage);

        return holder;
    }

    public final void playItem(int index) {
        Context context = this.context;

        // Any exception from the reset through startActivity is caught, shown as a short toast and
        // printed as a stack trace.
        try {
            PlaybackState.getPlayer().reset();
            PlaybackState.currentIndex = index;

            Intent intent = new Intent(context, MusicPlayerActivity.class);
            String jsonList = new com.google.gson.Gson().toJson(mediaFiles);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the "LIST" entry is readable before startActivity below.
            SharedPreferences prefs = context.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("LIST", jsonList);
            editor.apply();

            intent.putExtra("ITEM_URI_STRING", ((MediaFiles) this.mediaFiles.get(index)).data);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            VideoPlayerActivity.release();

            MusicService.stopMusic(context);
            context.startActivity(intent);

            if (this.mode == 1) {
                ((Activity) context).finish();
            }
        } catch (Exception exception) {
            Toast.makeText(context, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }
}
