/*
 * Requests the contents of one blind box by id and publishes the returned data through
 * blindBoxContentLiveData, updating it only when the request succeeds.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.openTheBox.GetBlindBoxContentApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.BlindBoxContentResponse
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.Logger

class LotteryAreaViewModel : BaseViewModel() {
    var blindBoxContentLiveData = MutableLiveData<BlindBoxContentResponse>()

    fun getBlindBoxContent(lifecycleOwner: LifecycleOwner, blindBoxId: String) {
        // The cached user is read only for the debug log; the request itself is built from the box
        // id alone. If no user is cached, the safe call makes the log show user_id:null instead of
        // throwing.
        val userInfo = CacheUtil.getUserInfo()
        Logger.d("getBlindBoxContent", "user_id:${userInfo?.user_id},blindBoxId:${blindBoxId}")
        EasyHttp.post(lifecycleOwner)
            .api(GetBlindBoxContentApi().setBlindBoxId(blindBoxId))
            .request(object : HttpCallback<ApiResponse<BlindBoxContentResponse>>(this) {
                override fun onSucceed(result: ApiResponse<BlindBoxContentResponse>) {
                    blindBoxContentLiveData.value = result.data
                }
            })
    }
}
