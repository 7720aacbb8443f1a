/*
 * Lists video MediaFiles rows with a Glide thumbnail, title, path, duration and raw date, and
 * launches VideoPlayerActivity for a chosen position. onCreateViewHolder inflates the row and
 * wires the holder views. onBindViewHolder fills them and gives the play button a
 * PlaylistClickListener for that row. playVideo stops current playback, stores the whole list as
 * JSON in preferences and starts the player with the index and title.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import base.AllowAccessClickListener;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;

/**
 * Video tab adapter. Unlike FolderVideosAdapter, the list and context here are per instance.
 */
public final class VideoTabAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public Dialog dialog;
    /**
     * Replaced by the constructor; getItemCount, binding and playVideo all index into this list.
     */
    public ArrayList videos = new ArrayList<>();



    public VideoTabAdapter(ArrayList videos, FragmentActivity fragmentactivity) {
        this.videos = videos;
        this.context = fragmentactivity;
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        VideoTabViewHolder holder = (VideoTabViewHolder) viewHolder;

        // -1 is RecyclerView.NO_POSITION; such a call binds nothing.
        if (position != -1) {
            MediaFiles mediaFile = (MediaFiles) videos.get(position);
            // The image is decoded from the video file itself, sized to the thumbnail's current
            // width and height.
            Glide.with(context)
                    .load(new File(mediaFile.data))
                    .override(holder.thumbnail.getWidth(), holder.thumbnail.getHeight())
                    .into(holder.thumbnail);
            holder.titleText.setText(mediaFile.displayName);
            holder.pathText.setText(mediaFile.data);
            // A null duration becomes "1", unlike the audio tab's "0". The cast drops any
            // fraction, so "7.5" is formatted from 7.
            String formattedDuration = Utility.formatDuration((long) Double.parseDouble((((MediaFiles) videos.get(position)).duration != null) ? ((MediaFiles) videos.get(position)).duration : "1"));
            holder.timeText.setText(formattedDuration);
            // Shown unformatted; a null dateAdded leaves the text empty.
            holder.dateText.setText(mediaFile.dateAdded);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Rebuilt on each bind so the listener carries this row's position.
            View.OnClickListener playlistListener = new PlaylistClickListener(this, position, 2);
            holder.playButton.setOnClickListener(playlistListener);
            ImageView optionButton = holder.optionButton;
            // The option button is hidden on every bind, including on recycled rows.
            optionButton.setVisibility(View.GONE);
            optionButton.setOnClickListener(new AllowAccessClickListener(this, 9));

        }

    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tab_list, parent, false);
        // Paper is initialized with the parent's context whenever a holder is created.
        Paper.init(parent.getContext());
        VideoTabViewHolder holder = new VideoTabViewHolder(itemView);
        holder.optionButton = itemView.findViewById(R.id.option_btn);
        holder.thumbnail = itemView.findViewById(R.id.image_video);
        holder.titleText = itemView.findViewById(R.id.title_video);
        holder.pathText = itemView.findViewById(R.id.path);
        holder.timeText = itemView.findViewById(io.paperdb.R.id.time);
        holder.dateText = itemView.findViewById(R.id.date);
        holder.playButton = itemView.findViewById(R.id.video_Play_btn);
        return holder;
    }

    /**
     * Starts the player without a file-existence check or a history entry. The list goes through
     * the same "videoArrayList" pref that FolderVideosAdapter uses.
     */
    public final void playVideo(int position) {
        try {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // Current video and music playback are stopped before anything is read from the list.
            VideoPlayerActivity.stopPlayback();
            MusicService.stopMusic(context);
            // The player receives only the index and title; the list itself travels through
            // preferences.
            intent.putExtra("position", position);
            intent.putExtra("video_title", ((MediaFiles) videos.get(position)).displayName);

            Gson gson = new Gson();
            // apply() updates the in-memory preferences at once, so the value is readable in this
            // process before the background disk write ends.
            String json = gson.toJson(videos);
            SharedPreferences prefs = context.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("videoArrayList", json);
            editor.apply();
            // No FLAG_ACTIVITY_NEW_TASK is set because context comes from the FragmentActivity
            // passed to the constructor.
            context.startActivity(intent);
        } catch (Exception e) {
            // An out-of-range position throws from videos.get and ends here after playback has
            // already been stopped, so the user sees only the toast.
            Toast.makeText(context, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
