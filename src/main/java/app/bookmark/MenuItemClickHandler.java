package app.bookmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.measurement.y1_2;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.BookmarksFiles.BookMarkActivity;
import com.jalvotia.videodownloader.HistoryFiles.HistoryActivity;
import com.jalvotia.videodownloader.Models.Utility;
import com.jalvotia.videodownloader.Utils.ThumbnailResourceTarget;
import com.jalvotia.videodownloader.activities.DeleteConfirmListener;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import app.adapters.ActionClickListener;
import app.adapters.MultiViewAdapter;
import app.browser.ConsentController;
import app.history.DeleteRecordListener;
import app.history.HistoryEntry;
import app.history.HistoryListener;
import app.player.FragmentHolder;
import app.support.PlaybackSpeedListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Listener shared by three popup menus. menuKind selects the branch and also the type that owner
 * is cast to, so a mismatched pair throws ClassCastException on the first click.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int menuKind;
    public final View.OnClickListener owner;

    /**
     * owner must be a BookmarkViewHolder for kind 0, an ActionClickListener for kind 1, and a
     * VideoPlayerActivity for any other value.
     */
    public MenuItemClickHandler(View.OnClickListener owner, int menuKind) {
        this.menuKind = menuKind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String title;
        // 0: bookmark item menu, 1: history item menu, otherwise: video player menu
        switch (menuKind) {
            case 0:
                BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) owner;
                title = menuItem.getTitle().toString();
                // Bookmark menu items all share id 0, so the choice is made by title. These
                // literals must equal the open, rename and delete strings, or the click does
                // nothing and is still reported as handled.
                switch (title) {
                    case "Delete":
                        BookMarkActivity bookMarkActivity = bookmarkViewHolder.adapter.activity;
                        AlertDialog.Builder builder = new AlertDialog.Builder(bookMarkActivity);

                        BookmarkAdapter bookmarkAdapter = bookmarkViewHolder.adapter;
                        builder.setTitle(bookmarkAdapter.activity.getApplicationContext().getString(R.string.delete))
                            .setMessage(bookmarkAdapter.activity.getApplicationContext().getString(R.string.deleteBookmarkText))
                            .setPositiveButton(bookmarkAdapter.activity.getApplicationContext().getString(R.string.yes), new MediaSelectionHolder(this, 1))
                            .setNegativeButton("NO", new MediaSelectionHolder(this, 0))
                            .create()
                            .show();
                        break;
                    case "Open":
                        // Without a VideoDownloadActivity instance, Open does nothing and the
                        // bookmark screen stays open.
                        if (VideoDownloadActivity.instance != null) {
                            int position = bookmarkViewHolder.i();
                            BookMarkActivity bookMarkActivity2 = bookmarkViewHolder.adapter.activity;
                            String url = ((BookmarkItem) bookMarkActivity2.bookmarks.get(position)).path;
                            VideoDownloadActivity videoDownloadActivity = VideoDownloadActivity.instance;
                            new ConsentController(url, videoDownloadActivity).openUrlOrSearch();
                            // The bookmark screen is finished only after the URL has been handed
                            // to VideoDownloadActivity.
                            bookmarkViewHolder.adapter.activity.finish();
                            break;
                        }
                        break;
                    case "Rename":
                        BookMarkActivity bookMarkActivity3 = bookmarkViewHolder.adapter.activity;
                        // In the root folder the value of i() is offset by one, the same offset
                        // BookmarkViewHolder uses to build a child folder name. The two must
                        // change together.
                        boolean inRoot = bookMarkActivity3.bookmarkTable.currentFolder.equals(bookMarkActivity3.getResources().getString(R.string.bookmarks_root_folder));
                        BookmarkAdapter bookmarkAdapter2 = bookmarkViewHolder.adapter;
                        if (inRoot) {
                            bookmarkAdapter2.insertPosition = bookmarkViewHolder.i() + 1;
                        } else {
                            bookmarkAdapter2.insertPosition = bookmarkViewHolder.i();
                        }

                        BookMarkActivity bookMarkActivity4 = bookmarkAdapter2.activity;
                        String text = bookmarkViewHolder.title.getText().toString();
                        // The result is not stored, so the rename is driven entirely from the
                        // RenameTarget constructor.
                        new RenameTarget(this, bookMarkActivity4, text, 1);
                        break;
                }
                // Every bookmark menu click counts as handled, including titles that match no
                // case.
                return true;
            case 1:
                // History items are told apart by id, not by title as bookmark items are.
                if (menuItem.getItemId() == R.id.more_copy) {
                    ActionClickListener clickListener = (ActionClickListener) this.owner;
                    MultiViewAdapter adapter = (MultiViewAdapter) clickListener.target;
                    HistoryListener historyListener = (HistoryListener) adapter.extra;
                    ArrayList items = (ArrayList) adapter.items;
                    // The listener attached to the adapter must itself be a HistoryActivity, or
                    // this cast fails.
                    Context context = (HistoryActivity) historyListener;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(null, ((HistoryEntry) items.get(clickListener.position)).title));
                    // The clip has a null label, and only the entry's url is copied.
                    Toast.makeText(context, context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                } else if (menuItem.getItemId() == R.id.more_open) {
                    ActionClickListener clickListener = (ActionClickListener) this.owner;
                    MultiViewAdapter adapter = (MultiViewAdapter) clickListener.target;
                    HistoryListener historyListener = (HistoryListener) adapter.extra;
                    ArrayList items = (ArrayList) adapter.items;
                    Activity activity = (HistoryActivity) historyListener;
                    // A window token is passed only when some view holds focus.
                    if (activity.getCurrentFocus() != null) {
                        com.google.gson.internal.b_2.e(activity, activity.getCurrentFocus().getWindowToken());
                    }
                    // As with bookmarks, without a VideoDownloadActivity instance nothing opens
                    // and the history screen stays open.
                    if (VideoDownloadActivity.instance != null) {
                        String url = ((HistoryEntry) items.get(clickListener.position)).title;
                        VideoDownloadActivity videoDownloadActivity = VideoDownloadActivity.instance;
                        new ConsentController(url, videoDownloadActivity).openUrlOrSearch();
                        activity.finish();
                    }
                } else if (menuItem.getItemId() == R.id.more_share) {
                    ActionClickListener clickListener = (ActionClickListener) this.owner;
                    MultiViewAdapter adapter = (MultiViewAdapter) clickListener.target;
                    HistoryListener historyListener = (HistoryListener) adapter.extra;
                    ArrayList items = (ArrayList) adapter.items;
                    Activity activity = (HistoryActivity) historyListener;
                    int position = clickListener.position;
                    String url = ((HistoryEntry) items.get(position)).title;
                    String time = ((HistoryEntry) items.get(position)).filePath;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is the url line, a blank line, then the time line.
                    intent.putExtra("android.intent.extra.TEXT", "Webisite : " + url + "\n\nTime : " + time);
                    intent.putExtra("android.intent.extra.SUBJECT", "History is");
                    activity.startActivity(Intent.createChooser(intent, "Share"));
                } else if (menuItem.getItemId() == R.id.more_delete) {
                    ActionClickListener clickListener = (ActionClickListener) this.owner;
                    MultiViewAdapter adapter = (MultiViewAdapter) clickListener.target;
                    HistoryListener historyListener = (HistoryListener) adapter.extra;
                    ArrayList items = (ArrayList) adapter.items;
                    HistoryActivity activity = (HistoryActivity) historyListener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Alert");
                    builder.setMessage(activity.getString(R.string.are_you_want_to_delete_history));
                    String yesText = activity.getString(R.string.yes);
                    int position = clickListener.position;
                    // The position is captured when the dialog is built. DeleteRecordListener
                    // receives the adapter's live list together with that index.
                    builder.setPositiveButton(yesText, new DeleteRecordListener(activity, items, position));
                    builder.setNegativeButton(activity.getString(R.string.no), new PlaybackSpeedListener(activity, 3));
                    builder.show();
                }
                return true;
            // Any menuKind other than 0 or 1 is treated as the video player menu.
            default:
                switch (menuItem.getItemId()) {
                    case R.id.delete:
                        final VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.owner;
                        g8.b_2 deleteDialog = new g8.b_2(videoPlayerActivity, 0);
                        deleteDialog.e("Delete");
                        g.e_2 deleteParams = deleteDialog.a_2;
                        deleteParams.f = "Do you want to delete this video";
                        deleteDialog.c("Delete", new DeleteConfirmListener(this, 1));
                        DeleteConfirmListener cancelListener = new DeleteConfirmListener(this, 2);
                        deleteParams.i = "Cancel";
                        deleteParams.j = cancelListener;
                        deleteDialog.create().show();
                        break;
                    case R.id.next:
                        ((VideoPlayerActivity) this.owner).nextButton.performClick();
                        break;
                    case R.id.properties:
                        final VideoPlayerActivity videoPlayerActivity2 = (VideoPlayerActivity) this.owner;
                        // Duration and size are stored as strings. A non-numeric value throws
                        // NumberFormatException before any dialog is shown.
                        double durationValue = Double.parseDouble(videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).duration);
                        g8.b_2 propertiesDialog = new g8.b_2(videoPlayerActivity2, 0);
                        propertiesDialog.e("Properties");
                        StringBuilder fileBuilder = new StringBuilder();
                        fileBuilder.append("File: ");
                        fileBuilder.append(videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).displayName);
                        String fileLine = fileBuilder.toString();
                        String filePath = videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).data;
                        // Keeps only the directory, so "/storage/emulated/0/Movies/a.mp4" gives
                        // "/storage/emulated/0/Movies". Data without "/" makes lastIndexOf return
                        // -1 and substring throw.
                        String pathLine = "Path: " + filePath.substring(0, filePath.lastIndexOf("/"));
                        // size holds a byte count as text, and formatFileSize renders it in a
                        // readable unit for the activity's locale.
                        String sizeLine = "Size: " + Formatter.formatFileSize(videoPlayerActivity2, Long.parseLong(videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).size));
                        StringBuilder sizeLog = new StringBuilder();
                        sizeLog.append("getVideoList: ");
                        sizeLog.append(videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).size);
                        sizeLog.append("\n");
                        sizeLog.append(videoPlayerActivity2.videoSizes);
                        Log.d("video sizes", sizeLog.toString());
                        // The long cast drops any fractional part of the parsed duration.
                        String lengthLine = "Length: " + Utility.formatDuration((long) durationValue);
                        String displayName = videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).displayName;
                        // Format is the text after the last dot of displayName, so
                        // "clip.final.mp4" gives "mp4". A name with no dot yields the whole name.
                        String formatLine = y1_2.z("Format: ", displayName.substring(displayName.lastIndexOf(".") + 1));
                        // Load the video frame as a bitmap into the thumbnail target
                        ThumbnailResourceTarget thumbnailTarget = new ThumbnailResourceTarget(this, 2);
                        com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.d(videoPlayerActivity2.getApplicationContext());
                        Context glideContext = requestManager.d;
                        com.bumptech.glide.b_2 glide = requestManager.c;
                        com.bumptech.glide.k_2 requestBuilder = new com.bumptech.glide.k_2(glide, requestManager, Bitmap.class, glideContext)
                            .t(com.bumptech.glide.m_2.A).y(videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).data);
                        requestBuilder.x(thumbnailTarget, requestBuilder);
                        StringBuilder resolutionBuilder = new StringBuilder();
                        resolutionBuilder.append("Resolution: ");
                        // Resolution is the player view's laid-out size in pixels, not the encoded
                        // size of the video.
                        resolutionBuilder.append(videoPlayerActivity2.playerView.getWidth());
                        resolutionBuilder.append("x");
                        resolutionBuilder.append(videoPlayerActivity2.playerView.getHeight());
                        String resolutionLine = resolutionBuilder.toString();
                        StringBuilder resolutionLog = new StringBuilder();
                        resolutionLog.append("onResourceReady: ");
                        resolutionLog.append(videoPlayerActivity2.playerView.getWidth());
                        resolutionLog.append("\n");
                        resolutionLog.append(videoPlayerActivity2.playerView.getHeight());
                        Log.d("width height", resolutionLog.toString());
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append(fileLine);
                        messageBuilder.append("\n\n");
                        messageBuilder.append(pathLine);
                        messageBuilder.append("\n\n");
                        messageBuilder.append(sizeLine);
                        messageBuilder.append("\n\n");
                        messageBuilder.append(lengthLine);
                        messageBuilder.append("\n\n");
                        messageBuilder.append(formatLine);
                        messageBuilder.append("\n\n");
                        messageBuilder.append(resolutionLine);
                        // The message holds six sections separated by blank lines, in the order
                        // File, Path, Size, Length, Format, Resolution.
                        propertiesDialog.a_2.f = messageBuilder.toString();
                        propertiesDialog.c("OK", new DeleteConfirmListener(this,0));
                        StringBuilder sizeLog2 = new StringBuilder();
                        sizeLog2.append("getVideoList: ");
                        sizeLog2.append(videoPlayerActivity2.videoList.get(videoPlayerActivity2.currentIndex).size);
                        sizeLog2.append("\n");
                        sizeLog2.append(videoPlayerActivity2.videoSizes);
                        Log.d("video sizes", sizeLog2.toString());
                        propertiesDialog.create().show();
                        break;
                    case R.id.send:
                        VideoPlayerActivity videoPlayerActivity3 = (VideoPlayerActivity) this.owner;
                        // The file goes out as a content URI of the app's file provider, which the
                        // receiving app may read.
                        Uri videoUri = FileProvider.b(videoPlayerActivity3, new File(videoPlayerActivity3.videoList.get(videoPlayerActivity3.currentIndex).data));
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("video/*");
                        intent.putExtra("android.intent.extra.STREAM", videoUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        videoPlayerActivity3.startActivity(Intent.createChooser(intent, "Share Video via"));
                        break;
                    case R.id.subtitle:
                        VideoPlayerActivity videoPlayerActivity4 = (VideoPlayerActivity) this.owner;
                        v3.a pickerProperties = videoPlayerActivity4.filePickerProperties;
                        // Only .srt files are offered, and browsing starts at /storage/emulated/0.
                        pickerProperties.d = new String[]{".srt"};
                        pickerProperties.a = new File("/storage/emulated/0");
                        x3.b_2 pickerDialog = videoPlayerActivity4.filePickerDialog;
                        // The properties are reapplied each time this item is chosen, so the
                        // extension and root set above take effect.
                        v3.a dialogProperties = pickerDialog.v = videoPlayerActivity4.filePickerProperties;
                        pickerDialog.y = new w3.a(dialogProperties);
                        videoPlayerActivity4.filePickerDialog.show();
                        videoPlayerActivity4.filePickerDialog.w = new FragmentHolder(this, 6);
                        break;
                }
                return true;
        }
    }
}
