/*
 * Loads backpack data, namely owned maps, the blind-box game list and skins, each with an EasyHttp
 * POST whose result replaces the matching LiveData value. Every call shows the loading dialog
 * through loadingChange before sending, dismisses it in onSucceed and then publishes result.data
 * unchanged. The three methods share no state, so they can be called in any order.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.illustratedBook.GetGameApi
import com.minezo.box.opener.api.me.MyMapApi
import com.minezo.box.opener.api.me.MySkinApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.GameResponse
import com.minezo.box.opener.data.model.MapResponse
import com.minezo.box.opener.data.model.SkinListResponse

//我的背包-我的地图
class MySkinViewModel : BaseViewModel() {

    //地图
    var mapResponseListLiveData = MutableLiveData<List<MapResponse>>()

    //盲盒
    var getBlindBoxListLiveData = MutableLiveData<List<GameResponse>>()

    //皮肤
    var skinResponseListLiveData = MutableLiveData<SkinListResponse>()

    //已拥有地图
    fun mapList(lifecycleOwner: LifecycleOwner, blindBoxId: String?) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(MyMapApi().setGameId(blindBoxId))
            .request(object : HttpCallback<ApiResponse<List<MapResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<List<MapResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    mapResponseListLiveData.value = result.data
                }

            })
    }

    //图鉴-盲盒
    fun getBlindBoxList(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(GetGameApi())
            .request(object : HttpCallback<ApiResponse<List<GameResponse>>>(this) {
                override fun onSucceed(result: ApiResponse<List<GameResponse>>) {
                    loadingChange.dismissDialog.postValue(false)
                    // The game list from the illustrated-book endpoint serves here as the
                    // blind-box list.
                    getBlindBoxListLiveData.value = result.data
                }
            })
    }
    //获取皮肤列表
    fun skinList(lifecycleOwner: LifecycleOwner, gameId: String?, mapId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner)
            .api(MySkinApi().setMapId(mapId).setGameId(gameId))
            .request(object : HttpCallback<ApiResponse<SkinListResponse>>(this) {
                override fun onSucceed(result: ApiResponse<SkinListResponse>) {
                    loadingChange.dismissDialog.postValue(false)
                    // A single SkinListResponse object replaces the old value, unlike the list
                    // values of the other two fields.
                    skinResponseListLiveData.value = result.data
                }

            })
    }
}
