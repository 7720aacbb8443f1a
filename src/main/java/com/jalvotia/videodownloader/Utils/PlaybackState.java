/*
 * Holds static state and helpers that several list screens and the music player share: the playing
 * index, the properties dialog's resolution line, two kept native ads with a counter, and the
 * single MediaPlayer. showItemOptions builds the item options sheet. It inflates the sheet layout,
 * gives each row action a listener object that carries the list and position, and hides the
 * actions that do not fit a playlist or the converted list. The other helpers start intents for
 * links, sharing and the store page, request native ads and show a delete notice. Because every
 * member is static, its values outlive any one screen.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.z_2;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.ye;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.activities.MusicService;

import java.util.ArrayList;

import app.adapters.AudioViewHolder;
import app.adapters.PlaylistVideoViewHolder;
import app.adapters.FolderSongViewHolder;
import app.adapters.MediaItemViewHolder;
import app.adapters.VideoHolder;
import app.adapters.AudioListViewHolder;
import app.adapters.MusicListViewHolder;
import app.widget.c_2;
import requests.AdRequestBuilder;
import sheets.BottomSheetDialog;
import ui.media.AdPageTask;

/**
 * Playback state shared by the lists and the music player, the item options sheet, and the menu
 * and native ad helpers.
 */
public class PlaybackState {

    /** Index of the playing (or about to play) track in MusicPlayerActivity.playlist; -1 is none. */
    public static int currentIndex = -1;

    /** The resolution line of the properties dialog, set when the video's frame has loaded. */
    public static String resolutionText = "";

    /** 1 once the first native ad was shown; then AdPageTask shows primaryAd, before it secondaryAd. */
    public static int adState;
    public static c_2 primaryAd;
    public static c_2 secondaryAd;
    public static int adCounter;

    /** The music player's MediaPlayer, made when there is none yet. */
    public static MediaPlayer getPlayer() {
        // Creates the player lazily in MusicService's static field, so every caller gets the same
        // instance; no data source is set here.
        if (MusicService.mediaPlayer == null) {
            MusicService.mediaPlayer = new MediaPlayer();
        }
        return MusicService.mediaPlayer;
    }

    /** After a delete: closes the sheet and tells the user. */
    public static void notifyFileDeleted(BottomSheetDialog sheet, String title, String itemName, Context context) {
        // A null sheet is skipped, so the notice still shows.
        if (sheet != null) {
            sheet.dismiss();
        }
        // The toast uses title, so a title of "clip.mp4" reads "clip.mp4 deleted".
        Toast.makeText(context, title + " deleted", Toast.LENGTH_SHORT).show();
    }

    /** Requests a native ad; once loaded it is kept by z_2 and task shows it. */
    public static void loadNativeAd(Activity activity, AdPageTask task) {
        n6.b_2 builder = new n6.b_2(activity, MyApplication.nativeAdUnitId);
        builder.b(new z_2(29));
        builder.c(new AdEventListener(task, activity, 0));
        // A RemoteException here is only logged and the method goes on, so the request on the last
        // line is still made.
        try {
            builder.b.z0(new ye(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            oq.h("Failed to specify native ad options", e);
        }
        // The request is built and sent last, after the listener and options are in place.
        builder.a().a(new n6.d_2(new AdRequestBuilder(22)));
    }

    /** Opens a link in another app. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context start the viewer; with no app that handles the
        // link, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the app's store page. */
    public static void rateApp(Context context) {
        com.google.gson.internal.b_2.openStorePage(context);
    }

    /** Shares the app's store link through a chooser. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The link is built from the running package name, so it always points at this app's own
        // store page.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(intent, "Share via");
        // An activity can start the chooser in its own task; any other context needs NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Shows the options sheet for list[position]. Each caller passes its own row holder in its slot
     * and null in the others; the play action takes the first holder that is set. Inside a
     * playlist (isPlaylist) the sheet removes the item from the playlist saved under playlistKey
     * instead of renaming, deleting or adding it to a playlist. The converted MP3 list, the one
     * list that passes convertedList, gets no add to playlist, and its delete shows no notice.
     */
    public static void showItemOptions(int position, View anchor, Context context, ArrayList list, String duration,
                                       boolean inPager, boolean isPlaylist, String mediaType, BottomSheetDialog sheet,
                                       VideoHolder videoHolder, MediaItemViewHolder mediaItemViewHolder,
                                       AudioListViewHolder videoItemViewHolder, FolderSongViewHolder folderVideoViewHolder2,
                                       MusicListViewHolder videoViewHolder, PlaylistVideoViewHolder folderVideoViewHolder,
                                       AudioViewHolder audioViewHolder, IndexCallback callback, String playlistKey,
                                       boolean convertedList) {
        // Inflated with no parent because the sheet becomes its parent through setContentView
        // below.
        View content = LayoutInflater.from(context).inflate(R.layout.sheet_item_options, null);
        ((TextView) content.findViewById(R.id.sheet_title)).setText(((MediaFiles) list.get(position)).displayName);
        content.findViewById(R.id.sheet_play).setOnClickListener(new PlayMediaClickListener(mediaType, context, videoHolder, list,
                mediaItemViewHolder, videoItemViewHolder, folderVideoViewHolder2, videoViewHolder, folderVideoViewHolder,
                audioViewHolder, sheet, position));
        // The last argument picks FileActionClickListener's action: 1 here for share, 0 below for
        // rename.
        content.findViewById(R.id.sheet_share).setOnClickListener(new FileActionClickListener(context, list, position, sheet, 1));
        content.findViewById(R.id.sheet_properties).setOnClickListener(
                new FilePropertiesClickListener(context, list, position, duration, mediaType, sheet));
        View rename = content.findViewById(R.id.sheet_rename);
        View addToPlaylist = content.findViewById(R.id.sheet_add_playlist);
        View remove = content.findViewById(R.id.sheet_remove_playlist);
        View delete = content.findViewById(R.id.sheet_delete);
        // In a playlist only remove is wired and the other three are hidden; outside one, remove
        // is hidden. Each mode therefore shows its own set of actions.
        if (isPlaylist) {
            rename.setVisibility(View.GONE);
            addToPlaylist.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            // This DeleteConfirmClickListener constructor starts with playlistKey and acts on the
            // saved playlist; the delete branch uses the constructor that starts with context.
            remove.setOnClickListener(new DeleteConfirmClickListener(playlistKey, list, position, callback, sheet, mediaType, context));
        } else {
            remove.setVisibility(View.GONE);
            rename.setOnClickListener(new FileActionClickListener(context, list, position, sheet, 0));
            delete.setOnClickListener(new DeleteConfirmClickListener(context, mediaType, list, position, callback, sheet, convertedList));
            if (convertedList) {
                addToPlaylist.setVisibility(View.GONE);
            } else {
                // inPager tells the picker which static list position indexes, the folder list or
                // the whole list, as PlaylistNameDialog.create reads it.
                addToPlaylist.setOnClickListener(new MenuClickListener(mediaType, position, inPager));
            }
        }
        // The new content replaces whatever the passed sheet showed before, so the same sheet can
        // be reused for each row.
        sheet.setContentView(content);
        sheet.show();
    }
}
