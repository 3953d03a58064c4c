/*
 * On first access, picks the base cache directory once: the app's external files dir, else its
 * external cache dir, else its internal files dir.
 */
package com.minezo.box.opener.util

import com.minezo.box.opener.core.extension.appContext

object DefaultConfig {

    val DEFAULT_CACHE_PATH by lazy {
        val externalFilesDir = appContext.getExternalFilesDir(null)
        val externalCacheDir = appContext.externalCacheDir
        externalFilesDir?.absolutePath
                ?: externalCacheDir?.absolutePath
                ?: appContext.filesDir.absolutePath//filesDir是 /data/data/包名/files， //cacheDir是/data/data/包名/cache
    }
}
