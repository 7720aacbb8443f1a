/*
 * Builds the inputs for a query over every video in external storage and starts a background load
 * that gives LoadAllVideosBlock an empty list to fill and the caller's callback.
 */
package com.jalvotia.videodownloader.waqasdataloader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads every video of the media store off the main thread; LoadAllVideosBlock reads uri and projection. */
class VideoLoader {
    val uri: Uri? = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    val projection: Array<String>? = arrayOf(
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DATE_MODIFIED
    )

    fun load(context: Context, callback: DataCallback) {
        // Each call opens a new IO-dispatcher scope, so the load runs off the main thread; the
        // scope is not stored here.
        CoroutineScope(Dispatchers.IO).launch {
            LoadAllVideosBlock(context, this@VideoLoader, ArrayList(), callback).load()
        }
    }
}
