/*
 * Handles a click on a media row's options control for three adapters chosen by action: 0 for
 * AudioListAdapter, 1 for AudioTabAdapter and any other value for VideoListAdapter. Each path
 * checks that the captured file's path exists, then calls PlaybackState.showItemOptions. It passes
 * that adapter's static context, list and sheet, the holder cast to the adapter's own holder type,
 * and the adapter's listener. A missing file shows a short toast instead.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.PlaybackState;

import i1.l0_2;
import recycler.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Only this file's data path is read, for the existence check. The duration shown comes from
     * the adapter's static list.
     */
    public final MediaFiles file;
    public final l0_2 adapter;
    public final int position;
    public final BaseViewHolder holder;
    /**
     * The action must match the adapter and holder types passed in, or the casts in onClick throw
     * ClassCastException.
     */
    public final int action;

    public ItemClickListener(l0_2 adapter, MediaFiles file, int position, BaseViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.file = file;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MediaFiles mediaFile = this.file;
        BaseViewHolder viewHolder = this.holder;
        l0_2 adapter = this.adapter;

        // Case 1 is written before case 0, but each returns, so their order has no effect.
        switch (this.action) {
            case 1: {
                File audioFile = new File(mediaFile.data);
                if (!audioFile.exists()) {
                    Toast.makeText(AudioTabAdapter.appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
                } else {
                    PlaybackState.showItemOptions(
                            position,
                            v,
                            AudioTabAdapter.appContext,
                            AudioTabAdapter.audioList,
                            !Objects.equals(((MediaFiles) AudioTabAdapter.audioList.get(position)).duration, null) ?
                                    ((MediaFiles) AudioTabAdapter.audioList.get(position)).duration : "00",
                            false,
                            false,
                            "audio",
                            AudioTabAdapter.bottomSheet,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            (AudioViewHolder) viewHolder,
                            ((AudioTabAdapter) adapter).listener,
                            null,
                            true
                    );
                }
                return;
            }

            case 0: {
                File audioFile = new File(mediaFile.data);
                if (audioFile.exists()) {
                    // The check uses this.file, but the duration comes from the static
                    // AudioListAdapter.mediaList at position, so both must describe the same row.
                    // The holder sits in slot 12.
                    PlaybackState.showItemOptions(
                            position,
                            v,
                            AudioListAdapter.appContext,
                            AudioListAdapter.mediaList,
                            ((MediaFiles) AudioListAdapter.mediaList.get(position)).duration,
                            false,
                            false,
                            "audio",
                            AudioListAdapter.bottomSheet,
                            null,
                            null,
                            (AudioListViewHolder) viewHolder,
                            null,
                            null,
                            null,
                            null,
                            ((AudioListAdapter) adapter).listener,
                            null,
                            false
                    );
                } else {
                    Toast.makeText(AudioListAdapter.appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default: {
                // As in ActionClickListener case 9, the static videoList is reassigned to this
                // adapter's rows before the size check, and the change remains even when nothing
                // else happens.
                VideoListAdapter.videoList = ((VideoListAdapter) adapter).rows;
                ArrayList<MediaFiles> historyList = VideoListAdapter.videoList;
                // With an empty video list the click does nothing and shows no toast.
                if (historyList.size() > 0) {
                    File videoFile = new File(mediaFile.data);
                    if (videoFile.exists()) {
                        // The holder goes in slot 10, and the list passed is the static
                        // videoList.
                        PlaybackState.showItemOptions(
                                position,
                                v,
                                VideoListAdapter.appContext,
                                VideoListAdapter.videoList,
                                ((MediaFiles) VideoListAdapter.videoList.get(position)).duration,
                                false,
                                false,
                                "video",
                                VideoListAdapter.bottomSheet,
                                (VideoHolder) viewHolder,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ((VideoListAdapter) adapter).listener,
                                null,
                                false
                        );
                    } else {
                        Toast.makeText(VideoListAdapter.appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
