/*
 * Starts playback of a list item from a bottom sheet, as video or audio depending on mediaType. Of
 * the seven view holders, the first non-null one in field order supplies the position and
 * video_title extras. Before starting, any video player is released and music is stopped. The
 * whole mediaList is then written as JSON to the MyAppPref preferences, under videoArrayList for
 * video and LIST for audio. The audio path also resets the shared player and sets
 * PlaybackState.currentIndex from index, and launch failures are logged to Firebase Analytics.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import java.util.ArrayList;

import app.adapters.AudioViewHolder;
import app.adapters.PlaylistVideoViewHolder;
import app.adapters.FolderSongViewHolder;
import app.adapters.MediaItemViewHolder;
import app.adapters.VideoHolder;
import app.adapters.AudioListViewHolder;
import app.adapters.MusicListViewHolder;

import sheets.BottomSheetDialog;

import ui.BaseDialog;

public final class PlayMediaClickListener implements View.OnClickListener {
    public final String mediaType;
    public final Context context;
    /**
     * Only the first non-null of firstSource to seventhSource is read, in this order.
     */
    public final VideoHolder firstSource;
    public final ArrayList mediaList;
    public final MediaItemViewHolder secondSource;
    public final AudioListViewHolder thirdSource;
    public final FolderSongViewHolder fourthSource;
    public final MusicListViewHolder fifthSource;
    public final PlaylistVideoViewHolder sixthSource;
    public final AudioViewHolder seventhSource;
    public final BottomSheetDialog dialog;
    /**
     * Used only in the audio path. It becomes PlaybackState.currentIndex and selects the item
     * whose data goes into ITEM_URI_STRING.
     */
    public final int index;

    public PlayMediaClickListener(String mediaType, Context context, VideoHolder videoHolder, ArrayList mediaList, MediaItemViewHolder mediaItemViewHolder, AudioListViewHolder videoItemViewHolder, FolderSongViewHolder folderVideoViewHolder2, MusicListViewHolder videoViewHolder, PlaylistVideoViewHolder folderVideoViewHolder, AudioViewHolder audioViewHolder, BottomSheetDialog bottomSheetDialog, int index) {
        this.mediaType = mediaType;
        this.context = context;
        this.firstSource = videoHolder;
        this.mediaList = mediaList;
        this.secondSource = mediaItemViewHolder;
        this.thirdSource = videoItemViewHolder;
        this.fourthSource = folderVideoViewHolder2;
        this.fifthSource = videoViewHolder;
        this.sixthSource = folderVideoViewHolder;
        this.seventhSource = audioViewHolder;
        this.dialog = bottomSheetDialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        AudioViewHolder audioViewHolder = this.seventhSource;
        PlaylistVideoViewHolder folderVideoViewHolder = this.sixthSource;
        MusicListViewHolder videoViewHolder = this.fifthSource;
        FolderSongViewHolder folderVideoViewHolder2 = this.fourthSource;
        AudioListViewHolder videoItemViewHolder = this.thirdSource;
        MediaItemViewHolder mediaItemViewHolder = this.secondSource;
        VideoHolder videoHolder = this.firstSource;
        Context context = this.context;
        ArrayList arrayList = this.mediaList;
        // Video path: VideoPlayerActivity gets the holder's position and the item's display name.
        if (mediaType == "video") {
            Log.d("Video Played Press", "onClick: ");
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            VideoPlayerActivity.releasePlayer();
            MusicService.stopMusic(context);
            // If all seven holders are null, no position or title extra is added and the activity
            // starts without them.
            if (videoHolder != null) {
                // The holder's position is read twice, once for the extra and once for the title
                // lookup in mediaList.
                intent.putExtra("position", videoHolder.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(videoHolder.getPosition())).displayName);
            } else if (mediaItemViewHolder != null) {
                intent.putExtra("position", mediaItemViewHolder.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(mediaItemViewHolder.getPosition())).displayName);
            } else if (videoItemViewHolder != null) {
                intent.putExtra("position", videoItemViewHolder.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(videoItemViewHolder.getPosition())).displayName);
            } else if (folderVideoViewHolder2 != null) {
                intent.putExtra("position", folderVideoViewHolder2.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(folderVideoViewHolder2.getPosition())).displayName);
            } else if (videoViewHolder != null) {
                intent.putExtra("position", videoViewHolder.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(videoViewHolder.getPosition())).displayName);
            } else if (folderVideoViewHolder != null) {
                intent.putExtra("position", folderVideoViewHolder.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(folderVideoViewHolder.getPosition())).displayName);
            } else if (audioViewHolder != null) {
                intent.putExtra("position", audioViewHolder.getPosition());
                intent.putExtra("video_title", ((MediaFiles) arrayList.get(audioViewHolder.getPosition())).displayName);
            }
            // The whole list is serialized with Gson. apply updates the in-memory preferences at
            // once and writes to disk in the background.
            String json = new Gson().toJson(arrayList);
            SharedPreferences.Editor edit = context.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE).edit();
            edit.putString("videoArrayList", json);
            edit.apply();
            try {
                context.startActivity(intent);
                // The sheet is dismissed only after a successful start, so it stays open when
                // startActivity throws.
                baseDialog.dismiss();
                return;
            } catch (Exception e) {
                // A failed launch is reported as an On_Play_Video analytics event with the
                // exception message.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putString("On_Play_Video", e.getMessage().toString());
                firebaseAnalytics.a(bundle, "On_Play_Video");
                e.printStackTrace();
                return;
            }
        }
        // In the audio branch, ITEM_URI_STRING comes from mediaList at this.index, not at the
        // holder's position. currentIndex must therefore be set before that lookup.
        if (mediaType == "audio") {
            Log.d("Audio Played Press", "onClick: ");
            // The shared player is reset before any intent is built, so earlier audio stops even
            // if the launch below fails.
            PlaybackState.getPlayer().reset();
            PlaybackState.currentIndex = this.index;
            Intent intent2 = new Intent(context, MusicPlayerActivity.class);
            intent2.putExtra("ITEM_URI_STRING", ((MediaFiles) arrayList.get(PlaybackState.currentIndex)).data);
            // The new-task flag lets the activity start from a context that is not an Activity.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VideoPlayerActivity.releasePlayer();
            MusicService.stopMusic(context);
            // The same holder chain as the video path fills position and title. The title key is
            // video_title even for audio.
            if (videoHolder != null) {
                intent2.putExtra("position", videoHolder.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(videoHolder.getPosition())).displayName);
            } else if (mediaItemViewHolder != null) {
                intent2.putExtra("position", mediaItemViewHolder.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(mediaItemViewHolder.getPosition())).displayName);
            } else if (videoItemViewHolder != null) {
                intent2.putExtra("position", videoItemViewHolder.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(videoItemViewHolder.getPosition())).displayName);
            } else if (folderVideoViewHolder2 != null) {
                intent2.putExtra("position", folderVideoViewHolder2.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(folderVideoViewHolder2.getPosition())).displayName);
            } else if (videoViewHolder != null) {
                intent2.putExtra("position", videoViewHolder.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(videoViewHolder.getPosition())).displayName);
            } else if (folderVideoViewHolder != null) {
                intent2.putExtra("position", folderVideoViewHolder.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(folderVideoViewHolder.getPosition())).displayName);
            } else if (audioViewHolder != null) {
                intent2.putExtra("position", audioViewHolder.getPosition());
                intent2.putExtra("video_title", ((MediaFiles) arrayList.get(audioViewHolder.getPosition())).displayName);
            }
            // Audio lists are stored under LIST, a different key from the video list.
            String json = new Gson().toJson(arrayList);
            SharedPreferences.Editor edit2 = context.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE).edit();
            edit2.putString("LIST", json);
            edit2.apply();
            try {
                // Unlike the video path, the sheet closes before the launch, so it closes even
                // when startActivity throws.
                baseDialog.dismiss();
                context.startActivity(intent2);
            } catch (Exception e2) {
                // A failed launch is reported as an On_Play_Audio analytics event with the
                // exception message.
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
                Bundle bundle2 = new Bundle();
                bundle2.putString("On_Play_Audio", e2.getMessage().toString());
                firebaseAnalytics2.a(bundle2, "On_Play_Audio");
                e2.printStackTrace();
            }
        }
    }
}
