/*
 * Groups app-wide one-off events, each carrying a String, in one view model so screens that share
 * it can post and observe them.
 */
package com.minezo.box.opener.event

import com.minezo.box.opener.base.liveData.EventLiveData
import com.minezo.box.opener.base.viewModel.BaseViewModel

class EventViewModel: BaseViewModel() {

    val openBoxEvent= EventLiveData<String>()

    val checkInBenefitsEvent= EventLiveData<String>()

    val goldEvent= EventLiveData<String>()

    val quitEvent= EventLiveData<String>()

    val logoutEvent= EventLiveData<String>()

    val refreshCoinsEvent= EventLiveData<String>()

    val agreementEvent = EventLiveData<String>()
}
