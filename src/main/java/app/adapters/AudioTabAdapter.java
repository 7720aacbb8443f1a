/*
 * Shows a list of audio MediaFiles rows and starts playback of a chosen row. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. On each bind, the play button and the option
 * button each get a listener built from this adapter, the row's position and its item. playAudio
 * writes the whole list as JSON to shared preferences, records the index in PlaybackState and
 * opens MusicPlayerActivity. The list and context are static, so every instance and playAudio
 * share them.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import dialogs.MediaBottomSheet;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class AudioTabAdapter extends BaseRecyclerAdapter {
    public final IndexCallback listener;
    public Dialog dialog;
    public static MediaBottomSheet bottomSheet;
    /**
     * Overwritten on every bind, so it holds only the duration of the row bound last.
     */
    public double durationSeconds;

    /**
     * Static, so each constructor call replaces the list for all instances; getItemCount, binding
     * and playAudio all read this shared reference.
     */
    public static ArrayList audioList;
    public static Context appContext;


    public AudioTabAdapter( ArrayList audioList, Context fragmentactivity, IndexCallback listener) {
        this.audioList = audioList;
        this.listener = listener;
        this.appContext = fragmentactivity;
    }

    @Override
    public final int getItemCount() {
        return audioList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        // -1 is RecyclerView.NO_POSITION; for it nothing is bound, and a recycled row keeps the
        // text it showed before.
        if (position != -1) {
            // Create a reference to the current item in the audioList ArrayList
            MediaFiles videoItem = (MediaFiles) audioList.get(position);
            bottomSheet = new MediaBottomSheet(appContext, R.style.BottomSheetTheme);

            holder.titleText.setText(videoItem.displayName);
            holder.pathText.setText(videoItem.data);
            Log.d("PATHS", "onBindViewHolder: " + videoItem.data);
            // A null duration is read as "0"; any other value must parse as a number.
            durationSeconds = Double.parseDouble((((MediaFiles) audioList.get(position)).duration != null) ? ((MediaFiles) audioList.get(position)).duration : "0");
            Log.d("duration check", "onBindViewHolder: " + ((MediaFiles) audioList.get(position)).duration);
            // The cast drops the fraction, so a duration of "12.9" is formatted from 12.
            String formattedDuration = Utility.formatDuration((long) durationSeconds);

            // Show the formatted duration
            holder.timeText.setText(formattedDuration);
            Log.d("mp3 titles", "onBindViewHolder: " + ((MediaFiles) audioList.get(position)).dateAdded);
            // A null dateAdded is replaced by "00" before it is formatted.
            holder.dateText.setText(VideoListAdapter.formatDate((!Objects.equals(((MediaFiles) audioList.get(position)).dateAdded, null)) ? ((MediaFiles) audioList.get(position)).dateAdded : "00"));
            // Listeners are rebuilt on each bind so they capture this row's current position and
            // item.
            ActionClickListener clickListener = new ActionClickListener(this, position, videoItem, 6);
            holder.playButton.setOnClickListener(clickListener);
            ItemClickListener itemClickListener = new ItemClickListener(this, videoItem, position, holder, 1);
            holder.optionButton.setOnClickListener(itemClickListener);
        }
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder( RecyclerView parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_tab_list, parent, false);
        // Paper is initialized with the parent's context each time a holder is created, before any
        // row is bound.
        Paper.init(parent.getContext());
        AudioViewHolder holder = new AudioViewHolder(itemView);
        CardView cardView = itemView.findViewById(R.id.cardViewImage);
        holder.titleText = itemView.findViewById(R.id.title_video);
        holder.pathText = itemView.findViewById(R.id.path);
        holder.timeText = itemView.findViewById(io.paperdb.R.id.time);
        holder.dateText = itemView.findViewById(R.id.date);
        holder.playButton = itemView.findViewById(R.id.video_Play_btn);
        holder.optionButton = itemView.findViewById(R.id.option_btn);
        return holder;
    }



    /**
     * Precondition: item should be the entry at position in audioList. The existence check uses
     * item.data, while the intent extra is read from audioList.get(position).
     */
    public final void playAudio(MediaFiles item, int position) {
        try {
            File checkfile = new File(item.data);
            if (checkfile.exists()) {
                Intent intent;
                // The shared player is reset and the index recorded first, so PlaybackState
                // already points at the chosen row when MusicPlayerActivity starts.
                PlaybackState.getPlayer().reset();
                PlaybackState.currentIndex = position;
                intent = new Intent(appContext, MusicPlayerActivity.class);
                Gson gson = new Gson();
                // The whole list is stored, not just the chosen item. apply() updates the
                // in-memory preferences at once and writes to disk in the background, so a reader
                // in this process sees "LIST" immediately.
                String json = gson.toJson(audioList);
                SharedPreferences prefs = appContext.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("LIST", json);
                editor.apply();
                intent.putExtra("ITEM_URI_STRING", ((MediaFiles) audioList.get(position)).data);
                // Needed because appContext may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any running video and music are stopped before the player activity opens.
                VideoPlayerActivity.stopPlayback();
                MusicService.stopMusic(appContext);
                appContext.startActivity(intent);
            }
            else {
                Toast.makeText(appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(appContext, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
