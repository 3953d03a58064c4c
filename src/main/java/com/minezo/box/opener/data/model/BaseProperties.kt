/*
 * Holds one screen's setup: a layout resource plus header, title, back-button and action settings,
 * with later fields defaulting to earlier ones so one value fills several aliases.
 */
package com.minezo.box.opener.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Defaults resolve in declaration order: passing only title copies it into titleRes, titleTxtResId
 * and headerTitle, and sets showBack and hasBack true; with neither title nor titleRes, both stay
 * false.
 */
data class BaseProperties(
    @LayoutRes
    val layoutResource: Int,
    val hasHeader: Boolean?=false,
    val headerAlpha: Float = 1f,
    @StringRes val title: Int? = null,
    @StringRes val titleRes: Int? = title,
    @StringRes val titleTxtResId: Int? = titleRes,
    @StringRes
    val headerTitle: Int? = titleTxtResId,
    val showBack: Boolean = title != null || titleRes != null,
    val hasBack: Boolean? = showBack,
    @DrawableRes
    val backDrawableRes:Int?=null,
    val showAction: Boolean = false,
    val hasAction: Boolean? = showAction,
    @StringRes val actionTxtResId: Int? = null,
    @StringRes
    val actionTitle: Int? = actionTxtResId,
    val isStatusBar: Boolean = false,
    val initEventAndData: Boolean = false
)
