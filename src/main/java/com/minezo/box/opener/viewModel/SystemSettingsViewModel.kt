/*
 * Fetches an agreement text by key and wraps it, together with a title supplied by the caller, in
 * an AgreementResponse published on agreementResponseLiveData. The loading dialog is requested
 * before the call and dismissed on success.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.me.AgreementApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.AgreementResponse
import com.minezo.box.opener.data.model.ApiResponse

class SystemSettingsViewModel : BaseViewModel() {
    val agreementResponseLiveData = MutableLiveData<AgreementResponse>()
    /**
     * The server never sees title, an Int. It is carried through the callback so that the observer
     * receives the returned text already paired with it.
     */
    fun agreement(lifecycleOwner: LifecycleOwner, key: String, title: Int) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(AgreementApi().setKey(key))
            .request(object : HttpCallback<ApiResponse<String>>(this) {
                override fun onSucceed(result: ApiResponse<String>) {
                    loadingChange.dismissDialog.postValue(false)
                    // A new AgreementResponse is built on each success, so an object published
                    // earlier is never changed.
                    val agreementResponse = AgreementResponse()
                    agreementResponse.content = result.data
                    agreementResponse.title = title
                    agreementResponseLiveData.value = agreementResponse
                }
            })
    }
}
