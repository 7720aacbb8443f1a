/*
 * Inflates the naming layout into a bottom sheet, wires the create button and shows the sheet. The
 * button's handler checks the name, stores it, dismisses the sheet and then notifies, in that
 * order. The sheet field is set after the listener is attached but before show, so the field is
 * already set when any click arrives.
 */
package ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.PlaylistModel;

import io.paperdb.Paper;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The bottom sheet that names a new audio playlist (AudioPlaylistFragment's create button). Create
 * adds the playlist to Paper "AudioPlaylistName", closes the sheet and hands the name to
 * onCreated; an empty name adds nothing and keeps the sheet open.
 */
public final class CreatePlaylistDialog {
    public final Context context;
    public final Consumer<String> onCreated;
    /**
     * Null until show runs; each call to show replaces it with a new sheet.
     */
    public a8.f_2 sheet;

    public CreatePlaylistDialog(Context context, Consumer<String> onCreated) {
        this.context = context;
        this.onCreated = onCreated;
    }

    /** The caller's fragment manager and tag are those a bottom sheet fragment would be shown with. */
    public void show(FragmentManager manager, String tag) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_create_playlist, null);
        EditText input = view.findViewById(R.id.playlistName);
        view.findViewById(R.id.createPlaylist).setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces counts as empty.
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                return;
            }
            // The playlist's entry joins the audio playlists; its songs are kept later under the
            // name itself.
            ArrayList playlists = Paper.book().read("AudioPlaylistName", new ArrayList());
            // The creation time and date come from the device clock at the moment of the tap, and
            // no check is made against names already in the list.
            playlists.add(new PlaylistModel(name, LocalTime.now(), LocalDate.now(), "audio"));
            Paper.book().write("AudioPlaylistName", playlists);
            sheet.dismiss();
            // Runs after the write, so the callback can already read the new playlist from Paper.
            onCreated.accept(name);
        });
        sheet = new a8.f_2(context, R.style.BottomSheetTheme);
        sheet.setContentView(view);
        sheet.show();
    }
}
