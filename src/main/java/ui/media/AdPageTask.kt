/*
 * Runs one of five UI actions on a host, chosen by taskId: refreshing history or playlists,
 * closing search, or showing a cached native ad in MainActivity or SelectLanguageActivity. The
 * host is cast to the type its id expects, so a mismatched pair throws ClassCastException. The two
 * ad branches share PlaybackState: adState picks the primary or the secondary ad, and showing the
 * secondary sets adState to 1. Every path returns null.
 */
package ui.media

import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.internal.b_2
import com.jalvotia.video.player.music.player.hd.videos.R
import com.jalvotia.videodownloader.Utils.PlaybackState
import com.jalvotia.videodownloader.activities.MainActivity
import com.jalvotia.videodownloader.activities.SelectLanguageActivity

class AdPageTask(@JvmField val host: Any, @JvmField val taskId: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 0 to 3 each have a fixed host type, and any other id, including a negative one,
        // falls to the SelectLanguageActivity branch.
        when (taskId) {
            0 -> { // Fragment
                host as HistoryFragment
                // Nothing runs until refreshed is set, and h() is called before reloadHistory.
                if (!host.refreshed) return null
                host.h()
                host.reloadHistory()
            }
            1 -> { // Fragment
                host as PlaylistFragment
                // The playlists are only refreshed once loaded is true.
                if (!host.loaded) return null
                host.refreshPlaylists()
            }
            2 -> { // Fragment
                host as SearchFragment
                host.closeSearch()
            }
            3 -> { // Activity
                host as MainActivity
                val adFrame = host.nativeAdContainer
                // When adState is 1, primaryAd is shown and adState is left alone. Any other value
                // shows secondaryAd and then sets adState to 1, so the next run uses the primary
                // ad. If the chosen ad is null, nothing changes, adState included.
                if (PlaybackState.adState == 1) {
                    Log.d("ADD Check", "createNativeAdLoader: 1")
                    if (PlaybackState.primaryAd != null) {
                        val adView = host.layoutInflater
                            .inflate(R.layout.native_ad_layout, null) as NativeAdView
                        val nativeAd = PlaybackState.primaryAd!!
                        b_2.g(nativeAd, adView)
                        // Old children are cleared before the add, so the frame holds only the new
                        // ad view.
                        adFrame.removeAllViews()
                        adFrame.addView(adView)
                    }
                } else {
                    Log.d("ADD Check", "createNativeAdLoader: 2")
                    if (PlaybackState.secondaryAd != null) {
                        val adView = host.layoutInflater
                            .inflate(R.layout.native_ad_layout, null) as NativeAdView
                        val nativeAd = PlaybackState.secondaryAd!!
                        b_2.g(nativeAd, adView)
                        adFrame.removeAllViews()
                        adFrame.addView(adView)
                        PlaybackState.adState = 1
                    }
                }
            }
            else -> { // Activity
                val activity = host as SelectLanguageActivity

                // An activity that is finishing or destroyed gets no inflation and no view
                // changes.
                if (
                    activity.isFinishing ||
                    activity.isDestroyed
                ) return null
                // The binding field is cast to FrameLayout, so a different view type there throws.
                val adFrame = activity.binding.nativeAdFrame as FrameLayout
                if (PlaybackState.adState == 1) {
                    Log.d("ADD Check", "createNativeAdLoader: 1")
                    if (PlaybackState.primaryAd != null) {
                        val adView = activity.layoutInflater
                            .inflate(R.layout.native_media_ad_layout, null) as NativeAdView
                        val nativeAd = PlaybackState.primaryAd!!
                        b_2.g(nativeAd, adView)
                        adFrame.removeAllViews()
                        adFrame.addView(adView)
                    }
                } else {
                    Log.d("ADD Check", "createNativeAdLoader: 2")
                    if (PlaybackState.secondaryAd != null) {
                        val adView = activity.layoutInflater
                            .inflate(R.layout.native_media_ad_layout, null) as NativeAdView
                        val nativeAd = PlaybackState.secondaryAd!!
                        b_2.g(nativeAd, adView)
                        adFrame.removeAllViews()
                        adFrame.addView(adView)
                        // As in the MainActivity branch, showing the secondary ad moves the next
                        // run to the primary ad.
                        PlaybackState.adState = 1
                    }
                }
            }
        }
        // The function type promises Any?, but callers always get null back.
        return null
    }

}
