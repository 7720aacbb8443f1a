/*
 * Queries the media store for videos, newest modified first, and builds one MediaFiles entry for
 * each row whose file still exists on disk. Each entry is appended to the shared items list. A
 * failed query or row read is logged and ends the scan, but any rows already added are kept. The
 * code then switches to the main thread. There it saves the list with Paper, gives it to the
 * listener's fragment and VideoFragment, and shows either the recycler view or the empty text.
 */
package com.jalvotia.videodownloader.waqasdataloader

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import android.view.View
import app.adapters.VideoListAdapter
import com.jalvotia.videodownloader.Models.MediaFiles
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ui.media.VideoFragment
import ui.media.VideoLoadListener

/**
 * items is filled in place, so any entries already in it stay, and new rows are added after them.
 */
internal class LoadAllVideosBlock(
    private val videoContext: Context,
    private val loader: VideoLoader,
    private val items: MutableList<MediaFiles>,
    private val onVideoLoaderCallBack: DataCallback?
) {

    suspend fun load() {

        Log.d("loadertracer", "start")
        try {
            val contentResolver = videoContext.contentResolver
            // A null uri or a null cursor throws here. The catch below handles it, and the
            // main-thread step still runs.
            val cursor = contentResolver.query(
                loader.uri!!,   // Uri
                loader.projection,            // Projection
                null,           // Selection
                null,           // Selection args (none).
                "LOWER (" + MediaStore.Video.Media.DATE_MODIFIED + ")DESC"
            )!!

            // use closes the cursor even if a column lookup throws partway through the loop.
            cursor.use { while (cursor.moveToNext()) {

                val videoPath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                val videoId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                var videoTitle: String = "video"
                try {
                    videoTitle =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))

                } catch (e: Exception) {
                    // Keep the default title when the name can't be read.
                }
                val videoDuration = cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DURATION
                    )

                )
                val videoSize = cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.SIZE
                    )
                )
                val videoModified = cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.DATE_MODIFIED
                    )
                )
                // videoTitle goes into both the second and third arguments. The numbers are passed
                // as strings, so a size of 1048576 becomes "1048576".
                val media =

                    MediaFiles(
                        videoId.toString(),
                        videoTitle,
                        videoTitle,
                        videoSize.toString(),
                        videoDuration.toString(),
                        videoPath,
                        VideoListAdapter.formatDate(videoModified.toString())
                    )
                val videoFile = File(videoPath)
                // Rows whose path is gone from disk are skipped, which keeps old index entries out
                // of the list.
                if (videoFile.exists())
                    items.add(media)
            } }

        } catch (ex: Exception) {
            Log.d("loadertracer", ex.message.toString() + "")

            ex.printStackTrace()
        }

        // This runs after a failed query too, so the UI shows whatever was collected before the
        // error.
        withContext(Dispatchers.Main) {

            Log.d("loadertracer", "gotdata")

            // onVideoLoaderCallBack must be a VideoLoadListener. Any other value throws here, and
            // this point is outside the try.
            val fragment = (onVideoLoaderCallBack as VideoLoadListener).fragment
            // This cast only succeeds when items is a java.util.ArrayList.
            fragment.displayList = items as java.util.ArrayList<MediaFiles>?
            Paper.book().write("AllVideoTitles", fragment.displayList)
            val callback = onVideoLoaderCallBack.callback
            if (callback != null) {
                // Show the loaded list in the fragment, or its empty view when there is nothing.
                val list = fragment.displayList
                val host = callback.host as VideoFragment
                host.videoList = list
                if (list!!.size > 0) {
                    host.recyclerView.visibility = View.VISIBLE
                    host.emptyText.visibility = View.GONE
                    host.recyclerView.adapter = host.adapter
                    val adapter = host.adapter
                    val videoList = host.videoList
                    if (videoList != null) {
                        // The adapter's shared list is replaced before notifyDataSetChanged, so
                        // the redraw reads the new entries.
                        VideoListAdapter.videoList = videoList as java.util.ArrayList<MediaFiles>
                    } else {
                        VideoListAdapter.videoList = ArrayList()
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    host.recyclerView.visibility = View.GONE
                    host.emptyText.visibility = View.VISIBLE
                }
                // The refresh spinner is stopped in both the filled branch and the empty branch.
                host.refreshLayout.isRefreshing = false
            }
        }
    }

}
