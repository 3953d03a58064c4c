/*
 * Tracks whether the app is in the foreground by setting a shared boolean on lifecycle start and
 * stop events.
 */
package com.minezo.box.opener.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.minezo.box.opener.event.BooleanLiveData

object KtxAppLifeObserver : LifecycleObserver{


    /**
    应用是否在前台
     */
    var isForeground= BooleanLiveData()

    /**
     * Runs only after this object is added as an observer to a lifecycle; until then isForeground
     * reads false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground(){
        isForeground.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground(){
        isForeground.value = false
    }

}
