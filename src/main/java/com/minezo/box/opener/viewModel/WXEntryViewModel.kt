/*
 * Plain ViewModel, not based on BaseViewModel, with one method taking a URL.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.ViewModel

class WXEntryViewModel : ViewModel() {
    fun getAccessToken(url: String) {
    }
}
