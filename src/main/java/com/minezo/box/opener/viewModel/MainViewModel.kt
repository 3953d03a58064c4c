/*
 * Loads the scene configuration list with a single POST request tied to the caller's lifecycle
 * owner and exposes it through sceneConfigResponseListLiveData.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.SceneConfigApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.SceneConfigResponse

class MainViewModel : BaseViewModel() {
    var sceneConfigResponseListLiveData = MutableLiveData<List<SceneConfigResponse>>()

    fun sceneConfig(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(SceneConfigApi())
            .request(object : HttpCallback<ApiResponse<List<SceneConfigResponse>>>(this) {
                // Overriding onFail replaces HttpCallback's default failure handling for this
                // request, so observers receive no value when loading fails.
                override fun onFail(e: Exception?) {
                    // Failures are silently ignored here
                }

                override fun onSucceed(result: ApiResponse<List<SceneConfigResponse>>){
                    // Assigning value directly, rather than posting it, expects this callback to
                    // run on the main thread.
                    sceneConfigResponseListLiveData.value = result.data
                }
            })
    }
}
