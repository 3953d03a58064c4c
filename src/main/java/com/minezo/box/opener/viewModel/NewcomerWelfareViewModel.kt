/*
 * Loads the newcomer welfare list and claims a single welfare skin, publishing each successful
 * result through LiveData for an observing screen. Both requests are tied to the caller's
 * LifecycleOwner. Each one posts to the base class's loading state before it is sent and again
 * when it succeeds, and results reach observers only from onSucceed.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.award.AwardListApi
import com.minezo.box.opener.api.award.GetNewWelfareApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.NewcomerWelfareResponse

/**
 * @description 新人福利
 */
class NewcomerWelfareViewModel : BaseViewModel() {
    //福利
    var newcomerWelfareListResponseLiveData =
        MutableLiveData<List<NewcomerWelfareResponse>>()

    //奖品信息
    fun awardList(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(AwardListApi())
            .request(object : HttpCallback<ApiResponse<MutableList<NewcomerWelfareResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<MutableList<NewcomerWelfareResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    // Assigning value rather than calling postValue relies on onSucceed being
                    // delivered on the main thread.
                    newcomerWelfareListResponseLiveData.value = result.data
                }
            })
    }

    //领取福利图标liveData
    var newWelfareImgLiveData = MutableLiveData<String>()
    /**
     * Claims the welfare identified by skinId. skinImg is never sent to the server; it is echoed
     * to newWelfareImgLiveData once the claim succeeds, so observers get the image of the item
     * they chose.
     */
    fun getNewWelfare(lifecycleOwner: LifecycleOwner, skinId: String, skinImg: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(GetNewWelfareApi().setSkinId(skinId))
            .request(object : HttpCallback<ApiResponse<Any>>(this) {
                override fun onSucceed(result: ApiResponse<Any>) {
                    loadingChange.dismissDialog.postValue(false)
                    // The ApiResponse<Any> body is ignored, and success alone triggers publishing
                    // the image the caller passed in.
                    newWelfareImgLiveData.value = skinImg
                }
            })
    }
}
