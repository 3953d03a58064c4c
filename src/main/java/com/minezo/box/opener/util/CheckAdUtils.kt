/*
 * Checks the cached scene config for a scene. The first entry whose top_on_id matches decides,
 * giving true only when its status is 1. No match, or an empty cache, gives false.
 */
package com.minezo.box.opener.util

object CheckAdUtils {
    fun isOpen(scenes: String): Boolean {
        return if (CacheUtil.getSceneConfig().isEmpty()) {
            false
        } else {
            for (ad in CacheUtil.getSceneConfig()) {
                if (ad.top_on_id == scenes) {
                    return ad.status == 1
                }
            }
            false
        }

    }
}
