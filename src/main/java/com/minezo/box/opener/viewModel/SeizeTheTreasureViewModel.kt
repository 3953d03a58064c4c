/*
 * Loads two separate pieces of data for the treasure screen: the UnderwayResponse list and a
 * rich-text notice string. Each method sends one request tied to the given LifecycleOwner and
 * assigns the payload to its own LiveData only on success. Neither method shows a loading dialog.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.treasure.GetRichTextApi
import com.minezo.box.opener.api.treasure.UnderwayApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.UnderwayResponse

/**
 * @description 抢宝
 */
class SeizeTheTreasureViewModel : BaseViewModel() {

    //全部商品信息
    var underwayResponseListLiveData =
        MutableLiveData<List<UnderwayResponse>>()

    fun underway(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(UnderwayApi())
            .request(object : HttpCallback<ApiResponse<MutableList<UnderwayResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<MutableList<UnderwayResponse>>) {
                    // The MutableList from the response is exposed as a read-only List, and
                    // observers receive that same list instance.
                    underwayResponseListLiveData.value = result.data
                }
            })
    }

    //开宝须知信息
    var richTextLiveData =
        MutableLiveData<String>()

    fun getRichText(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(GetRichTextApi())
            .request(object : HttpCallback<ApiResponse<String>>(this) {
                override fun onSucceed(result: ApiResponse<String>) {
                    // The string is stored exactly as received, and rendering it as rich text is
                    // left to the observer.
                    richTextLiveData.value = result.data
                }
            })
    }
}
