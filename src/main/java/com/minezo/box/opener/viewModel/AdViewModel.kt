/*
 * Reports ad events to the server and exposes results as LiveData: a log id from a wake-up report,
 * the free-open check for a blind box, and a flag raised after a show failure is reported. Each
 * method sends one POST tied to the given lifecycle owner, and callers observe the fields rather
 * than getting return values.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.ad.AdEventApi
import com.minezo.box.opener.api.ad.IsCanFreeObbApi
import com.minezo.box.opener.api.ad.TopOnAdEventApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse

class AdViewModel : BaseViewModel() {
    /**
     * Set only when the wake-up report succeeds, so observers never see a value on failure.
     */
    var userAdLogId: MutableLiveData<String> = MutableLiveData<String>()
    var adLiveData: MutableLiveData<ApiResponse<Any>> = MutableLiveData<ApiResponse<Any>>()

    /**
     * 获取广告打点唯一标识
     */
    fun getUserAdLogId(lifecycleOwner: LifecycleOwner, scenario: String, timeStamp: Long) {
        // The type is fixed to "wakeUpAd" here, unlike topOnAdEvent where the caller picks it.
        EasyHttp.post(lifecycleOwner)
            .api(
                TopOnAdEventApi()
                    .setType("wakeUpAd")
                    .setScenario(scenario)
                    .setTimeStamp(timeStamp.toString())
            )
            .request(object : HttpCallback<ApiResponse<String>>(this) {
                override fun onFail(e: Exception?) {

                }

                override fun onSucceed(result: ApiResponse<String>) {
                    userAdLogId.value = result.data
                }
            })
    }

    /**
     * TopOn SDK 广告事件打点接口
     */
    fun topOnAdEvent(
        lifecycleOwner: LifecycleOwner,
        type: String,
        timeStamp: Long? = 0,
        failLog: String? = null
    ) {
        // Nothing is read from the reply and failures are ignored.
        EasyHttp.post(lifecycleOwner)
            .api(
                TopOnAdEventApi()
                    .setType(type)
                    .setTimeStamp(timeStamp.toString())
                    .setFailLog(failLog)
            )
            .request(object : HttpCallback<ApiResponse<String>>(this) {
                override fun onSucceed(result: ApiResponse<String>) {

                }

                override fun onFail(e: Exception?) {

                }

            })
    }


    /** The same report under the argument names TreasureDetailsActivity uses. */
    fun topOnAdEvent(activity: LifecycleOwner, event: String, startTimeStamp: Long?) = topOnAdEvent(activity, event, startTimeStamp, null)

    /**
     * 盲盒是否可以免费开启
     */
    fun isCanFreeObb(lifecycleOwner: LifecycleOwner,blindBoxId: String) {
        // Posted before the request so the loading dialog shows; both callbacks below dismiss it,
        // so it cannot stay open on either outcome.
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(IsCanFreeObbApi().setBlindBoxId(blindBoxId))
            .request(object : HttpCallback<ApiResponse<Any>>(this) {
                override fun onSucceed(result: ApiResponse<Any>) {
                    loadingChange.dismissDialog.postValue(false)
                    // The whole response is passed on, so observers read the free-open answer from
                    // it themselves.
                    adLiveData.value = result
                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    loadingChange.dismissDialog.postValue(false)
                }
            })
    }

    /**
     * 广告事件打点接口
     */
    fun adEvent(lifecycleOwner: LifecycleOwner, type: String, userAdLogId: String) {
        // The userAdLogId parameter hides the property of the same name; the value sent is the
        // caller's argument.
        EasyHttp.post(lifecycleOwner)
            .api(
                AdEventApi()
                    .setType(type)
                    .setUserAdLogId(userAdLogId)
            )
            .request(object : HttpCallback<ApiResponse<Any>>(this) {
                override fun onSucceed(result: ApiResponse<Any>) {
                    // Only "showAdFail" raises the flag, and it is raised whether the report
                    // succeeds or fails.
                    if (type == "showAdFail"){
                        adFailLiveData.value = true
                    }
                }

                override fun onFail(e: Exception?) {
                    if (type == "showAdFail"){
                        adFailLiveData.value = true
                    }
                }

            })
    }

    /**
     * Only adEvent sets this, and only to true.
     */
    val adFailLiveData  = MutableLiveData<Boolean>()
}
