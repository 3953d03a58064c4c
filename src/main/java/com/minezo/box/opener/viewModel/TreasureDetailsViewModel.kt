/*
 * Fetches treasure activity data over HTTP and republishes it through LiveData for the screen to
 * observe. activeDetails and getCode each post one request and write the returned
 * ActiveDetailsResponse into the same LiveData, so an observer cannot tell which call produced a
 * value. getCode also shows a short success toast. getRichText is independent and feeds its own
 * string LiveData. Unlike the sibling view models, none of these calls drives a loading dialog.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.treasure.ActiveDetailsApi
import com.minezo.box.opener.api.treasure.GetCodeApi
import com.minezo.box.opener.api.treasure.GetRichTextApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.appContext
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.ActiveDetailsResponse
import com.minezo.box.opener.data.model.ApiResponse

class TreasureDetailsViewModel : BaseViewModel() {
    var activeDetailsResponseLiveData = MutableLiveData<ActiveDetailsResponse>()
    var richTextLiveData   = MutableLiveData<String>()

    fun activeDetails(lifecycleOwner: LifecycleOwner, activeId: String?) {
        EasyHttp.post(lifecycleOwner)
            .api(
                ActiveDetailsApi()
                    .setActiveId(activeId)
            )
            .request(object :HttpCallback<ApiResponse<ActiveDetailsResponse>>(this){
                override fun onSucceed(result: ApiResponse<ActiveDetailsResponse>) {
                    // Assigning value calls setValue, which LiveData allows only on the main
                    // thread; a null data field is still delivered to observers.
                    activeDetailsResponseLiveData.value = result.data
                }
            })
    }

    fun getCode(lifecycleOwner: LifecycleOwner, activeId: String?) {
        EasyHttp.post(lifecycleOwner)
            .api(
                GetCodeApi()
                    .setActiveId(activeId)
            )
            .request(object :HttpCallback<ApiResponse<ActiveDetailsResponse>>(this){
                override fun onSucceed(result: ApiResponse<ActiveDetailsResponse>) {
                    makeShortToast(appContext,"开启成功")
                    activeDetailsResponseLiveData.value = result.data
                }
            })
    }

    fun getRichText(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(
                GetRichTextApi()
            )
            .request(object :HttpCallback<ApiResponse<String>>(this){
                override fun onSucceed(result: ApiResponse<String>) {
                    richTextLiveData.value = result.data
                }
            })
    }
}
