package com.minezo.box.opener

import com.minezo.box.opener.event.AppViewModel
import com.minezo.box.opener.event.EventViewModel

/**
 * Read lazily on first access. Touching it before MainApp.onCreate has run throws
 * UninitializedPropertyAccessException.
 */
val appViewModel: AppViewModel by lazy { MainApp.appViewModelInstance }

val eventViewModel: EventViewModel by lazy { MainApp.eventViewModelInstance }
