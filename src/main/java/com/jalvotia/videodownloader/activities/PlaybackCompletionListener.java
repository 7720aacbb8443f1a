/*
 * Reacts to player state changes of VideoPlayerActivity. When playback reaches STATE_ENDED, it
 * moves currentIndex to the next media file, shows that file's name and stamps the start time. It
 * then records the file in the stored history, unless a history entry already has the same title.
 * Both variants follow the same path; the default one also logs each state and logs again after
 * handling. Running out of files, or any other exception in this step, ends with a "No Next Video"
 * toast and the activity finishing.
 */
package com.jalvotia.videodownloader.activities;

import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.o2_2;
import com.jalvotia.videodownloader.Models.MediaFiles;

import io.paperdb.Paper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import history.Checks;

public final class PlaybackCompletionListener implements d2_2 {
    public final int variant;
    public final VideoPlayerActivity activity;

    public PlaybackCompletionListener(VideoPlayerActivity videoPlayerActivity, int variant) {
        this.variant = variant;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void z(int state) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.variant) {
            case 0:
                // state 4: playback ended, move on to the next item
                if (state == o2_2.STATE_ENDED) {
                    try {
                        VideoPlayerActivity.exoPlayer.W();
                        // With three items, ending the third raises currentIndex to 3.
                        // mediaFiles.get(3) throws at the latest when the title is set, and the
                        // outer catch then finishes the activity.
                        videoPlayerActivity.currentIndex++;
                        videoPlayerActivity.prepareCurrentItem();
                        videoPlayerActivity.titleView.setText(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).displayName);
                        videoPlayerActivity.startTime = LocalDateTime.now();
                        // startTimeText is the last argument passed to addToHistory below.
                        videoPlayerActivity.startTimeText = videoPlayerActivity.startTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                        // The history list is read from Paper storage under "history_key". When it
                        // is null, the duplicate check is skipped and the item is saved.
                        ArrayList history = Paper.book().read("history_key");
                        if (history != null) {
                            Iterator it = history.iterator();
                            while (it.hasNext()) {
                                MediaFiles entry = (MediaFiles) it.next();
                                try {
                                    // A history entry matches when its title equals the current
                                    // title. A match is considered only while currentIndex is
                                    // inside the player's list.
                                    if (videoPlayerActivity.currentIndex < videoPlayerActivity.mediaFiles.size() && entry.title.equals(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).title)) {
                                        // A matching entry ends the handler without saving.
                                        // Nothing follows the switch for this variant, so this
                                        // only skips the save.
                                        return;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(videoPlayerActivity.getApplicationContext(), "Error Playing:\n", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            // All values but the last come from the item at currentIndex; the last
                            // is the start text set above.
                            Checks.addToHistory(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).id, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).title, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).displayName, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).size, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).duration, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).data, videoPlayerActivity.startTimeText);
                        } catch (Exception e) {
                            // The wrapped RuntimeException is still an Exception, so the outer
                            // catch below takes it. A failed save therefore also shows "No Next
                            // Video" and finishes the activity, even though the next item was
                            // already prepared.
                            throw new RuntimeException(e);
                        }
                    } catch (Exception e) {
                        Toast.makeText(videoPlayerActivity.getApplicationContext(), "No Next Video", Toast.LENGTH_SHORT).show();
                        videoPlayerActivity.finish();
                    }
                }
                return;
            default:
                // Unlike variant 0, this variant logs every state change, not only the end state.
                Log.d("time line", "playVideo: " + state);
                // historyUpdate labels the whole end-state block. Breaking out of it skips the
                // save but still reaches the final log; variant 0 returns at that point instead.
                historyUpdate:
                if (state == o2_2.STATE_ENDED) {
                    try {
                        Log.d("on complete reached", "onPlaybackStateChanged: state ended");
                        VideoPlayerActivity.exoPlayer.W();
                        videoPlayerActivity.currentIndex++;
                        videoPlayerActivity.prepareCurrentItem();
                        videoPlayerActivity.titleView.setText(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).displayName);
                        videoPlayerActivity.startTime = LocalDateTime.now();
                        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        videoPlayerActivity.startTimeText = videoPlayerActivity.startTime.format(ofPattern);
                        ArrayList history = Paper.book().read("history_key");
                        if (history != null) {
                            Iterator it = history.iterator();
                            while (it.hasNext()) {
                                MediaFiles entry = (MediaFiles) it.next();
                                try {
                                    if (videoPlayerActivity.currentIndex < videoPlayerActivity.mediaFiles.size() && entry.title.equals(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).title)) {
                                        // already in history: skip saving it again
                                        break historyUpdate;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(videoPlayerActivity.getApplicationContext(), "Error Playing:\n", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            Checks.addToHistory(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).id, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).title, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).displayName, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).size, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).duration, videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).data, videoPlayerActivity.startTimeText);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    } catch (Exception e) {
                        Toast.makeText(videoPlayerActivity.getApplicationContext(), "No Next Video", Toast.LENGTH_SHORT).show();
                        videoPlayerActivity.finish();
                    }
                }
                // Logged for every state, including after a duplicate was found or after the
                // activity was told to finish.
                Log.d("on complete reached", "onPlaybackStateChanged: reached");
                return;
        }
    }
}
