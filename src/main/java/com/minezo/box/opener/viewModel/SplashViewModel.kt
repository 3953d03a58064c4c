/*
 * Requests the system settings on each call and hands the SystemSettingResponse to observers
 * through systemSettingResponseLiveData. No loading dialog is posted, and nothing is published
 * unless the request succeeds.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.system.SystemSettingApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.SystemSettingResponse

class SplashViewModel : BaseViewModel() {
    //系统设置信息
    var systemSettingResponseLiveData = MutableLiveData<SystemSettingResponse>()

    fun systemSetting(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(SystemSettingApi())
            .request(object : HttpCallback<ApiResponse<SystemSettingResponse>>(this) {
                override fun onSucceed(result: ApiResponse<SystemSettingResponse>) {
                    // Each new value replaces the earlier one, so calling systemSetting again
                    // notifies active observers with the latest settings.
                    systemSettingResponseLiveData.value = result.data
                }
            })
    }
}
