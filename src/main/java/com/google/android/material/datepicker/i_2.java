/*
 * Serves as either a pull-to-refresh callback or an ad-completion callback. kind chooses the
 * action, and owner is cast to the screen that kind expects, so an owner of the wrong type fails
 * with ClassCastException.
 */
package com.google.android.material.datepicker;

import com.jalvotia.videodownloader.activities.Mp3ConvertedListActivity;

import ads.AppOpenAdManager;
import refresh.RefreshListener;
import ui.media.FoldersFragment;
import ui.media.VideoLoader;

/**
 * An owner and a kind. As a pull-to-refresh listener, kind 8 reloads the video folders and kind 11
 * the converted MP3 screen's list. Kind 10 is the app's "app open ad finished" step, which has
 * nothing left to do.
 */
public final class i_2 implements RefreshListener, AppOpenAdManager.OnShowAdCompleteListener {
    public final Object owner;
    public final int kind;

    public i_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void dispatchRefresh() {
        switch (kind) {
            case 8: {
                FoldersFragment fragment = (FoldersFragment) owner;
                // The folder scan runs as an async task on the fragment's h() value. The spinner
                // is stopped right away, not when the scan ends.
                new VideoLoader(fragment, fragment.h()).execute(new Void[0]);
                fragment.swipeRefresh.setRefreshing(false);
                return;
            }
            case 11: {
                Mp3ConvertedListActivity activity = (Mp3ConvertedListActivity) owner;
                // The activity is passed twice, as both arguments refreshList takes.
                Mp3ConvertedListActivity.refreshList(activity, activity);
                activity.swipeRefresh.setRefreshing(false);
                return;
            }
            default:
        }
    }

    @Override
    public void onShowAdComplete() {
    }
}
