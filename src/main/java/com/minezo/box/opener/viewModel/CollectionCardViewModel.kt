/*
 * Sends several card-collection POST requests and routes each response to one of two LiveData
 * streams for the UI to observe. Every call follows the same path: show the loading dialog, send
 * the request bound to the given lifecycle owner, then hide the dialog once it succeeds. The
 * response's "data" object is then read by its "status" field. Status 2 is parsed as an
 * UnCollectCardResponse and only its card list is published. Any other status is parsed as a
 * CollectCardResponse and published whole, so observers tell outcomes apart by which stream fires.
 */
package com.minezo.box.opener.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.collectionCard.ChargeApi
import com.minezo.box.opener.api.collectionCard.CollectCard
import com.minezo.box.opener.api.collectionCard.EndCollectApi
import com.minezo.box.opener.api.collectionCard.GetCardApi
import com.minezo.box.opener.api.collectionCard.GetDebrisApi
import com.minezo.box.opener.api.collectionCard.OpenBoxApi
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.CollectCardResponse
import com.minezo.box.opener.data.model.UnCollectCardResponse

/**
 * The two LiveData fields are the only state shared by all six request methods, and each
 * successful response overwrites whichever one it targets.
 */
class CollectionCardViewModel : BaseViewModel() {
    /**
     * Set only when a response carries status 2; it holds that response's card list, not the full
     * parsed object.
     */
    var unCardResponseListLiveData:MutableLiveData<MutableList<UnCollectCardResponse.CardBean>> = MutableLiveData()
    /**
     * Set for any response whose status field is present and not 2, with the whole parsed
     * CollectCardResponse.
     */
    var cardResponseListLiveData:MutableLiveData<CollectCardResponse> = MutableLiveData()
    /**
     * 收集卡牌接口
     *
     * @param lifecycleOwner 生命周期
     */
    fun collectCard(lifecycleOwner: LifecycleOwner) {
        // postValue queues the update for the main thread, so this may be called from any thread;
        // the empty string is the value passed as the dialog's payload.
        loadingChange.showDialog.postValue("")
        // Passing the lifecycle owner ties the request to that owner's lifecycle in EasyHttp.
        EasyHttp.post(lifecycleOwner).api(CollectCard())
            .request(object : HttpCallback<ApiResponse<JsonObject>>(this) {
                override fun onSucceed(result: ApiResponse<JsonObject>) {
                    loadingChange.dismissDialog.postValue(false)
                    // If "data" has no "status" key, the dialog is still dismissed but neither
                    // LiveData changes, so observers see nothing for this call.
                    if (result.data.has("status")) {
                        // status 为 2 时返回未收集的卡牌列表
                        if (result.data.get("status").asInt == 2) {
                            val resultType = object : TypeToken<UnCollectCardResponse>() {}.type
                            // Turns the untyped JsonObject into the model class by writing it back
                            // to JSON text and parsing that text with the TypeToken's type.
                            val response: UnCollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            // Assigning value calls setValue, which LiveData allows only on the
                            // main thread, so this relies on onSucceed being delivered there.
                            unCardResponseListLiveData.value = response.card
                        } else {
                            val resultType = object : TypeToken<CollectCardResponse>() {}.type
                            val response: CollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            // The whole response object is published here, unlike the status-2
                            // branch, which publishes only its card field.
                            cardResponseListLiveData.value = response
                        }
                    }
                }
            })
    }

    /**
     * Same flow as collectCard, but the request object carries the given card id through
     * setCardId.
     */
    fun getCard(lifecycleOwner: LifecycleOwner, cardId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner).api(GetCardApi().setCardId(cardId))
            .request(object : HttpCallback<ApiResponse<JsonObject>>(this) {
                override fun onSucceed(result: ApiResponse<JsonObject>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (result.data.has("status")) {
                        // A status of 2 again sends only the card list to
                        // unCardResponseListLiveData.
                        if (result.data.get("status").asInt == 2) {
                            val resultType = object : TypeToken<UnCollectCardResponse>() {}.type
                            val response: UnCollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            unCardResponseListLiveData.value = response.card
                        } else {
                            val resultType = object : TypeToken<CollectCardResponse>() {}.type
                            val response: CollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            cardResponseListLiveData.value = response
                        }
                    }
                }
            })
    }

    /**
     * Same flow as getCard, with the debris id set on the request instead of a card id.
     */
    fun getDebris(lifecycleOwner: LifecycleOwner, debrisId: String) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner).api(GetDebrisApi().setDebrisId(debrisId))
            .request(object : HttpCallback<ApiResponse<JsonObject>>(this) {
                override fun onSucceed(result: ApiResponse<JsonObject>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (result.data.has("status")) {
                        // Branching matches the other calls, so a debris response reaches the same
                        // two streams as a card response.
                        if (result.data.get("status").asInt == 2) {
                            val resultType = object : TypeToken<UnCollectCardResponse>() {}.type
                            val response: UnCollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            unCardResponseListLiveData.value = response.card
                        } else {
                            val resultType = object : TypeToken<CollectCardResponse>() {}.type
                            val response: CollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            cardResponseListLiveData.value = response
                        }
                    }
                }
            })
    }

    /**
     * Sends a ChargeApi request with no parameters and handles the result exactly as collectCard
     * does.
     */
    fun change(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner).api(ChargeApi())
            .request(object : HttpCallback<ApiResponse<JsonObject>>(this) {
                override fun onSucceed(result: ApiResponse<JsonObject>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (result.data.has("status")) {
                        // Status 2 publishes the card list, and any other status publishes the
                        // full response.
                        if (result.data.get("status").asInt == 2) {
                            val resultType = object : TypeToken<UnCollectCardResponse>() {}.type
                            val response: UnCollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            unCardResponseListLiveData.value = response.card
                        } else {
                            val resultType = object : TypeToken<CollectCardResponse>() {}.type
                            val response: CollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            cardResponseListLiveData.value = response
                        }
                    }
                }
            })
    }

    /**
     * Sends an OpenBoxApi request with no parameters; its result reaches the same two LiveData
     * fields.
     */
    fun openBox(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner).api(OpenBoxApi())
            .request(object : HttpCallback<ApiResponse<JsonObject>>(this) {
                override fun onSucceed(result: ApiResponse<JsonObject>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (result.data.has("status")) {
                        // A status of 2 sends only the card list to unCardResponseListLiveData.
                        if (result.data.get("status").asInt == 2) {
                            val resultType = object : TypeToken<UnCollectCardResponse>() {}.type
                            val response: UnCollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            unCardResponseListLiveData.value = response.card
                        } else {
                            val resultType = object : TypeToken<CollectCardResponse>() {}.type
                            val response: CollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            cardResponseListLiveData.value = response
                        }
                    }
                }
            })
    }

    /**
     * Sends an EndCollectApi request with no parameters and branches on status like every other
     * method here.
     */
    fun endCollect(lifecycleOwner: LifecycleOwner) {
        loadingChange.showDialog.postValue("")
        EasyHttp.post(lifecycleOwner).api(EndCollectApi())
            .request(object : HttpCallback<ApiResponse<JsonObject>>(this) {
                override fun onSucceed(result: ApiResponse<JsonObject>) {
                    loadingChange.dismissDialog.postValue(false)
                    if (result.data.has("status")) {
                        // Status 2 yields the card list, and any other status yields the full
                        // CollectCardResponse.
                        if (result.data.get("status").asInt == 2) {
                            val resultType = object : TypeToken<UnCollectCardResponse>() {}.type
                            val response: UnCollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            unCardResponseListLiveData.value = response.card
                        } else {
                            val resultType = object : TypeToken<CollectCardResponse>() {}.type
                            val response: CollectCardResponse = Gson().fromJson(Gson().toJson(result.data), resultType)
                            // Overwrites any response left here by an earlier call, so observers
                            // see only the latest non-2 result.
                            cardResponseListLiveData.value = response
                        }
                    }
                }
            })
    }
}
