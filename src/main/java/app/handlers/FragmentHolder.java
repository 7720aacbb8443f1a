/*
 * Serves two callbacks, and kind decides which one acts: dispatchRefresh does work only for kind
 * 3, and onSelectedFilePaths only for kind 6. For subtitles, the picked file is parsed into
 * parallel lists of [start, end] millisecond pairs and cue texts. A tagged TextView is then laid
 * over the player. A main-thread Runnable polls the player position every 200 ms and shows the
 * first cue whose range covers it.
 */
package app.handlers;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import app.bookmark.MenuItemClickHandler;
import refresh.RefreshListener;
import ui.media.PlaylistFragment;

/**
 * A host and a kind. Kind 3 is the video playlists' pull-to-refresh; kind 4 carries VideoFragment
 * through the video loader to its result; kind 6 hears the video player's subtitle picker and
 * shows the picked .srt file's lines over the picture at their times.
 */
public class FragmentHolder implements RefreshListener, x3.DialogSelectionListener {
    public final Object host;
    public final int kind;

    public FragmentHolder(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void dispatchRefresh() {
        if (kind == 3) {
            PlaylistFragment fragment = (PlaylistFragment) host;
            fragment.refreshPlaylists();
            // Clears the refresh indicator as soon as the reload has been asked for; other kinds
            // leave it untouched.
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    /** Kind 6: the files picked in the subtitle picker; the first one is used. */
    public void onSelectedFilePaths(String[] files) {
        // Null or empty selections and every other kind return before any view is touched.
        if (kind != 6 || files == null || files.length == 0) {
            return;
        }
        // host must be a MenuItemClickHandler whose owner is the VideoPlayerActivity; any other
        // pairing throws ClassCastException.
        VideoPlayerActivity activity = (VideoPlayerActivity) ((MenuItemClickHandler) host).owner;
        ArrayList<long[]> times = new ArrayList<>();
        ArrayList<String> lines = new ArrayList<>();
        try {
            readSubRip(new File(files[0]), times, lines);
        } catch (IOException | RuntimeException e) {
            return;
        }
        ViewGroup playerView = activity.playerView;
        // The tag lets a second pick replace the first overlay instead of stacking a new TextView
        // on top of it.
        View previous = playerView.findViewWithTag("subtitles");
        if (previous != null) {
            playerView.removeView(previous);
        }
        TextView subtitle = new TextView(activity);
        subtitle.setTag("subtitles");
        subtitle.setTextColor(Color.WHITE);
        subtitle.setShadowLayer(4, 0, 0, Color.BLACK);
        subtitle.setTextSize(18);
        subtitle.setGravity(Gravity.CENTER);
        // 24 dp is turned into pixels for the bottom margin; with a density of 2.0 this gives 48
        // px.
        int margin = (int) (24 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = margin;
        playerView.addView(subtitle, params);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stops once the view is replaced or the player screen is gone.
                if (subtitle.getParent() == null || activity.isDestroyed() || VideoPlayerActivity.exoPlayer == null) {
                    return;
                }
                long position = VideoPlayerActivity.exoPlayer.getCurrentPosition();
                String text = "";
                for (int i = 0; i < times.size(); i++) {
                    // Start is inclusive and end exclusive, so a cue of 1000 to 2000 shows at 1000
                    // but not at 2000. Where cues overlap, the earlier one in the file wins.
                    if (times.get(i)[0] <= position && position < times.get(i)[1]) {
                        text = lines.get(i);
                        break;
                    }
                }
                // When no cue covers the position, the text is set to the empty string, so the
                // view clears between cues.
                subtitle.setText(text);
                // Reposts itself, so a cue can appear up to 200 ms late; the loop ends only
                // through the checks at the top.
                handler.postDelayed(this, 200);
            }
        });
    }

    /** Reads SubRip cues: a "start --> end" line (hh:mm:ss,mmm) and the text lines under it. */
    private static void readSubRip(File file, ArrayList<long[]> times, ArrayList<String> lines) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder text = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Removes a U+FEFF mark and trims, which also drops the trailing \r of CRLF files.
                line = line.replace("\uFEFF", "").trim();
                // Any line containing --> is taken as a timing line, even inside cue text. It
                // starts a new cue.
                if (line.contains("-->")) {
                    String[] parts = line.split("-->");
                    times.add(new long[]{subRipTime(parts[0]), subRipTime(parts[1])});
                    text = new StringBuilder();
                    // An empty placeholder keeps lines aligned with times, even for a cue that has
                    // no text lines.
                    lines.add("");
                } else if (line.isEmpty()) {
                    // A blank line closes the cue, so stray text that follows it without a new
                    // timing line is dropped.
                    text = null;
                } else if (text != null) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(line);
                    // The last entry is rewritten after each text line, so a two-line cue ends as
                    // both lines joined by a newline.
                    lines.set(lines.size() - 1, text.toString());
                }
            }
        }
    }

    /**
     * Splits on colon, comma or dot. For example, 00:01:02,500 gives 0, 1, 2, 500, and
     * ((0*60+1)*60+2)*1000+500 = 62500 ms.
     */
    private static long subRipTime(String value) {
        String[] hms = value.trim().split("[:,.]");
        return ((Long.parseLong(hms[0]) * 60 + Long.parseLong(hms[1])) * 60 + Long.parseLong(hms[2])) * 1000
                + Long.parseLong(hms[3]);
    }
}
