/*
 * Lists audio files from the static mediaList in a RecyclerView, plays the chosen one in
 * MusicPlayerActivity and opens playlist dialogs. onCreateViewHolder inflates a row and
 * initialises Paper storage. onBindViewHolder fills the row and attaches an ActionClickListener
 * and an ItemClickListener, each carrying this adapter, the item and its position. The static
 * methods and playAudio read the static fields (mediaList, appContext, the playlist lists), so
 * appContext must be set before any of them runs, and the latest assignment wins across all
 * instances.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.AddPlaylistDialog;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.PlaylistDialog;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import listeners.FolderActionListener;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import sorting.IntComparator;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;

public final class AudioListAdapter extends BaseRecyclerAdapter {

    /**
     * Shared by every instance and the static methods; counting, binding and playAudio all read
     * it, and playAudio serialises the whole list for the player.
     */
    public static ArrayList<MediaFiles> mediaList;
    public static Context appContext;
    /**
     * Replaced with a new instance on every bind, so it holds the one created for the most
     * recently bound row.
     */
    public static a8.f_2 bottomSheet;
    /**
     * Reassigned by loadPlaylists from Paper's "AudioPlaylistName" entry; it becomes null when
     * nothing is stored under that key.
     */
    public static ArrayList<PlaylistModel> playlists = new ArrayList<>();
    /**
     * Both name lists are static, cleared at the start of every loadPlaylists call and refilled
     * with the same names in sorted order.
     */
    public static final ArrayList<String> playlistNames = new ArrayList<>();
    public static final ArrayList<String> playlistTitles = new ArrayList<>();
    public static PlaylistDialog playlistDialog = null;
    public static String selectedName;

    public Dialog dialog;
    public IndexCallback listener;


    /**
     * Reads the stored audio playlists, rebuilds the name lists and shows a PlaylistDialog over
     * them, handing position to both FolderActionListeners. It needs appContext set and Paper
     * initialised (onCreateViewHolder calls Paper.init).
     */
    public static void loadPlaylists(int position) {

        playlistNames.clear();
        playlistTitles.clear();
        Book playlistBook = io.paperdb.Paper.book();

        playlists = playlistBook.read("AudioPlaylistName");

        // With nothing stored, the lists stay empty and the dialog still shows with no titles.
        if (playlists != null) {
            playlists.sort(new IntComparator(27));

            for (PlaylistModel playlist : playlists) {
                playlistNames.add(playlist.name);
                playlistTitles.add(playlist.name);
            }

        }

        playlistDialog = new PlaylistDialog(appContext, playlistTitles,
                new FolderActionListener(position, 17), new FolderActionListener(position, 18));

        // Set the background of the dialog window to transparent for custom styling
        playlistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        playlistDialog.show();


    }


    /**
     * Opens an AddPlaylistDialog on the same "AudioPlaylistName" key, passing position and isAdd
     * through unchanged.
     */
    public static void openPlaylistEditor(PlaylistDialog dialog, int position, boolean isAdd) {
        Context context = appContext;
        Dialog addPlaylistDialog = new AddPlaylistDialog(context, 1, 2, "AudioPlaylistName", position, isAdd, null);


        // Set the background of the dialog window to transparent for custom styling
        addPlaylistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The picker is dismissed before the editor is shown, so only the editor stays on screen.
        dialog.dismiss();
        addPlaylistDialog.show();

    }

    /**
     * Counts mediaList directly, so it must be assigned before the RecyclerView asks for a count.
     */
    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        AudioListViewHolder holder = (AudioListViewHolder) viewHolder;
        MediaFiles mediaFile = mediaList.get(position);
        holder.thumbnail.setImageResource(R.drawable.menu_song);
        bottomSheet = new a8.f_2(appContext, R.style.BottomSheetTheme);

        holder.titleText.setText(mediaFile.displayName);
        // The path goes into sizeText, which onCreateViewHolder binds to the R.id.path view.
        holder.sizeText.setText(mediaFile.data);
        Log.d("PATHS", "onBindViewHolder: "+mediaFile.data);
        // duration is a numeric string that may carry a fraction. It is parsed as a double and
        // truncated, so "1234.9" becomes 1234 and null becomes 0. Non-numeric text throws
        // NumberFormatException out of the bind.
        String time = Utility.formatDuration((long) Double.parseDouble(mediaList.get(position).duration != null ? mediaList.get(position).duration : "0"));
        holder.durationText.setText(time);

        // dateAdded is read as whole seconds since the epoch and shown as dd-MM-yyyy in UTC; a
        // null or non-numeric value throws from formatDate.
        String dateStr = VideoListAdapter.formatDate(mediaList.get(position).dateAdded);
        holder.dateText.setText(dateStr);

        // The whole row and the R.id.option_btn view (held as thumbnail) get separate listeners.
        holder.rootLayout.setOnClickListener(new ActionClickListener(this, mediaFile, position, 0));

        holder.thumbnail.setOnClickListener(new ItemClickListener(this, mediaFile, position, holder, 0));


    }

    /**
     * Starts MusicPlayerActivity for the item at position, but only when the file at data.data
     * exists. The full queue travels through shared preferences under "LIST", and only the chosen
     * path rides in the intent.
     */
    public void playAudio(MediaFiles data, int position) {
        try {

            if (new File(data.data).exists()) {

                PlaybackState.getPlayer().reset();
                PlaybackState.currentIndex = position;

                Intent intent = new Intent(appContext, MusicPlayerActivity.class);
                String jsonList = new Gson().toJson(mediaList);

                SharedPreferences sharedPreferences = appContext.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("LIST", jsonList);
                // apply writes to disk asynchronously, but the in-memory preferences hold the new
                // list at once.
                editor.apply();
                // The extra is taken from mediaList at position, not from data, so both must refer
                // to the same item.
                intent.putExtra("ITEM_URI_STRING", (mediaList.get(position).data));
                // Needed because appContext need not be an Activity, and starting an activity from
                // any other context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                VideoPlayerActivity.releasePlayer();
                MusicService.stopMusic(appContext);


                // The activity starts only when something resolves the intent; otherwise nothing
                // happens and no message is shown.
                if (appContext != null && intent.resolveActivityInfo(appContext.getPackageManager(), 0) != null) {
                    appContext.startActivity(intent);
                }
            } else {
                Toast.makeText(appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            // Any exception from the steps above, including a failed preference write or start,
            // ends here with a short toast and a stack trace.
            Toast.makeText(appContext, "Error Playing:\n", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.audio_tab_list, parent, false);
        // Paper is initialised with each new row, so Paper.book in loadPlaylists has a context.
        Paper.init(context);

        AudioListViewHolder creation = new AudioListViewHolder(view);
        CardView cardView = view.findViewById(R.id.cardViewImage);
        creation.titleText = view.findViewById(R.id.title_video);
        creation.sizeText = view.findViewById(R.id.path);
        creation.durationText = view.findViewById(R.id.time);
        creation.dateText = view.findViewById(R.id.date);
        creation.rootLayout = view.findViewById(R.id.video_Play_btn);
        // option_btn is stored as thumbnail; onBindViewHolder sets its image and attaches the
        // ItemClickListener to it.
        creation.thumbnail = view.findViewById(R.id.option_btn);

        return creation;


    }


}
