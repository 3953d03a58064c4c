/*
 * Runs a nine-cell lottery by loading the grid, requesting a draw and reporting a chosen cell.
 * getList fills ninePalaceResponseLiveData, and luckyDraw publishes the Int the server returns.
 * winningItem, given a SudokuBean, publishes that bean along with the returned NinePalaceResponse.
 * The calls don't depend on each other here, none of them shows a loading dialog, and only the
 * success path publishes anything.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.ninePalace.GetListApi
import com.minezo.box.opener.api.ninePalace.LuckyDrawApi
import com.minezo.box.opener.api.ninePalace.WinningItemApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.NinePalaceResponse

class NinePalaceViewModel : BaseViewModel() {

    //九宫格信息
    var ninePalaceResponseLiveData = MutableLiveData<NinePalaceResponse>()
    fun getList(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(GetListApi())
            .request(object : HttpCallback<ApiResponse<NinePalaceResponse>>(this) {
                override fun onSucceed(result: ApiResponse<NinePalaceResponse>) {
                    ninePalaceResponseLiveData.value = result.data
                }
            })
    }

    //抽奖
    var luckyPositionLiveData = MutableLiveData<Int>()
    fun luckyDraw(lifecycleOwner: LifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
            .api(LuckyDrawApi())
            .request(object : HttpCallback<ApiResponse<Int>>(this) {
                override fun onSucceed(result: ApiResponse<Int>) {
                    luckyPositionLiveData.value = result.data
                }
            })
    }

    //当前中奖
    val openBoxLiveData = MutableLiveData<NinePalaceResponse.SudokuBean>()
    var winningItemResponseLiveData = MutableLiveData<NinePalaceResponse>()
    /**
     * Only sudokuBean.id is sent. The bean itself is captured by the callback and published next
     * to the response, so observers learn which cell the caller chose without the server echoing
     * it back.
     */
    fun winningItem(lifecycleOwner: LifecycleOwner, sudokuBean: NinePalaceResponse.SudokuBean) {
        EasyHttp.post(lifecycleOwner)
            .api(WinningItemApi().setId(sudokuBean.id))
            .request(object : HttpCallback<ApiResponse<NinePalaceResponse>>(this) {
                override fun onSucceed(result: ApiResponse<NinePalaceResponse>) {
                    // openBoxLiveData is set before winningItemResponseLiveData, so an observer of
                    // the second can already read the new bean from the first.
                    openBoxLiveData.value = sudokuBean
                    winningItemResponseLiveData.value = result.data
                }
            })
    }
}
