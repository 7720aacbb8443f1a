/*
 * Shows a list of playlists in one of two fixed modes. Mode 0 rows show a music playlist image,
 * and clicking one opens PlaylistAudiosFragment. Every other mode opens PlaylistVideosFragment. h
 * inflates the shared playlist_tab_list layout and wires the holder for the mode. g fills that
 * holder from four parallel lists at the same index and attaches a PlaylistClickListener. a gives
 * the row count. selectedPlaylistName is one shared field that is rewritten on every bind and
 * every click.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.PlaylistModel;

import i1.l0_2;
import i1.l1_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * viewType is fixed at construction. 0 binds PlaylistViewHolder with click type 0; any other value
 * binds VideoPlaylistViewHolder with click type 3. playlists, fileCounts, times and dates are read by the
 * same index and must stay in step.
 */
public final class PlaylistAdapter extends l0_2 {
    /**
     * Holds the name of whichever row was bound or clicked most recently, not of any fixed row. g
     * and PlaylistClickListener both overwrite it, so it is only meaningful right after one of
     * them sets it.
     */
    public String selectedPlaylistName;
    /**
     * Filled from the constructor's third list. Mode 0 shows it in the date view; other modes show
     * it in the size view.
     */
    public ArrayList dates;
    /**
     * Each entry is cast to CharSequence when bound, so every element must be a CharSequence or
     * binding throws ClassCastException. In mode 0 the size of this list is the row count.
     */
    public ArrayList fileCounts;
    public final Context context;
    /**
     * PlaylistModel entries. The click listener reads .name from here again at click time.
     */
    public ArrayList playlists;
    public ArrayList times;
    public final int viewType;

    /**
     * The second list is stored as times and the third, musicSizes, is stored as dates. Callers
     * must keep that order because nothing checks it.
     */
    public PlaylistAdapter(ArrayList fileCounts, ArrayList musicTimes, ArrayList musicSizes, ArrayList playlists, Context context, int viewType) {
        this.viewType = viewType;
        this.playlists = playlists;
        this.context = context;
        this.fileCounts = fileCounts;
        this.dates = musicSizes;
        this.times = musicTimes;
    }

    @Override
    public final void g(l1_2 holder, int position) {
        int viewMode = this.viewType;
        ArrayList playlistItems = this.playlists;
        ArrayList timeItems = this.times;
        ArrayList dateItems = this.dates;
        switch (viewMode) {
            case 0: {
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                // Mode 0 shows the model name exactly as stored, with no substitution.
                this.selectedPlaylistName = ((PlaylistModel) playlistItems.get(position)).name;
                Log.d("Count", "List: " + this.selectedPlaylistName);
                playlistViewHolder.count.setText((CharSequence) this.fileCounts.get(position));
                String timeValue = String.valueOf(timeItems.get(position));
                String dateValue = String.valueOf(dateItems.get(position));
                playlistViewHolder.time.setText(timeValue);
                playlistViewHolder.date.setText(dateValue);
                playlistViewHolder.title.setText(this.selectedPlaylistName);
                playlistViewHolder.image.setImageResource(R.drawable.musicplaylist);
                // The listener captures this position now, so it opens whatever playlist sits at
                // that index when the click happens.
                playlistViewHolder.c.setOnClickListener(new PlaylistClickListener(this, position, 0));
                break;
            }
            default: {
                VideoPlaylistViewHolder songViewHolder = (VideoPlaylistViewHolder) holder;
                // Only a name exactly equal to "Unkwown" is displayed as "Unknown". The click
                // listener still passes the raw model name.
                if (!Objects.equals(((PlaylistModel) playlistItems.get(position)).name, "Unkwown")) {
                    this.selectedPlaylistName = ((PlaylistModel) playlistItems.get(position)).name;
                } else {
                    this.selectedPlaylistName = "Unknown";
                }
                // The null check matters because String.valueOf(Object) on null yields the text
                // "null". With the check, a missing entry shows as empty text.
                String timeValue = String.valueOf(timeItems.get(position) != null ? timeItems.get(position) : "");
                String dateValue = String.valueOf(dateItems.get(position) != null ? dateItems.get(position) : "");
                // In this mode the lists land in differently named views: times go to
                // durationText, dates to sizeText, and fileCounts to dateText.
                songViewHolder.durationText.setText(timeValue);
                songViewHolder.sizeText.setText(dateValue);
                songViewHolder.dateText.setText((CharSequence) this.fileCounts.get(position));
                songViewHolder.titleText.setText(this.selectedPlaylistName);
                songViewHolder.menuButton.setImageResource(R.drawable.vector_);
                songViewHolder.c.setOnClickListener(new PlaylistClickListener(this, position, 3));
                break;
            }
        }
    }

    @Override
    public final l1_2 h(RecyclerView recyclerView, int type) {
        int viewMode = this.viewType;
        Context context = this.context;
        switch (viewMode) {
            case 0: {
                // Both modes inflate the same layout without attaching it; the parent only
                // supplies layout parameters.
                View itemView = LayoutInflater.from(context).inflate(R.layout.playlist_tab_list, recyclerView, false);
                PlaylistViewHolder playlistViewHolder = new PlaylistViewHolder(itemView);
                playlistViewHolder.title = (TextView) itemView.findViewById(R.id.playlistTitle);
                playlistViewHolder.count = (TextView) itemView.findViewById(R.id.playlistNoOfFiles);
                playlistViewHolder.date = (TextView) itemView.findViewById(R.id.playListDate);
                playlistViewHolder.time = (TextView) itemView.findViewById(R.id.playlistTime);
                itemView.findViewById(R.id.playlistOption_btn);
                playlistViewHolder.image = itemView.findViewById(R.id.imagePlaylist);
                itemView.findViewById(R.id.PlayList_btn);
                return playlistViewHolder;
            }
            default: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.playlist_tab_list, recyclerView, false);
                VideoPlaylistViewHolder songViewHolder = new VideoPlaylistViewHolder(itemView);
                songViewHolder.titleText = (TextView) itemView.findViewById(R.id.playlistTitle);
                songViewHolder.dateText = (TextView) itemView.findViewById(R.id.playlistNoOfFiles);
                songViewHolder.sizeText = (TextView) itemView.findViewById(R.id.playListDate);
                songViewHolder.durationText = (TextView) itemView.findViewById(R.id.playlistTime);
                itemView.findViewById(R.id.playlistOption_btn);
                // The imagePlaylist view serves as menuButton in this mode, and g sets the vector_
                // drawable on it.
                songViewHolder.menuButton = (ImageView) itemView.findViewById(R.id.imagePlaylist);
                return songViewHolder;
            }
        }
    }

    @Override
    public final int a() {
        // Mode 0 counts fileCounts and other modes count playlists. Every list that g indexes must
        // be at least that long, or binding throws IndexOutOfBoundsException. For example, 3
        // counts and 2 playlists fails when binding position 2.
        switch (viewType) {
            case 0:
                return this.fileCounts.size();
            default:
                return this.playlists.size();
        }
    }
}
