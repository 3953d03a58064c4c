@file:JvmName("TabLayoutKt")

package com.minezo.box.opener.view

/**
 * Any number other than 0..3 maps to the Open-the-box tab rather than failing, so -1 or 7 both
 * give TAB_TYPE_OPEN_THE_BOX.
 */
fun Int.toTab(): TabItem {
    return when (this) {
        TabItem.TAB_TYPE_OPEN_THE_BOX.value -> TabItem.TAB_TYPE_OPEN_THE_BOX
        TabItem.TAB_TYPE_WELFARE.value -> TabItem.TAB_TYPE_WELFARE
        TabItem.TAB_TYPE_SEIZE_THE_TREASURED.value -> TabItem.TAB_TYPE_SEIZE_THE_TREASURED
        TabItem.TAB_TYPE_ME.value -> TabItem.TAB_TYPE_ME
        else -> {
            TabItem.TAB_TYPE_OPEN_THE_BOX
        }
    }
}
