/*
 * Answers a button of a confirmation dialog. Action 1 deletes the file behind the current item of
 * the VideoPlayerActivity that owns the handler, then restarts the player. Action 0 and every
 * other action only dismiss the dialog.
 */
package com.jalvotia.videodownloader.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import app.bookmark.MenuItemClickHandler;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MenuItemClickHandler handler;

    public DeleteConfirmListener(MenuItemClickHandler menuItemClickHandler, int action) {
        this.action = action;
        this.handler = menuItemClickHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                // handler.owner must be a VideoPlayerActivity, and currentIndex must be inside
                // mediaFiles. The lookup below sits outside the try, so an out-of-range index is
                // not caught here.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.handler.owner;
                File file = new File(videoPlayerActivity.mediaFiles.get(videoPlayerActivity.currentIndex).data);
                try {
                    // File.delete signals failure by returning false, not by throwing: a file that
                    // is still there was not deleted, and the player stays on it.
                    if (!file.delete() && file.exists()) {
                        Toast.makeText(videoPlayerActivity.getApplicationContext(), "File could not be deleted", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The player started below reads the stored list: it goes on without this item.
                    videoPlayerActivity.forgetCurrentItem();
                    Toast.makeText(videoPlayerActivity.getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                    // A fresh VideoPlayerActivity is started and this one is finished, so playback
                    // carries on in a new instance.
                    videoPlayerActivity.startActivity(new Intent(videoPlayerActivity.getApplicationContext(), VideoPlayerActivity.class));
                    videoPlayerActivity.finish();
                    return;
                } catch (Exception e) {
                    Log.d("Delete Exception", e.toString());
                    Toast.makeText(videoPlayerActivity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
