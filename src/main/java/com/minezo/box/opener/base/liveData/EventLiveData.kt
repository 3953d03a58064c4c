package com.minezo.box.opener.base.liveData

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Event LiveData: a new observer gets only values set after it subscribed, never an old one.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        // Observers tied to the view lifecycle are removed when the view is destroyed, so they do
        // not pile up when the view is recreated. getViewLifecycleOwner throws before
        // onCreateView.
        observe(fragment.viewLifecycleOwner, observer)
    }
}
