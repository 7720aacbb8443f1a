package app.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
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

/**
 * The holder listens for layout on the row and three of its views, because the name width can only
 * be set once all of them have been measured.
 */
public final class FoundVideoViewHolder extends l1_2 implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final FoundVideosAdapter adapter;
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
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.sizeView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.extView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.checkBox.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FoundVideosAdapter foundVideosAdapter = this.adapter;
        List list = (List) foundVideosAdapter.parent.items;
        // An empty list or a negative i() would make the get below throw, so the change is
        // ignored.
        if (list.size() <= 0 || i() < 0) {
            return;
        }
        ((ListItem) ((List) foundVideosAdapter.parent.items).get(i())).checked = z;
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
        int iApplyDimension = (int) TypedValue.applyDimension(1, 12.0f, ((Activity) this.adapter.parent.activity).getResources().getDisplayMetrics());
        this.nameView.setMaxWidth(view.getMeasuredWidth() - this.sizeView.getMeasuredWidth() - this.extView.getMeasuredWidth() - this.checkBox.getMeasuredWidth() - iApplyDimension);
        this.widthApplied = true;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.expandView;
        boolean z = view == view2.findViewById(R.id.videoFoundRename);
        FoundVideos foundVideos = this.adapter.parent;
        if (z) {
            new RenameTarget(this, (Activity) foundVideos.activity, this.nameView.getText().toString(), 2);
            return;
        }
        if (view == view2.findViewById(R.id.videoFoundDownload)) {
            // The download needs a current item, so an empty list or a negative i() does nothing.
            if (((List) foundVideos.items).size() <= 0 || i() < 0) {
                return;
            }
            ListItem next = (ListItem) ((List) foundVideos.items).get(i());
            QueuesFile queuesFileLoad = QueuesFile.load((Activity) foundVideos.activity);
            // The found item is put at the top of the queue and saved before the service restarts,
            // so the service always starts with getTopVideo.
            queuesFileLoad.insertToTop(next.size, next.type, next.link, next.name, next.page, next.chunked, next.website);
            queuesFileLoad.save((Activity) foundVideos.activity);
            DownloadVideo topVideo = queuesFileLoad.getTopVideo();
            Intent intent = MyApplication.downloadServiceIntent;
            Log.d("wqweads_v", "" + topVideo.chunked);
            // Stop the running download service and its notification before restarting it with the new top video.
            DownloadNotifier notifier = VideosDownloadManager.notifier;
            if (notifier != null) {
                com.google.android.gms.internal.consent_sdk.g_2 progressTask = (com.google.android.gms.internal.consent_sdk.g_2) notifier.progressTask;
                if (progressTask != null) {
                    ((Handler) notifier.handler).removeCallbacks(progressTask);
                }
                ((NotificationManager) notifier.notificationManager).cancel(77777);
            }
            Intent stopIntent = MyApplication.downloadServiceIntent;
            MyApplication.instance.stopService(stopIntent);
            Thread workerThread = VideosDownloadManager.workerThread;
            // A running worker thread is only flagged to stop, not waited for.
            if (workerThread != null && workerThread.isAlive()) {
                VideosDownloadManager.stopRequested = true;
            }
            // The extras go on the shared MyApplication.serviceIntent, so every start replaces the
            // values of the previous one.
            intent.putExtra("link", topVideo.link);
            intent.putExtra("name", topVideo.name);
            intent.putExtra("type", topVideo.type);
            intent.putExtra("size", topVideo.size);
            intent.putExtra("page", topVideo.page);
            intent.putExtra("chunked", topVideo.chunked);
            intent.putExtra("website", topVideo.website);
            MyApplication.instance.startService(intent);
            ((List) foundVideos.items).remove(i());
            FoundVideosAdapter foundVideosAdapter = this.adapter;
            foundVideosAdapter.selectedIndex = -1;
            foundVideosAdapter.d();
            BrowserFragment browserFragment = (BrowserFragment) foundVideos.browser;
            browserFragment.refreshFoundVideos();
            Toast.makeText((Activity) foundVideos.activity, "Downloading video in the background. Check the Downloads panel to see progress", 1).show();
            return;
        }
        if (view == view2.findViewById(R.id.videoFoundDelete)) {
            new AlertDialog.Builder((Activity) foundVideos.activity).setMessage(((Activity) foundVideos.activity).getString(R.string.deleteitemthelist)).setPositiveButton(((Activity) foundVideos.activity).getString(R.string.yes), new DeleteDialogListener(this, 1)).setNegativeButton(((Activity) foundVideos.activity).getString(R.string.no), new DeleteDialogListener(this, 0)).create().show();
            return;
        }
        if (view == view2.findViewById(R.id.videoFoundDetailsBtn)) {
            ((ProgressBar) view2.findViewById(R.id.videoFoundExtractDetailsProgress)).setVisibility(0);
            // The index is captured before the extraction thread starts, so the result goes to the
            // row that was clicked.
            int iI = i();
            com.google.gson.internal.c_2 videoDetailsExtractor = (com.google.gson.internal.c_2) foundVideos.extractor;
            ck0 videoDetailsListener = new ck0(this, iI, 17);
            videoDetailsExtractor.getClass();
            new Thread(new ExtractDetailsTask(videoDetailsExtractor, videoDetailsListener, 0)).start();
            return;
        }
        // Only one row is expanded at a time, and selectedIndex tracks it. Clicking the expanded
        // row collapses it, and clicking another row moves the expansion there.
        int i12 = this.adapter.selectedIndex;
        if (i12 != -1) {
            ((ListItem) ((List) foundVideos.items).get(i12)).expanded = false;
            FoundVideosAdapter foundVideosAdapter2 = this.adapter;
            if (foundVideosAdapter2.selectedIndex != i()) {
                // A negative i() only collapses the previous row.
                if (i() > -1) {
                    FoundVideosAdapter foundVideosAdapter3 = this.adapter;
                    foundVideosAdapter3.selectedIndex = i();
                    ((ListItem) ((List) foundVideos.items).get(i())).expanded = true;
                }
            } else {
                this.adapter.selectedIndex = -1;
            }
        } else if (i() > -1) {
            FoundVideosAdapter foundVideosAdapter4 = this.adapter;
            foundVideosAdapter4.selectedIndex = i();
            ((ListItem) ((List) foundVideos.items).get(i())).expanded = true;
        }
        this.adapter.d();
    }
}
