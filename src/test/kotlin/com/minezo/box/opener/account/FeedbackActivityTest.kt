/*
 * Drives FeedbackActivity against the test backend. The image is picked by answering the picker's
 * started activity with a PictureSelector result, then text is typed and the header action is
 * pressed. The server's record for this device then holds the text, the file name and the file
 * bytes. An empty text is refused by a toast, with no request made.
 */
package com.minezo.box.opener.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.hjq.http.EasyConfig
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.ui.activity.FeedbackActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    /**
     * Server state is reset before the activity is built, so earlier tests leave no feedback
     * behind.
     */
    private val server = TestBackend.reset()
    /**
     * The server keeps its users by this DeviceId header value.
     */
    private val deviceId = EasyConfig.getInstance().headers["DeviceId"]!!
    private val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    @Test
    fun textAndPickedImageAreSentAndTheScreenCloses() {
        // The bytes are arbitrary. They are later compared byte for byte with what the server
        // received.
        val img = File(activity.cacheDir, "shot.png")
        img.writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3))
        activity.findViewById<View>(R.id.iv_add_img).performClick()
        // The picker's answer, in PictureSelector's own result format.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { realPath = img.path }))
        // The answer carries the file's path as realPath, which the screen uploads.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        activity.findViewById<EditText>(R.id.et_content).setText("开箱太慢了")
        activity.findViewById<View>(R.id.header_action).performClick()
        // The HTTP answer arrives off the main thread, so the main looper is run until the screen
        // finishes after success.
        TestBackend.awaitMain { activity.isFinishing }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        // single() also fails if the feedback was sent more than once.
        val sent = server.user(deviceId).feedback.single()
        assertEquals("开箱太慢了", sent.content)
        // The server stores only the file name, not the full path.
        assertEquals("shot.png", sent.imgName)
        assertArrayEquals(img.readBytes(), sent.img)
    }

    @Test
    fun emptyTextIsRefusedWithoutARequest() {
        activity.findViewById<View>(R.id.header_action).performClick()
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // No request was made, so the user may not exist yet, hence the safe call.
        assertTrue(server.user(deviceId)?.feedback.isNullOrEmpty())
    }
}
