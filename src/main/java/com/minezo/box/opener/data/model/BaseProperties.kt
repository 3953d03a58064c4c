package com.minezo.box.opener.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class BaseProperties(
    @LayoutRes
    val layoutResource: Int,
    val hasHeader: Boolean?=false,
    val headerAlpha: Float = 1f,
    @StringRes
    val headerTitle: Int?=null,
    val hasBack: Boolean?=false,
    @DrawableRes
    val backDrawableRes:Int?=null,
    val hasAction:Boolean?=false,
    @StringRes
    val actionTitle: Int?=null
)
