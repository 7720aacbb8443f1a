/*
 * Handles the rename and share entries of a file's bottom sheet, and both act on the item at index
 * in mediaList. Rename opens an alert with an EditText prefilled with the file's base name. Its OK
 * button is a RenameConfirmListener given this object, the field, the file and that base name, and
 * Cancel is a PlaybackSpeedListener in mode 4. Share sends the file through a chooser intent with
 * a content URI and a read grant. Both paths close the sheet at the end.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalvotia.videodownloader.Models.MediaFiles;

import java.io.File;
import java.util.ArrayList;

import dialogs.AlertBuilder;

import listeners.RenameConfirmListener;

import sheets.BottomSheetDialog;

import app.support.PlaybackSpeedListener;

import ui.BaseDialog;

public final class FileActionClickListener implements View.OnClickListener {
    // 0: rename the file, anything else: share it
    public final int mode;
    public final Context context;
    /**
     * Items are MediaFiles whose data field holds an absolute path; index must be in range in both
     * modes.
     */
    public final ArrayList mediaList;
    public final int index;
    public final BottomSheetDialog dialog;

    /**
     * mode 0 selects rename; any other value selects share.
     */
    public FileActionClickListener(Context context, ArrayList arrayList, int index, BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.mediaList = arrayList;
        this.index = index;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        Context context = this.context;
        int index = this.index;
        ArrayList arrayList = this.mediaList;
        switch (this.mode) {
            case 0:
                AlertBuilder builder = new AlertBuilder(context, 0);
                builder.setTitle("Rename to");
                EditText editText = new EditText(context);
                File file = new File(((MediaFiles) arrayList.get(index)).data);
                String name = file.getName();
                // The prompt is prefilled with the name minus its extension; a name with no "." is
                // prefilled whole.
                String baseName = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
                // Only the last extension is removed, so "trip.part1.mp4" is prefilled as
                // "trip.part1".
                editText.setText(baseName);
                builder.setView(editText);
                editText.requestFocus();
                builder.setPositiveButton("OK", new RenameConfirmListener(this, editText, file, baseName));
                PlaybackSpeedListener playbackSpeedListener = new PlaybackSpeedListener(this, 4);
                builder.params.negativeButtonText = "Cancel";
                builder.params.negativeButtonListener = playbackSpeedListener;
                // The sheet is closed after the alert is shown. The rename listener keeps its own
                // references, so it still works once the sheet is gone.
                builder.create().show();
                baseDialog.dismiss();
                return;
            default:
                String path = ((MediaFiles) arrayList.get(index)).data;
                try {
                    // Both static flags are set before the existence check, so they are set even
                    // when the file is missing or the share fails.
                    UtilsFunctionKt.ratingPrompted = true;
                    UtilsFunctionKt.dialogShown = true;
                    File sharedFile = new File(path);
                    // A missing file shares nothing. A share that fails is told, and the sheet
                    // closes either way.
                    if (sharedFile.exists()) {
                        Uri uri = FileProvider.b(context, sharedFile);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("video/*");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // The read grant lets the chosen app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The chooser makes the user pick the receiving app each time.
                        context.startActivity(Intent.createChooser(intent, "Share Video via"));
                    }
                } catch (Exception unused) {
                    Toast.makeText(context, "Can't share this file", Toast.LENGTH_SHORT).show();
                }
                baseDialog.dismiss();
                return;
        }
    }
}
