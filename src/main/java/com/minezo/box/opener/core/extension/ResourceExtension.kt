package com.minezo.box.opener.core.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * Res拓展
 *
 * @param value 数值
 * @return 结果值
 */
fun Resources.toDpi(value: Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    displayMetrics
).toInt()
