/*
 * Shows video files in a RecyclerView and launches them either in VideoPlayerActivity or, as
 * audio, in MusicPlayerActivity. The constructor stores its list and context in static fields, so
 * each new adapter replaces what earlier instances and the static loadPlaylists read.
 * onCreateViewHolder inflates a row and initialises Paper. onBindViewHolder fills the row, records
 * the bound list in rows and attaches listeners carrying this adapter and the item's position.
 * playVideo picks its path by a flag, logs direct plays to Paper history and hands the whole list
 * to the player through shared preferences.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.PlaylistDialog;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import history.Checks;
import listeners.FolderActionListener;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class VideoListAdapter extends BaseRecyclerAdapter {
    /**
     * Cancelled by InterstitialAdCallback when an ad fails to load while this dialog is showing.
     */
    public Dialog dialog;
    /**
     * Static, so counting, binding and playVideo read whichever list the latest constructor
     * stored.
     */
    public static ArrayList<MediaFiles> videoList = new ArrayList<>();
    /** The list this adapter's rows were bound from; a row's play and options set videoList back to it. */
    public ArrayList<MediaFiles> rows;
    /**
     * Replaced in playVideo by Paper's "history_key" entry, which may be null.
     */
    public ArrayList<MediaFiles> historyList = new ArrayList<>();
    public static Context appContext;
    public static ArrayList<PlaylistModel> playlists = new ArrayList<>();
    public static final ArrayList<String> playlistTitles = new ArrayList<>();
    public static final ArrayList<String> playlistNameList = new ArrayList<>();
    /**
     * Re-created on each bind with the row's context, so it holds the one from the last bound row.
     */
    public static a8.f_2 bottomSheet;
    public static PlaylistDialog playlistDialog = null;
    public static String playlistName;
    public final IndexCallback listener;


    /**
     * A null list is replaced by a new empty one, so the adapter starts with no rows.
     */
    public VideoListAdapter(ArrayList<MediaFiles> videoList, Context appContext, IndexCallback listener) {
        if (videoList != null) {
            this.videoList = videoList;
        } else {
            this.videoList = new ArrayList<>();
        }
        this.appContext = appContext;
        this.listener = listener;

    }

    /**
     * Treats dateStr as whole seconds since the epoch, multiplies by 1000 for Date and formats
     * day-month-year. For example "86400" gives "02-01-1970". A null or non-numeric string throws
     * NumberFormatException.
     */
    public static String formatDate(String dateStr) {

        // Convert the string to a long type
        long timestamp = Long.parseLong(dateStr);

        // Convert the timestamp to a Date
        Date date = new Date(timestamp * 1000L);

        // Format the Date to the desired format (dd-MM-yyyy)
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // With UTC the shown day does not depend on the device zone; in a zone west of UTC a
        // timestamp at midnight UTC would otherwise show the previous day.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // Set the desired time zone

        return dateFormat.format(date);

    }

    /**
     * Follows the same steps as the audio version, but reads the "VideoPlaylistName" entry, sorts
     * by the key PlaylistTitleFunction extracts and passes listener codes 23 and 24. A missing
     * entry leaves the lists empty and playlists null.
     */
    public static void loadPlaylists(int position) {

        playlistTitles.clear();
        playlistNameList.clear();
        Book playlistBook = io.paperdb.Paper.book();

        playlists = playlistBook.read("VideoPlaylistName");

        if (playlists != null) {
            playlists.sort(Comparator.comparing(new PlaylistTitleFunction()));

            for (PlaylistModel playlist : playlists) {
                playlistTitles.add(playlist.name);
                playlistNameList.add(playlist.name);
            }

        }

        // The window is checked below; a dialog without one throws NullPointerException before
        // show.
        playlistDialog = new PlaylistDialog(appContext, playlistTitles,
                new FolderActionListener(position, 23), new FolderActionListener(position, 24));

        // Set the background of the dialog window to transparent for custom styling
        Objects.requireNonNull(playlistDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        playlistDialog.show();


    }

    @Override
    public int getItemCount() {
        if (videoList == null) {
            return 0;
        }
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        VideoHolder holder = (VideoHolder) viewHolder;
        // Set on every bind, even when the position check below fails.
        rows = videoList;
        Log.e("TAG", "convertAdPosition2OrgPosition: onBindViewHolder " + position + "boolean" + (position != -1));

        if (videoList != null) {
            // A position outside 0 to size-1 binds nothing, so the recycled holder keeps its
            // previous text, image and listeners.
            if (videoList.size() > 0 && position != -1 && position < videoList.size()) {
                MediaFiles mediaFile = videoList.get(position);
                Log.e("TAG", "convertAdPosition2OrgPosition: onBindViewHolder " + mediaFile.displayName);
                holder.titleView.setText(mediaFile.displayName);
                holder.pathView.setText(mediaFile.data);
                // Parsed the same way as in the audio list: "1234.9" becomes 1234, null becomes 0,
                // and non-numeric text throws out of the bind.
                String time = Utility.formatDuration((long) Double.parseDouble(videoList.get(position).duration != null ? videoList.get(position).duration : "0"));
                holder.durationView.setText(time);
                bottomSheet = new a8.f_2(holder.itemView.getContext(), R.style.BottomSheetTheme);

                String dateStr = videoList.get(position).dateAdded;
                // Unlike the audio list, dateAdded is shown as stored, without formatDate.
                holder.dateView.setText(dateStr);


                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestManager requestManager = Glide.with(holder.itemView.getContext());
                // Glide loads the file path into the thumbnail, sized to the view's current width
                // and height and centre-cropped.
                new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                        .load(mediaFile.data)
                        .override(holder.thumbnail.getWidth(), holder.thumbnail.getHeight())
                        .centerCrop()
                        .into(holder.thumbnail);

                // The play button gets listener code 9; the option button gets an
                // ItemClickListener with code 2, which also receives the holder.
                holder.playButton.setOnClickListener(new ActionClickListener(this, mediaFile, position, 9));

                holder.optionButton.setOnClickListener(new ItemClickListener(this, mediaFile, position, holder, 2));
            }
        }

    }

    /**
     * With playDirect true, opens VideoPlayerActivity at position and records the item in history.
     * With false, it resets the shared player and opens MusicPlayerActivity with the list under
     * "LIST". Both paths stop the video player and the music service before the launch.
     */
    public void playVideo(int position, boolean playDirect) {
        if (playDirect) {
            try {
                Intent intent = new Intent(appContext, VideoPlayerActivity.class);
                // A null result skips the scan below, so the item is always recorded.
                historyList = Paper.book().read("history_key");

                VideoPlayerActivity.releasePlayer();
                MusicService.stopMusic(appContext);
                boolean inHistory = false;
                // A history entry matches when its title equals this title, so "clip" is recorded
                // even when "clip (2)" already is. Null history titles are skipped.
                if (historyList != null) {
                    for (int i = 0; i < historyList.size(); i++) {
                        // The bounds test keeps get(position) in range while scanning; an
                        // out-of-range position never matches.
                        if (position < getItemCount()
                                && historyList.get(i).title != null
                                && historyList.get(i).title.equals(videoList.get(position).title)) {
                            inHistory = true;
                            break;
                        }
                    }
                }
                String dateStr;
                if (!inHistory) {
                    // The timestamp uses the device's default zone and locale, in yyyy-MM-dd
                    // HH:mm:ss form.
                    dateStr = LocalDateTime
                            .now()
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                    try {
                        // A checked exception from addToHistory is rethrown unchecked and reaches
                        // the outer catch. An out-of-range position also fails here and shows the
                        // toast.
                        Checks.addToHistory(videoList.get(position).id, videoList.get(position).title, videoList.get(position).displayName, videoList.get(position).size, videoList.get(position).duration, videoList.get(position).data, dateStr);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                // The intent carries only the index; the list goes through shared preferences
                // under "videoArrayList", and apply updates the in-memory copy at once.
                intent.putExtra("position", position);

                String jsonList = new Gson().toJson(videoList);
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("videoArrayList", jsonList);
                editor.apply();


                appContext.startActivity(intent);
                return;
            } catch (Exception e) {
                // Any failure before startActivity, including a history write error, shows a toast
                // and returns without launching.
                Toast.makeText(appContext, "Error Playing:\n", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
        }

        // This path has no file check and no try block, so any exception here propagates to the
        // caller.
        PlaybackState.getPlayer().reset();
        PlaybackState.currentIndex = position;

        Intent intent = new Intent(appContext, MusicPlayerActivity.class);
        String jsonList = new Gson().toJson(videoList);

        SharedPreferences sharedPreferences = appContext.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LIST", jsonList);
        editor.apply();
        // NEW_TASK lets appContext start the activity when it is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        VideoPlayerActivity.releasePlayer();
        MusicService.stopMusic(appContext);
        appContext.startActivity(intent);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.video_tab_list, viewGroup, false);
        // Paper is initialised with every new row, so Paper.book in loadPlaylists and playVideo
        // has a context.
        Paper.init(context);

        VideoHolder creation = new VideoHolder(view);
        // Here option_btn is the options button, while the audio list holds the same id as its
        // thumbnail; image_video receives the Glide image.
        creation.optionButton = view.findViewById(R.id.option_btn);
        creation.thumbnail = view.findViewById(R.id.image_video);
        creation.titleView = view.findViewById(R.id.title_video);
        creation.pathView = view.findViewById(R.id.path);
        creation.durationView = view.findViewById(R.id.time);
        creation.dateView = view.findViewById(R.id.date);
        creation.playButton = view.findViewById(R.id.video_Play_btn);

        return creation;

    }

}
