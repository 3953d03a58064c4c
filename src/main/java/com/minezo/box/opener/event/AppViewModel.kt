/*
 * Shares the logged-in user's data as observable state, seeded from the cache when this view model
 * is created.
 */
package com.minezo.box.opener.event

import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.util.CacheUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 用户数据缓存
 */
class AppViewModel:BaseViewModel() {

    /**
     * Built to accept null, so an empty cache can be stored.
     */
    var userInfo= UnPeekLiveData.Builder<LoginResponse>().setAllowNullValue(true).create()
    init {
        userInfo.value=CacheUtil.getUserInfo()
    }


}
