/*
 * Runs the welfare card actions against the server and republishes each response as the full
 * welfare state. All five methods follow one pattern: show the shared loading dialog, post one
 * request, and on success dismiss the dialog and replace the single WelfareDetailsResponse
 * LiveData with the returned data. Three of them target a card by punchCardId, while getList and
 * change send no id. change, choose and unlock also show a short success toast before publishing.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.welfare.ChangeApi
import com.minezo.box.opener.api.welfare.ChooseApi
import com.minezo.box.opener.api.welfare.GetListApi
import com.minezo.box.opener.api.welfare.UnlockApi
import com.minezo.box.opener.api.welfare.UpdateStatusApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.appContext
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.WelfareDetailsResponse

class WelfareViewModel : BaseViewModel() {
    /**
     * One LiveData serves every action, so if two requests overlap, the one that finishes last
     * wins, even if it was sent first.
     */
    var welfareDetailsResponseLiveData = MutableLiveData<WelfareDetailsResponse>()
    fun updateStatus(lifecycleOwner: LifecycleOwner,punchCardId: String) {
        // Posted rather than set, so the dialog request is queued and also works when called off
        // the main thread.
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                UpdateStatusApi()
                    .setPunchCardId(punchCardId)
            )
            .request(object : HttpCallback<ApiResponse<WelfareDetailsResponse>>(this) {
                override fun onSucceed(result: ApiResponse<WelfareDetailsResponse>) {
                    // postValue queues the dismissal, while the assignment below dispatches at
                    // once, so observers receive the new state before the dialog closes.
                    loadingChange.dismissDialog.postValue(false)
                    // Assigning value requires the main thread; a null data field is delivered to
                    // observers as null.
                    welfareDetailsResponseLiveData.value = result.data
                }
            })
    }

    fun getList(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                GetListApi()
            )
            .request(object : HttpCallback<ApiResponse<WelfareDetailsResponse>>(this) {
                override fun onSucceed(result: ApiResponse<WelfareDetailsResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    welfareDetailsResponseLiveData.value = result.data
                }
            })
    }

    fun change(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                ChangeApi()
            )
            .request(object : HttpCallback<ApiResponse<WelfareDetailsResponse>>(this) {
                override fun onSucceed(result: ApiResponse<WelfareDetailsResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    // Each changing action shows a toast before publishing, while updateStatus and
                    // getList stay silent.
                    makeShortToast(appContext,"更换成功")
                    welfareDetailsResponseLiveData.value = result.data
                }
            })
    }

    fun choose(lifecycleOwner: LifecycleOwner,punchCardId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                ChooseApi()
                    .setPunchCardId(punchCardId)
            )
            .request(object : HttpCallback<ApiResponse<WelfareDetailsResponse>>(this) {
                override fun onSucceed(result: ApiResponse<WelfareDetailsResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    makeShortToast(appContext,"领取成功")
                    welfareDetailsResponseLiveData.value = result.data
                }
            })
    }

    fun unlock(lifecycleOwner: LifecycleOwner,punchCardId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                UnlockApi()
                    .setPunchCardId(punchCardId)
            )
            .request(object : HttpCallback<ApiResponse<WelfareDetailsResponse>>(this) {
                override fun onSucceed(result: ApiResponse<WelfareDetailsResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    makeShortToast(appContext,"解锁成功")
                    welfareDetailsResponseLiveData.value = result.data
                }
            })
    }
}
