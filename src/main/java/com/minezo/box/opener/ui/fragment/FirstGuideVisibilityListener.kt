/*
 * Runs when the first guide closes: records it as seen, then either shows the second guide or, if
 * that guide was already shown, stores newcomer as 2 on the cached user.
 */
package com.minezo.box.opener.ui.fragment

import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.widget.guideView.GuideBuilder

class FirstGuideVisibilityListener(private val fragment: OpenTheBoxFragment) : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {
    }

    override fun onDismiss() {
        CacheUtil.setFirstGuide(true)
        //这里要判断第二次引导是否已经弹出
        if (!CacheUtil.isSecondGuide()) {
            fragment.showSecondGuide()
        } else {
            //设置本地用户为2
            val userInfo = CacheUtil.getUserInfo()
            // A null cached user skips the assignment but still goes to setUserInfo.
            userInfo?.newcomer = 2
            CacheUtil.setUserInfo(userInfo)
        }
    }
}
