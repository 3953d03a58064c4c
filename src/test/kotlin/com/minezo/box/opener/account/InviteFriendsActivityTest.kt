package com.minezo.box.opener.account

import android.graphics.BitmapFactory
import android.view.View
import com.minezo.box.opener.R
import com.minezo.box.opener.ui.activity.InviteFriendsActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
// Real PNG compression, so the thumbnail is as small as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteFriendsActivityTest {

    @Test
    fun shareHandsTheSdkAWebPageRequestItAcceptsAndBackCloses() {
        val activity = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        // The SDK's sendReq would go on to a WeChat security check over the network; the request
        // stops here and gets the SDK's own argument check instead. Other calls reach the SDK.
        val field = InviteFriendsActivity::class.java.getDeclaredField("api").apply { isAccessible = true }
        val sdk = field.get(activity) as IWXAPI
        val sent = mutableListOf<BaseReq>()
        // This proxy records sendReq instead of sending it. Every other call goes to the real SDK
        // object, and a null argument array becomes an empty one for methods without parameters.
        field.set(activity, Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent.add(args[0] as BaseReq) else m.invoke(sdk, *(args ?: arrayOf()))
        })
        activity.findViewById<View>(R.id.iv_invite_friends).performClick()
        val req = sent.single() as SendMessageToWX.Req
        // checkArgs is the SDK's own argument check. With native graphics, the thumbnail bytes it
        // checks are as large as a device would make them.
        assertTrue(req.checkArgs())
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("开箱大师", req.message.title)
        assertEquals("http://app.example/#/download", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        // Decoding the thumbnail proves it is a real image and that it was scaled to 150 px wide.
        assertEquals(150, BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.size).width)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
