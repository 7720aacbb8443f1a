package com.jalvotia.videodownloader.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.y1_2;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.Utility;

import java.util.ArrayList;
import java.util.Objects;

import dialogs.AlertBuilder;

import ui.MessageDialog;

import sheets.BottomSheetDialog;

import app.support.PlaybackSpeedListener;

/**
 * Builds and shows the Properties dialog for one item. duration is parsed as a long and formatted
 * with Utility.formatDuration for the Length line.
 */
public final class FilePropertiesClickListener implements View.OnClickListener {
    public final Context context;
    public final ArrayList mediaList;
    public final int position;
    public final String duration;
    public final String mediaType;
    public final BottomSheetDialog dialog;
    // The Properties dialog and its message, which the thumbnail load completes with the resolution.
    public String message;
    public MessageDialog shown;

    public FilePropertiesClickListener(Context context, ArrayList mediaList, int position, String duration, String mediaType, BottomSheetDialog dialog) {
        this.context = context;
        this.mediaList = mediaList;
        this.position = position;
        this.duration = duration;
        this.mediaType = mediaType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        AlertBuilder builder = new AlertBuilder(context, 0);
        builder.setTitle("Properties");
        ArrayList arrayList = this.mediaList;
        int i = this.position;
        StringBuilder sb = new StringBuilder("File: ");
        sb.append(((MediaFiles) arrayList.get(i)).displayName);
        String data = ((MediaFiles) arrayList.get(i)).data;
        // Path is the part of data before the last "/". For example,
        // "/storage/emulated/0/Movies/a.mp4" gives "/storage/emulated/0/Movies". Data with no "/"
        // throws.
        String substring = data.substring(0, data.lastIndexOf("/"));
        StringBuilder sb2 = new StringBuilder("Path: ");
        sb2.append(substring);
        // A null size falls back to "00", which parses to 0 bytes.
        String formatFileSize = Formatter.formatFileSize(context, Long.parseLong(!Objects.equals(((MediaFiles) arrayList.get(i)).size, null) ? ((MediaFiles) arrayList.get(i)).size : "00"));
        StringBuilder sb3 = new StringBuilder("Size: ");
        sb3.append(formatFileSize);
        String formatDuration = Utility.formatDuration(Long.valueOf(this.duration));
        StringBuilder sb4 = new StringBuilder("Length: ");
        sb4.append(formatDuration);
        String displayName = ((MediaFiles) arrayList.get(i)).displayName;
        // Format is the text after the last ".". With no dot, lastIndexOf gives -1, so -1 + 1 = 0
        // and the whole name is used.
        String format = y1_2.z("Format: ", displayName.substring(displayName.lastIndexOf(".") + 1));
        PlaybackState.resolutionText = "";
        ThumbnailResourceTarget thumbnailResourceTarget = new ThumbnailResourceTarget(this, 0);
        RequestManager requestManager = Glide.with(context);
        requestManager.getClass();
        // The bitmap arrives through the target. The message below reads
        // PlaybackState.resolutionText as it is at this moment (cleared above, so no earlier item's
        // shows); a bitmap ready only later adds it to the shown dialog.
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.c, requestManager, Bitmap.class, requestManager.d).t(RequestManager.A).y(((MediaFiles) arrayList.get(i)).data);
        requestBuilder.x(thumbnailResourceTarget, requestBuilder);
        StringBuilder sb6 = new StringBuilder();
        sb6.append(sb);
        sb6.append("\n\n");
        y1_2.x(sb6, sb2.toString(), "\n\n", sb3.toString(), "\n\n");
        sb6.append(sb4);
        sb6.append("\n\n");
        sb6.append(format);
        sb6.append(PlaybackState.resolutionText);
        builder.params.message = this.message = sb6.toString();
        builder.setPositiveButton("OK", new PlaybackSpeedListener(this, 5));
        this.shown = builder.create();
        this.shown.show();
        this.dialog.dismiss();
    }
}
