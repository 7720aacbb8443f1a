/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package com.jalvotia.videodownloader.exp

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {

    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
