/*
 * Backs the 我的 screen: it runs coin-task, sign-in and user-info requests through EasyHttp and
 * publishes the results on LiveData fields that the UI observes. Each request first posts to
 * loadingChange.showDialog. Its success callback posts dismissDialog before it publishes anything,
 * so the loading dialog covers the whole call. Refreshed user info goes through
 * CacheUtil.setUserInfo, and observers are signalled only when that call returns true.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.LoginApi
import com.minezo.box.opener.api.me.DoCoinTaskApi
import com.minezo.box.opener.api.me.SignInApi
import com.minezo.box.opener.api.me.SignInListApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.appContext
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.DoCoinTaskResponse
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.data.model.SignInResponse
import com.minezo.box.opener.util.CacheUtil

//我的
class MeViewModel : BaseViewModel() {

    var doCoinTaskResponseLiveData = MutableLiveData<DoCoinTaskResponse>()
    var signInResponseListLiveData = MutableLiveData<List<SignInResponse>>()
    var signInLiveData = MutableLiveData<SignInResponse>()
    var userInfoLiveData = MutableLiveData<Boolean>()
    /**
     * Only the two-argument getUserInfo fills this, and it hands back the caller's own list after
     * the refresh rather than data from the response.
     */
    var signInResponseAgainListLiveData = MutableLiveData<List<SignInResponse>>()

    //做任务
    fun doCoinTask(lifecycleOwner: LifecycleOwner, type: String) {
        // The dialog is shown with postValue instead of setValue, which also works off the main
        // thread.
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(DoCoinTaskApi().setType(type))
            .request(object : HttpCallback<ApiResponse<LoginResponse>>(this) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    // The coin count comes from the response's coinTask, while type is copied from
                    // the argument, so an observer can tell which task the reward belongs to.
                    DoCoinTaskResponse().apply {
                        this.get_coin_number = result.data.coinTask.get_coin_number
                        this.type = type
                    }.apply {
                        doCoinTaskResponseLiveData.value = this
                    }
                    // The same response also carries user info, but userInfoLiveData fires only
                    // when CacheUtil.setUserInfo reports true.
                    if (CacheUtil.setUserInfo(result.data))
                        userInfoLiveData.value = true
                }
            })
    }

    //签到列表
    fun signInList(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(SignInListApi())
            .request(object : HttpCallback<ApiResponse<List<SignInResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<List<SignInResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    signInResponseListLiveData.value = result.data
                }
            })
    }

    //签到
    fun signIn(lifecycleOwner: LifecycleOwner, signInResponse: SignInResponse) {
        loadingChange.showDialog.postValue("")
        // The whole sign-in item is sent to the server as a Gson JSON string.
        EasyHttp.post(lifecycleOwner)
            .api(SignInApi().setInfo(Gson().toJson(signInResponse)))
            .request(object : HttpCallback<ApiResponse<List<SignInResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<List<SignInResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    appContext.makeShortToast("签到成功")
                    // Publishes the item that was passed in, not the returned list, so the
                    // observer gets back exactly what it submitted.
                    signInLiveData.value = signInResponse
                }
            })
    }

    //获取用户信息
    fun getUserInfo(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(LoginApi())
            .request(object : HttpCallback<ApiResponse<LoginResponse>>(this) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (CacheUtil.setUserInfo(result.data))
                        userInfoLiveData.value = true
                }
            })
    }

    //重新获取用户信息
    fun getUserInfo(
        lifecycleOwner: LifecycleOwner,
        list: List<SignInResponse>
    ) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(LoginApi())
            .request(object : HttpCallback<ApiResponse<LoginResponse>>(this) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (CacheUtil.setUserInfo(result.data))
                        // This overload differs from the one-argument one only in what it signals:
                        // after a successful cache update it republishes list on
                        // signInResponseAgainListLiveData instead of setting userInfoLiveData.
                        signInResponseAgainListLiveData.value = list
                }
            })
    }

    //编辑用户信息
    fun editUserInfo() {

    }

    //获取微信用户信息
    fun getWxUserInfo() {

    }
}
