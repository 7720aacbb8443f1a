/*
 * Runs the buttons of the delete confirm alert that DeleteConfirmClickListener builds, and reads
 * every input from that owner. Mode 0 deletes the item at the owner's position. On API 30 and
 * later it removes the media store row built from the item's numeric id. Below that it deletes the
 * file at the item's data path, with fallbacks. On either path it stops music if that file is
 * playing, calls the adapter and, unless the list is a converted one, shows the deleted-file
 * notice through PlaybackState. Failures are logged and sent to Firebase Analytics instead of
 * being thrown, and any other mode only dismisses the alert.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    // 0: confirm the delete, anything else: cancel
    public final int mode;
    /**
     * Supplies context, mediaList, position, adapter, dialog, itemName and type. In this listener,
     * type is read as a Boolean.
     */
    public final DeleteConfirmClickListener owner;

    public DeleteFileClickListener(DeleteConfirmClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteConfirmClickListener deleteConfirmClickListener = this.owner;
        switch (mode) {
            case 0:
                Context context = deleteConfirmClickListener.context;
                ArrayList arrayList = deleteConfirmClickListener.mediaList;
                int position = deleteConfirmClickListener.position;
                // The id must be a decimal string. This parse sits outside every try block, so a
                // non-numeric id throws NumberFormatException out of the click.
                long mediaId = Long.parseLong(((MediaFiles) arrayList.get(position)).id);
                Boolean convertedList = (Boolean) deleteConfirmClickListener.type;
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    // The id is appended to the external Files collection, so it has to be a media
                    // store row id on that volume.
                    Uri mediaUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), mediaId);
                    // API 30 and up delete through the ContentResolver; older versions delete the
                    // file directly on disk.
                    if (Build.VERSION.SDK_INT >= 30) {
                        boolean deleted = false;
                        try {
                            ContentValues contentValues = new ContentValues();
                            // The row is marked pending before the delete. If this update throws,
                            // the delete is never reached and deleted stays false.
                            contentValues.put("is_pending", 1);
                            contentResolver.update(mediaUri, contentValues, null, null);
                            // A delete that finds no row leaves the file, as one that throws does.
                            if (contentResolver.delete(mediaUri, null, null) == 0) {
                                throw new IllegalStateException("no media store row " + mediaId);
                            }
                            deleted = true;
                            // Music stops only if the deleted file is the one at currentIndex in
                            // the player's playlist. A value of -1 means nothing is playing.
                            if (PlaybackState.currentIndex != -1 && ((MediaFiles) MusicPlayerActivity.playlist.get(PlaybackState.currentIndex)).data.equals(((MediaFiles) arrayList.get(position)).data)) {
                                MusicService.stopMusic(context);
                            }
                            String title = ((MediaFiles) arrayList.get(position)).title;
                            Log.d("Testing", "deleteFile: reached to call if");
                            IndexCallback indexCallback = deleteConfirmClickListener.adapter;
                            // The adapter callback and the notice run in both the success and
                            // catch paths, unless the delete itself threw.
                            if (indexCallback != null) {
                                indexCallback.onIndex(position);
                            }
                            if (!convertedList.booleanValue()) {
                                PlaybackState.notifyFileDeleted(deleteConfirmClickListener.dialog, title, deleteConfirmClickListener.itemName, context);
                            }
                        } catch (Exception exception) {
                            Log.e("delelteexception", "deleteFile: " + exception.getMessage());
                            // Failures are reported as an On_Delete_File analytics event that
                            // carries the exception message.
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            Bundle bundle = new Bundle();
                            bundle.putString("On_Delete_File", exception.getMessage().toString());
                            firebaseAnalytics.a(bundle, "On_Delete_File");
                            exception.printStackTrace();
                            // A delete that threw left the file: its row stays, and the user is told.
                            if (!deleted) {
                                Toast.makeText(context, "can't deleted", Toast.LENGTH_SHORT).show();
                            } else {
                                String title = ((MediaFiles) arrayList.get(position)).title;
                                IndexCallback indexCallback2 = deleteConfirmClickListener.adapter;
                                if (indexCallback2 != null) {
                                    indexCallback2.onIndex(position);
                                }
                                if (!convertedList.booleanValue()) {
                                    PlaybackState.notifyFileDeleted(deleteConfirmClickListener.dialog, title, deleteConfirmClickListener.itemName, context);
                                }
                            }
                        }
                        // Whatever the outcome, the whole external storage root is rescanned, with
                        // MediaScanListener as the completion callback.
                        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScanListener());
                    } else {
                        try {
                            // On older versions the item's data field is used as an absolute file
                            // path.
                            File file = new File(((MediaFiles) arrayList.get(position)).data);
                            boolean delete = file.delete();
                            // This playing check runs whether or not the delete succeeded, so
                            // music at that path stops even if the file stays.
                            if (PlaybackState.currentIndex != -1 && ((MediaFiles) MusicPlayerActivity.playlist.get(PlaybackState.currentIndex)).data.equals(((MediaFiles) arrayList.get(position)).data)) {
                                MusicService.stopMusic(context);
                            }
                            // A failed delete shows a toast and skips the notice, and the row
                            // stays.
                            if (delete) {
                                String title = ((MediaFiles) arrayList.get(position)).title;
                                if (!convertedList.booleanValue()) {
                                    PlaybackState.notifyFileDeleted(deleteConfirmClickListener.dialog, title, deleteConfirmClickListener.itemName, context);
                                }
                            } else {
                                Toast.makeText(context, "can't deleted", Toast.LENGTH_SHORT).show();
                            }
                            Log.d("Testing", "deleteFile: reached to call else");
                            IndexCallback indexCallback3 = deleteConfirmClickListener.adapter;
                            // Unlike the API 30 path, this adapter call requires delete to be true
                            // and comes after the notice.
                            if (indexCallback3 != null && delete) {
                                indexCallback3.onIndex(position);
                            }
                            // If the file survives, a second delete is tried through its canonical
                            // path. After that, context.deleteFile is tried with the bare name,
                            // which only reaches the app's private files directory, so only for a
                            // file that lies there.
                            if (file.exists()) {
                                try {
                                    file.getCanonicalFile().delete();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // getFileStreamPath maps the bare name into the app's files
                                // directory. The comparison stops deleteFile from removing a
                                // different file of the same name there.
                                if (file.exists() && context.getFileStreamPath(file.getName()).equals(file)) {
                                    context.deleteFile(file.getName());
                                }
                            }
                        } catch (Exception e2) {
                            // Failures on this path are reported as On_Delete_File_else events,
                            // and no toast is shown for them.
                            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("On_Delete_File_else", e2.getMessage().toString());
                            firebaseAnalytics2.a(bundle2, "On_Delete_File_else");
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // Without a context, nothing is deleted and only a log line is written.
                    Log.d("deleted null", "deleteFile: context null" + context);
                }
                return;
            default:
                // Cancel closes only the alert, because the sheet was already dismissed when the
                // alert was shown.
                dialogInterface.dismiss();
                return;
        }
    }
}
