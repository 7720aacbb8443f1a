/*
 * Handles the delete entry of a bottom sheet in one of two modes, chosen by which constructor
 * built the object. In storage mode it builds a confirm alert and then closes the sheet. The
 * alert's Delete and Cancel buttons are DeleteFileClickListener instances that read this object's
 * fields back when pressed. In playlist mode it reads the list stored in Paper under itemName. If
 * a stored entry's title contains the clicked item's title, it calls the adapter, replaces the
 * stored list with mediaList and refreshes the video or audio playlist screen.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.y1_2;
import com.jalvotia.videodownloader.Models.MediaFiles;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import dialogs.AlertBuilder;

import ui.media.AudioPlaylistFragment;
import ui.media.PlaylistFragment;

import sheets.BottomSheetDialog;

import ui.AlertParams;
import ui.BaseDialog;
import ui.MessageDialog;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    // 0: delete the file from storage, 1: remove it from a saved playlist
    public final int mode;
    public final Context context;
    public final String itemName;
    /**
     * The list the sheet was opened for. position indexes the item acted on, so it must be in
     * range whenever either listener runs.
     */
    public final ArrayList mediaList;
    public final int position;
    /**
     * Told the position of the item being removed, both here and by DeleteFileClickListener.
     */
    public final IndexCallback adapter;
    public final BottomSheetDialog dialog;
    /**
     * Holds a String media type in playlist mode and a Boolean converted-list flag in storage
     * mode. Each reader casts it to the kind its own mode stores.
     */
    public final Object type;

    /**
     * Playlist-mode constructor. itemName is the Paper key of the playlist, and mediaType picks
     * which playlist screen is refreshed afterwards.
     */
    public DeleteConfirmClickListener(String itemName, ArrayList mediaList, int position, IndexCallback indexCallback, BottomSheetDialog bottomSheetDialog, String mediaType, Context context) {
        this.mode = 1;
        this.itemName = itemName;
        this.mediaList = mediaList;
        this.position = position;
        this.adapter = indexCallback;
        this.dialog = bottomSheetDialog;
        this.type = mediaType;
        this.context = context;
    }

    /**
     * Storage-mode constructor. If convertedList is true, the confirmed delete skips the
     * deleted-file notice.
     */
    public DeleteConfirmClickListener(Context context, String itemName, ArrayList mediaList, int position, IndexCallback indexCallback, BottomSheetDialog bottomSheetDialog, Boolean convertedList) {
        this.mode = 0;
        this.context = context;
        this.itemName = itemName;
        this.mediaList = mediaList;
        this.position = position;
        this.adapter = indexCallback;
        this.dialog = bottomSheetDialog;
        this.type = convertedList;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        BaseDialog baseDialog = this.dialog;
        String itemName = this.itemName;
        // Mode 0 builds the storage delete alert; every other value takes the playlist path.
        switch (this.mode) {
            case 0:
                AlertBuilder builder = new AlertBuilder(context, 0);
                builder.setTitle("Delete");
                builder.params.message = y1_2.z("Do you want to delete this ", itemName);
                // DeleteFileClickListener in mode 0 performs the delete, and in mode 1 it only
                // dismisses the alert.
                builder.setPositiveButton("Delete", new DeleteFileClickListener(this, 0));
                DeleteFileClickListener deleteFileClickListener = new DeleteFileClickListener(this, 1);
                AlertParams params = builder.params;
                params.negativeButtonText = "Cancel";
                params.negativeButtonListener = deleteFileClickListener;
                MessageDialog alertDialog = builder.create();
                // The message view is looked up only after show(); its text is centred.
                alertDialog.show();
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER);
                }
                alertDialog.show();
                // The sheet closes as soon as the alert is up. The alert's listeners keep working
                // from this object's fields, not from the sheet.
                baseDialog.dismiss();
                return;
            default:
                Log.d("Testing", "folder name: " + itemName);
                // A key with nothing stored gives null here. In that case nothing is written and
                // the sheet stays open.
                ArrayList arrayList = (ArrayList) Paper.book().read(itemName);
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        MediaFiles mediaFiles = (MediaFiles) it.next();
                        // The match is a substring test, so a stored title "clip (1)" matches a
                        // clicked item titled "clip". Null entries are skipped, and only the first
                        // match acts because its branch returns.
                        if (mediaFiles != null && mediaFiles.title.contains(((MediaFiles) this.mediaList.get(this.position)).title)) {
                            // The adapter is called before the list is written back, so whatever
                            // the callback does to mediaList is what gets stored.
                            this.adapter.onIndex(this.position);
                            Log.d("file remove tag", "onClick: " + this.position + ", " + mediaFiles.displayName);
                            // The key is deleted and then written again, so the stored value
                            // becomes mediaList as a whole.
                            Paper.book().delete(itemName);
                            Paper.book().write(itemName, this.mediaList);
                            baseDialog.dismiss();
                            // type is a String in this mode. A value other than "video" or "audio"
                            // refreshes no screen.
                            String mediaType = (String) this.type;
                            if (Objects.equals(mediaType, "video")) {
                                PlaylistFragment.showPlaylists(context);
                                return;
                            } else {
                                if (Objects.equals(mediaType, "audio")) {
                                    AudioPlaylistFragment.setupAdapter(context);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
