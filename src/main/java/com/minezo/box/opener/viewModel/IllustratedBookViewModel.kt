/*
 * Fetches illustrated-book data with three independent POST requests, each bound to the caller's
 * lifecycle owner, and puts each response's data into its own LiveData. The calls share no state
 * and can run in any order. Each call overwrites only its own field, and only when its request
 * succeeds.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.illustratedBook.FindMapSettingApi
import com.minezo.box.opener.api.illustratedBook.MapListApi
import com.minezo.box.opener.api.illustratedBook.SkinListApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.MapResponse
import com.minezo.box.opener.data.model.SkinListResponse

class IllustratedBookViewModel : BaseViewModel() {
    var richTextLiveData = MutableLiveData<String>()
    var mapResponseListLiveData = MutableLiveData<List<MapResponse>>()
    var skinResponseListLiveData = MutableLiveData<SkinListResponse>()

    fun getRichText(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(FindMapSettingApi())
            .request(object : HttpCallback<ApiResponse<String>>(this) {
                override fun onSucceed(result: ApiResponse<String>) {
                    richTextLiveData.value = result.data
                }
            })
    }

    /**
     * blindBoxId may be null and is passed to the request unchanged; the resulting list replaces
     * any earlier one.
     */
    fun mapList(lifecycleOwner: LifecycleOwner, blindBoxId: String?) {
        EasyHttp.post(lifecycleOwner)
            .api(MapListApi().setBlindBoxId(blindBoxId))
            .request(object : HttpCallback<ApiResponse<List<MapResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<List<MapResponse>>) {
                    mapResponseListLiveData.value = result.data
                }
            })
    }

    /**
     * Unlike blindBoxId, mapId must be non-null. Calls for different maps overwrite the same
     * LiveData, so observers keep whichever response arrives last.
     */
    fun skinList(lifecycleOwner: LifecycleOwner, blindBoxId: String?, mapId: String) {
        EasyHttp.post(lifecycleOwner)
            .api(SkinListApi().setBlindBoxId(blindBoxId).setMapId(mapId))
            .request(object : HttpCallback<ApiResponse<SkinListResponse>>(this) {
                override fun onSucceed(result: ApiResponse<SkinListResponse>) {
                    skinResponseListLiveData.value = result.data
                }
            })
    }
}
