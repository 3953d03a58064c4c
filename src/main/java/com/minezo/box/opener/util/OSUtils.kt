/*
 * Maps the device manufacturer onto a vendor ROM family, so callers branch on one enum value
 * rather than on brand strings.
 */
package com.minezo.box.opener.util

import android.os.Build

object OSUtils {

    enum class ROM_TYPE { MIUI, EMUI, FLYME, COLOROS, FUNTOUCHOS, OTHER }

    /**
     * The vendor ROM, told from the manufacturer.
     */
    fun getRomType(): ROM_TYPE {
        // Lower-cased first, so "Xiaomi" matches; null or unlisted brands give OTHER.
        return when (Build.MANUFACTURER?.lowercase()) {
            "xiaomi", "redmi" -> ROM_TYPE.MIUI
            "huawei", "honor" -> ROM_TYPE.EMUI
            "meizu" -> ROM_TYPE.FLYME
            "oppo", "realme", "oneplus" -> ROM_TYPE.COLOROS
            "vivo" -> ROM_TYPE.FUNTOUCHOS
            else -> ROM_TYPE.OTHER
        }
    }
}
