/*
 * Binds one row of the found-videos list and reacts to it. It writes checkbox changes into the
 * shared item list, sizes the name once layout widths are known, and handles the row's expand
 * toggle and the rename, download, delete and details buttons. It shares adapter.selectedIndex and
 * parent.items with FoundVideosAdapter. Guards on i() and the list size skip actions when no valid
 * row index is available.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ck0;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.DownloadFiles.DownloadVideo;
import com.jalvotia.videodownloader.DownloadFiles.QueuesFile;
import com.jalvotia.videodownloader.DownloadFiles.VideosDownloadManager;
import com.jalvotia.videodownloader.MyApplication;

import app.bookmark.RenameTarget;
import app.ui.DownloadNotifier;
import app.videos.FoundVideos;
import i1.l1_2;

import java.util.List;

public final class FoundVideoViewHolder extends l1_2 implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final FoundVideosAdapter adapter;
    /**
     * Set once the name width has been fitted, so later layout passes leave it unchanged.
     */
    public boolean widthApplied = false;

    public final CheckBox checkBox;

    public final View expandView;

    public final TextView extView;

    public final TextView nameView;

    public final TextView sizeView;

    public FoundVideoViewHolder(FoundVideosAdapter foundVideosAdapter, View view) {
        super(view);
        this.adapter = foundVideosAdapter;
        this.sizeView = (TextView) view.findViewById(R.id.videoFoundSize);
        this.nameView = (TextView) view.findViewById(R.id.videoFoundName);
        this.extView = (TextView) view.findViewById(R.id.videoFoundExt);
        this.checkBox = (CheckBox) view.findViewById(R.id.videoFoundCheck);
        this.expandView = view.findViewById(R.id.videoFoundExpand);
        this.checkBox.setOnCheckedChangeListener(this);
        view.setOnClickListener(this);
        // The row and the three side views all report layout to this holder, because the width is
        // fitted only after each of them has a nonzero width.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.sizeView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.extView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.checkBox.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FoundVideosAdapter foundVideosAdapter = this.adapter;
        List<ListItem> list = foundVideosAdapter.parent.items;
        if (list.size() <= 0 || i() < 0) {
            return;
        }
        foundVideosAdapter.parent.items.get(i()).checked = isChecked;
    }

    // Limits the name to the row width left over by the size, extension and checkbox views, minus a 12dp margin.
    @Override
    public final void onGlobalLayout() {
        if (this.widthApplied) {
            return;
        }
        View view = this.c;
        if (view.getWidth() == 0 || this.sizeView.getWidth() == 0 || this.extView.getWidth() == 0 || this.checkBox.getWidth() == 0) {
            return;
        }
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, this.adapter.parent.activity.getResources().getDisplayMetrics());
        // Example: a 360px row, a 60px size, a 40px extension and a 48px checkbox at density 2,
        // where 12dp is 24px, leave 360 - 60 - 40 - 48 - 24 = 188px.
        this.nameView.setMaxWidth(view.getMeasuredWidth() - this.sizeView.getMeasuredWidth() - this.extView.getMeasuredWidth() - this.checkBox.getMeasuredWidth() - margin);
        this.widthApplied = true;
    }

    @Override
    public final void onClick(View view) {
        FoundVideos foundVideos = this.adapter.parent;
        if (view == this.expandView.findViewById(R.id.videoFoundRename)) {
            new RenameTarget(this, foundVideos.activity, this.nameView.getText().toString(), 2);
            return;
        }
        if (view == this.expandView.findViewById(R.id.videoFoundDownload)) {
            if (foundVideos.items.size() <= 0 || i() < 0) {
                return;
            }
            ListItem next = foundVideos.items.get(i());
            // The item is put at the top of the saved queue, and the queue is saved before the
            // service is restarted with its top video.
            QueuesFile queuesFileLoad = QueuesFile.load(foundVideos.activity);
            queuesFileLoad.insertToTop(next.size, next.type, next.link, next.name, next.page, next.chunked, next.website);
            queuesFileLoad.save(foundVideos.activity);
            DownloadVideo topVideo = queuesFileLoad.getTopVideo();
            Intent intent = MyApplication.downloadServiceIntent;
            Log.d("wqweads_v", "" + topVideo.chunked);
            // Stop the running download service and its notification before restarting it with the new top video.
            DownloadNotifier notifier = VideosDownloadManager.notifier;
            if (notifier != null) {
                Runnable progressTask = notifier.progressTask;
                if (progressTask != null) {
                    notifier.handler.removeCallbacks(progressTask);
                }
                // Cancels the notification posted under this id, after stopping its progress
                // updates.
                notifier.notificationManager.cancel(77777);
            }
            MyApplication.instance.stopService(MyApplication.downloadServiceIntent);
            Thread workerThread = VideosDownloadManager.workerThread;
            if (workerThread != null && workerThread.isAlive()) {
                // Only a worker thread that is still running is asked to stop.
                VideosDownloadManager.stopRequested = true;
            }
            // The extras go on the shared MyApplication.downloadServiceIntent, so every start replaces the
            // values of the previous one.
            intent.putExtra("link", topVideo.link);
            intent.putExtra("name", topVideo.name);
            intent.putExtra("type", topVideo.type);
            intent.putExtra("size", topVideo.size);
            intent.putExtra("page", topVideo.page);
            intent.putExtra("chunked", topVideo.chunked);
            intent.putExtra("website", topVideo.website);
            MyApplication.instance.startService(intent);
            // Once queued, the item leaves the found list and the expanded selection is cleared.
            foundVideos.items.remove(i());
            FoundVideosAdapter foundVideosAdapter = this.adapter;
            foundVideosAdapter.selectedIndex = -1;
            foundVideosAdapter.d();
            foundVideos.browser.refreshFoundVideos();
            Toast.makeText(foundVideos.activity, "Downloading video in the background. Check the Downloads panel to see progress", Toast.LENGTH_LONG).show();
            return;
        }
        if (view == this.expandView.findViewById(R.id.videoFoundDelete)) {
            // Yes uses mode 1, which deletes the row, and No uses mode 0, which does nothing.
            new AlertDialog.Builder(foundVideos.activity).setMessage(foundVideos.activity.getString(R.string.deleteitemthelist)).setPositiveButton(foundVideos.activity.getString(R.string.yes), new DeleteDialogListener(this, 1)).setNegativeButton(foundVideos.activity.getString(R.string.no), new DeleteDialogListener(this, 0)).create().show();
            return;
        }
        if (view == this.expandView.findViewById(R.id.videoFoundDetailsBtn)) {
            ((ProgressBar) this.expandView.findViewById(R.id.videoFoundExtractDetailsProgress)).setVisibility(View.VISIBLE);
            // The index is taken at click time and handed to the listener, so the result on the
            // background thread is tied to that position.
            int index = i();
            com.google.gson.internal.c_2 videoDetailsExtractor = foundVideos.extractor;
            ck0 videoDetailsListener = new ck0(this, index, 17);
            videoDetailsExtractor.getClass();
            new Thread(new ExtractDetailsTask(videoDetailsExtractor, videoDetailsListener, 0)).start();
            return;
        }
        // Keeps at most one row expanded. Example: with row 2 open, clicking row 5 collapses 2 and
        // expands 5, and clicking row 5 again collapses it and sets the selection to -1.
        int selectedIndex = this.adapter.selectedIndex;
        if (selectedIndex != -1) {
            foundVideos.items.get(selectedIndex).expanded = false;
            if (this.adapter.selectedIndex != i()) {
                if (i() > -1) {
                    this.adapter.selectedIndex = i();
                    foundVideos.items.get(i()).expanded = true;
                }
            } else {
                this.adapter.selectedIndex = -1;
            }
        } else if (i() > -1) {
            this.adapter.selectedIndex = i();
            foundVideos.items.get(i()).expanded = true;
        }
        this.adapter.d();
    }
}
