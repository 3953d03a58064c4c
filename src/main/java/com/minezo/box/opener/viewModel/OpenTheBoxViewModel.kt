/*
 * Backs the box-opening screen with one request method per server call. Each method posts an empty
 * string to show the loading dialog, sends a POST through EasyHttp tied to the given lifecycle
 * owner, and on success posts false to dismiss the dialog and publishes the response into its own
 * MutableLiveData for the screen to observe. Success handlers write LiveData with value or
 * setValue, which LiveData allows only on the main thread, while the dialog events use postValue.
 * The cached user record in CacheUtil is read or rewritten by the sign-in, coins and user-info
 * calls.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.LoginApi
import com.minezo.box.opener.api.UpdateApi
import com.minezo.box.opener.api.me.SignInApi
import com.minezo.box.opener.api.me.SignInListApi
import com.minezo.box.opener.api.openTheBox.CoinsAndSettingApi
import com.minezo.box.opener.api.openTheBox.GetBlindBoxContentApi
import com.minezo.box.opener.api.openTheBox.GetBlindBoxListApi
import com.minezo.box.opener.api.openTheBox.ObbApi
import com.minezo.box.opener.api.openTheBox.ResetApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.appContext
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.BlindBoxContentResponse
import com.minezo.box.opener.data.model.BlindBoxResponse
import com.minezo.box.opener.data.model.CoinsAndSettingResponse
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.data.model.ObbResponse
import com.minezo.box.opener.data.model.SignInResponse
import com.minezo.box.opener.data.model.UpdateResponse
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.Logger

/**
 * Every callback passes this ViewModel to HttpCallback. Only getBlindBoxList overrides onFail to
 * dismiss the loading dialog. For every other call, what happens to the dialog on failure depends
 * on the callback's default handling.
 */
class OpenTheBoxViewModel : BaseViewModel() {
    var updateResponseLiveData: MutableLiveData<UpdateResponse?> = MutableLiveData()
    var signInResponseListLiveData: MutableLiveData<List<SignInResponse>?> = MutableLiveData()
    var signInLiveData: MutableLiveData<SignInResponse> = MutableLiveData()
    /**
     * Filled only by the getUserInfo overload that takes a list. It re-emits that list unchanged
     * once the refreshed login data has been cached.
     */
    var signInResponseAgainListLiveData: MutableLiveData<List<SignInResponse>> = MutableLiveData()
    var coinsAndSettingLiveData: MutableLiveData<CoinsAndSettingResponse> = MutableLiveData()
    var getBlindBoxListLiveData: MutableLiveData<List<BlindBoxResponse>> = MutableLiveData()
    var blindBoxContentLiveData: MutableLiveData<BlindBoxContentResponse> = MutableLiveData()
    /**
     * Only ever set to true, by reset, so observers treat any emission as completion.
     */
    var resetLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    var obbLiveData: MutableLiveData<ObbResponse?> = MutableLiveData()
    /**
     * Receives the server message when obb gets code 401. obbLiveData is not touched in that case.
     */
    var obbFailLiveData: MutableLiveData<String?> = MutableLiveData()
    var userInfoLiveData: MutableLiveData<LoginResponse> = MutableLiveData()
    fun update(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(UpdateApi())
            .request(object : HttpCallback<ApiResponse<UpdateResponse>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<UpdateResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    updateResponseLiveData.value = result.data
                }
            })
    }

    fun signInList(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(SignInListApi())
            .request(object :
                HttpCallback<ApiResponse<List<SignInResponse>>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<List<SignInResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    // The whole response, including code and message, is serialized only for the
                    // debug log. The screen gets just result.data.
                    val json = Gson().toJson(result)
                    Logger.d("签到信息", json)
                    signInResponseListLiveData.setValue(result.data)
                }
            })
    }

    fun signIn(lifecycleOwner: LifecycleOwner, signInResponse: SignInResponse) {
        loadingChange.showDialog.postValue("")
        // The chosen sign-in entry is sent to the server as its JSON form.
        EasyHttp.post(lifecycleOwner)
            .api(SignInApi().setInfo(Gson().toJson(signInResponse)))
            .request(object :
                HttpCallback<ApiResponse<List<SignInResponse>>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<List<SignInResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    appContext.makeShortToast("签到成功")
                    // The cached user is patched locally so later reads see sign_in as "1" without
                    // another login request.
                    val userInfo: LoginResponse? = CacheUtil.getUserInfo()
                    if (userInfo != null) {
                        userInfo.sign_in = "1"
                    }
                    // The value is written back even when it is null, so a missing cache entry is
                    // saved as null.
                    CacheUtil.setUserInfo(userInfo)
                    // The emitted item is the one passed in, not anything from the server, whose
                    // returned list is ignored here.
                    signInLiveData.setValue(signInResponse)
                }
            })
    }

    /**
     * This overload refetches the login data only to refresh the cache. It then hands the caller's
     * list back through signInResponseAgainListLiveData.
     */
    fun getUserInfo(lifecycleOwner: LifecycleOwner, list: List<SignInResponse>) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(LoginApi())
            .request(object :
                HttpCallback<ApiResponse<LoginResponse>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    // The list is emitted only when CacheUtil reports the save succeeded. If the
                    // save fails, the dialog closes and nothing is published.
                    if (CacheUtil.setUserInfo(result.data)) {
                        signInResponseAgainListLiveData.setValue(list)
                    }
                }
            })
    }

    fun coinsAndSetting(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        // The user id comes from the cache before the request is sent. With no cached user, null
        // is passed to setUserId.
        val userInfo = CacheUtil.getUserInfo()
        EasyHttp.post(lifecycleOwner)
            .api(CoinsAndSettingApi().setUserId(userInfo?.user_id))
            .request(object :
                HttpCallback<ApiResponse<CoinsAndSettingResponse>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<CoinsAndSettingResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    coinsAndSettingLiveData!!.value = result.data
                }
            })
    }

    fun getBlindBoxList(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(GetBlindBoxListApi())
            .request(object :
                HttpCallback<ApiResponse<List<BlindBoxResponse>>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<List<BlindBoxResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    getBlindBoxListLiveData.value = result.data
                }

                // super.onFail runs first so the base failure handling still happens, then the
                // dialog is closed. Without this override a failed list load would leave the
                // dialog showing.
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    loadingChange.dismissDialog.postValue(false)
                }
            })
    }

    fun getBlindBoxContent(lifecycleOwner: LifecycleOwner, blindBoxId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(GetBlindBoxContentApi().setBlindBoxId(blindBoxId))
            .request(object :
                HttpCallback<ApiResponse<BlindBoxContentResponse>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<BlindBoxContentResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    blindBoxContentLiveData.value = result.data
                }
            })
    }

    fun reset(lifecycleOwner: LifecycleOwner, blindBoxId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(ResetApi().setBlindBoxId(blindBoxId))
            .request(object : HttpCallback<ApiResponse<String>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<String>) {
                    loadingChange.dismissDialog.postValue(false)
                    // Only the fact of success is published. The string payload in result.data is
                    // discarded.
                    resetLiveData.value = true
                }
            })
    }

    /**
     * The type is sent with the request and then copied onto the returned result, so observers
     * know which kind of open produced it.
     */
    fun obb(lifecycleOwner: LifecycleOwner, blindBoxId: String, type: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(ObbApi().setBlindBoxId(blindBoxId).seType(type))
            .request(object :
                HttpCallback<ApiResponse<ObbResponse?>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<ObbResponse?>) {
                    // The dialog is closed before the code check, so both the 401 branch and the
                    // normal branch leave it dismissed.
                    loadingChange.dismissDialog.postValue(false)
                    // Code 401 carries a failure message instead of a result
                    if (result.code == 401) {
                        // The early return stops the 401 case from also emitting result.data into
                        // obbLiveData.
                        obbFailLiveData!!.value = result.message
                        return
                    }
                    // The type is copied only when data is present. A null result still reaches
                    // obbLiveData as null.
                    if (result.data != null) {
                        result.data!!.type = type
                    }
                    obbLiveData!!.value = result.data
                }
            })
    }

    /**
     * This overload publishes the record read back from CacheUtil after saving, not result.data
     * directly. Observers therefore see exactly what the cache holds, and nothing is emitted if
     * the save fails.
     */
    fun getUserInfo(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(LoginApi())
            .request(object : HttpCallback<ApiResponse<LoginResponse>>(this@OpenTheBoxViewModel) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (CacheUtil.setUserInfo(result.data)) {
                        userInfoLiveData.value = CacheUtil.getUserInfo()
                    }
                }
            })
    }
}
