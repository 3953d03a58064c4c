/*
 * Sends feedback text with an optional image file as a POST request tied to the given lifecycle
 * owner, and publishes the response's success flag through feedbackLiveData for the screen to
 * observe.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.me.FeedbackApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import java.io.File

class FeedbackViewModel : BaseViewModel() {
    /**
     * Only set in the success callback, so a failed request leaves the previous value unchanged.
     */
    var feedbackLiveData = MutableLiveData<Boolean>()

    fun feedback(lifecycleOwner: LifecycleOwner, content: String, img: File?) {
        EasyHttp.post(lifecycleOwner)
            .api(FeedbackApi().setContent(content).setImg(img))
            .request(object : HttpCallback<ApiResponse<Boolean>>(this) {
                override fun onSucceed(result: ApiResponse<Boolean>) {
                    feedbackLiveData.value = result.isRequestSucceed
                }
            })
    }
}
