/*
 * Writes debug logs only in debug builds; release builds drop them.
 */
package com.minezo.box.opener.util

import android.util.Log
import com.minezo.box.opener.BuildConfig

object Logger {

    fun d(tag: String, msg: String) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg)
        }
    }
}
