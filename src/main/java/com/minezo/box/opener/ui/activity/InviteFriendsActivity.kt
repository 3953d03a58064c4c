/*
 * Shares an app download page to a WeChat chat through the WeChat Open SDK. init creates the
 * IWXAPI handle, the invite button builds a webpage message with the app name, a fixed description
 * and a 150 by 150 thumbnail of the logo, and onDestroy unregisters the handle.
 */
package com.minezo.box.opener.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityInviteFriendsBinding
import com.minezo.box.opener.util.Util
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class InviteFriendsActivity : BaseActivity<BaseViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(R.layout.activity_invite_friends)
    }

    private val binding: ActivityInviteFriendsBinding by lazy {
        ActivityInviteFriendsBinding.bind(viewParent)
    }

    /**
     * Stays null until init runs; the safe calls in the click handler and onDestroy do nothing in
     * that case.
     */
    private var api: IWXAPI? = null

    override fun init() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
    }

    override fun initListener() {

        binding.ivBack.setOnSingleClickListener {
            finish()
        }

        binding.ivInviteFriends.setOnSingleClickListener {
            val webpage = WXWebpageObject().also { webpage ->
                webpage.webpageUrl = "http://app.example/#/download"
            }
            val msg = WXMediaMessage(webpage).apply {
                title = getString(R.string.app_name)
                description = "免费领取皮肤"
                val bmp = BitmapFactory.decodeResource(resources, R.drawable.logo)
                val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                // The full-size logo is recycled right after scaling, and only thumbBmp is read
                // from here on.
                bmp.recycle()
                thumbData = Util.bmpToByteArray(thumbBmp, true)
            }
            val req = SendMessageToWX.Req().also {
                // Appending the current time in milliseconds makes each request's transaction tag
                // distinct, for example "webpage" followed by 13 digits.
                it.transaction = "webpage" + System.currentTimeMillis()
                it.message = msg
                // WXSceneSession sends the page to a single chat rather than to Moments.
                it.scene = SendMessageToWX.Req.WXSceneSession
            }
            api?.sendReq(req)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        api?.unregisterApp()
    }
}
