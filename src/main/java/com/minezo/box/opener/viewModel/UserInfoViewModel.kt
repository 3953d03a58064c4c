/*
 * Handles nickname edits, account quit and logout through HTTP calls, each wrapped in the loading
 * dialog that BaseViewModel shares. Each method shows the dialog before posting, dismisses it in
 * the success callback, and then publishes the response through its own LiveData. A nickname
 * change resends the login request with the cached open id and avatar, and it reaches observers
 * only after the new user record has been cached.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.LogoutApi
import com.minezo.box.opener.api.QuitApi
import com.minezo.box.opener.api.me.WxLoginApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.appContext
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.util.CacheUtil

class UserInfoViewModel : BaseViewModel() {
    val loginResponseLiveData = MutableLiveData<LoginResponse>()
    /**
     * Quit and logout results are typed Any and may be null; setting null still notifies
     * observers, so they should treat the change itself as the event.
     */
    val quitLiveData = MutableLiveData<Any>()
    val logoutLiveData = MutableLiveData<Any>()

    fun editUserInfo(lifecycleOwner: LifecycleOwner, nickname: String) {
        val userInfo = CacheUtil.getUserInfo()
        // With no cached user the method returns silently: no dialog, no request and no LiveData
        // update.
        if(userInfo != null){
            loadingChange.showDialog.postValue("")
            EasyHttp.post(lifecycleOwner)
                .api(
                    WxLoginApi()
                        .setWxOpenId(userInfo.wx_openid)
                        .setAvatar(userInfo.avatar)
                        .setNickname(nickname)
                )
                .request(object : HttpCallback<ApiResponse<LoginResponse>>(this) {
                    override fun onSucceed(result: ApiResponse<LoginResponse>) {
                        // postValue queues the dismissal, while the value assignment below
                        // dispatches at once, so observers see the new data before the dialog
                        // closes.
                        loadingChange.dismissDialog.postValue(false)
                        makeShortToast(appContext, "昵称修改成功")
                        //缓存用户信息
                        if (CacheUtil.setUserInfo(result.data)) {
                            loginResponseLiveData.value = result.data
                        }
                    }
                })
        }
    }

    fun quit(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                QuitApi()
            )
            .request(object : HttpCallback<ApiResponse<Any>>(this) {
                override fun onSucceed(result: ApiResponse<Any>) {
                    loadingChange.dismissDialog.postValue(false)
                    quitLiveData.value = result.data
                }
            })
    }

    fun logout(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(
                LogoutApi()
            )
            .request(object : HttpCallback<ApiResponse<Any>>(this) {
                override fun onSucceed(result: ApiResponse<Any>) {
                    loadingChange.dismissDialog.postValue(false)
                    logoutLiveData.value = result.data
                }
            })
    }
}
