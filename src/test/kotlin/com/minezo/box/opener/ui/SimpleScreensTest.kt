/*
 * Checks the settings, rich-text, exchange-record and newcomer-welfare screens. Each settings link
 * fetches a document from the test server and starts RichTextActivity with a title resource and
 * the HTML content. The tests compare that content with the server's seed, whose {base}
 * placeholder is replaced by the server's URL. The rich-text test feeds such HTML in directly and
 * waits for its image to download, and a removed seed entry drives the failure path.
 */
package com.minezo.box.opener.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.ui.activity.ExchangeRecordActivity
import com.minezo.box.opener.ui.activity.NewcomerWelfareActivity
import com.minezo.box.opener.ui.activity.RichTextActivity
import com.minezo.box.opener.ui.activity.SystemSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SimpleScreensTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * setup() runs create, start and resume, so the views, and any requests they start in those
     * steps, exist when it returns.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Builds the expected HTML the same way the server's content is built: the seed entry with
     * {base} replaced by the server's URL.
     */
    private fun seedHtml(key: String) = TestBackend.server.state().seed.getAsJsonObject("agreements")
        .get(key).asString.replace("{base}", TestBackend.server.url())

    @Test
    fun settingsShowTheVersionAndEachLinkOpensTheServersDocument() {
        TestBackend.reset()
        val settings = open(SystemSettingsActivity::class.java)
        assertEquals("baidu_v1.0.0", settings.text(R.id.tv_version_name))
        assertEquals("系统设置", settings.text(R.id.header_title))
        // Each link id maps to its seed key and to the title string resource the started screen
        // should receive.
        mapOf(R.id.ll_about_us to ("about_us" to R.string.about_us),
            R.id.ll_user_agreement to ("user_agreement" to R.string.user_agreement_text),
            R.id.ll_privacy_policy to ("privacy_policy" to R.string.privacy_policy_text)
        ).forEach { (link, doc) ->
            settings.findViewById<View>(link).performClick()
            // The intent is captured inside the wait because nextStartedActivity removes it from
            // Robolectric's queue; calling it again would not return the same intent.
            var started: Intent? = null
            TestBackend.awaitMain { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            assertEquals(RichTextActivity::class.java.name, started!!.component!!.className)
            // The title travels as a string resource id; 0 is the default when the extra is
            // missing.
            assertEquals(doc.second, started!!.getIntExtra("title", 0))
            assertEquals(seedHtml(doc.first), started!!.getStringExtra("content"))
        }
    }

    @Test
    fun richTextShowsTheTitleAndTheHtmlWithItsImageFromTheServer() {
        TestBackend.reset()
        val html = seedHtml("about_us")
        val page = open(RichTextActivity::class.java, Intent(app, RichTextActivity::class.java)
            .putExtra("title", R.string.about_us).putExtra("content", html))
        assertEquals("关于我们", page.text(R.id.header_title))
        val body = page.findViewById<TextView>(R.id.tv_rich_text)
        assertTrue(body.text.startsWith("关于我们"))
        // single() requires the HTML to hold exactly one image.
        val image = (body.text as Spanned).getSpans(0, body.length(), ImageSpan::class.java).single()
        // The placeholder (level 0) is swapped for the downloaded picture (level 1).
        TestBackend.awaitMain { image.drawable.level == 1 }
        // A positive intrinsic width shows that the current level holds an actual picture.
        assertTrue((image.drawable as LevelListDrawable).current.intrinsicWidth > 0)
    }

    @Test
    fun aFailedAgreementRequestShowsTheServersMessageAndOpensNothing() {
        // Removing the user_agreement entry before the screen opens makes that one request fail
        // with the server's message.
        TestBackend.reset().state().seed.getAsJsonObject("agreements").remove("user_agreement")
        val settings = open(SystemSettingsActivity::class.java)
        settings.findViewById<View>(R.id.ll_user_agreement).performClick()
        TestBackend.awaitMain { ShadowToast.getTextOfLatestToast() == "协议不存在" }
        // null means no activity was started by the failed request.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun exchangeRecordShowsTheEmptyTipAndNewcomerWelfareItsBareHeader() {
        // This test does not reset the backend; it only checks fixed texts and header views.
        val record = open(ExchangeRecordActivity::class.java)
        assertEquals("暂无兑换记录", record.text(R.id.tv_tip))
        assertEquals("兑换记录", record.text(R.id.header_title))
        val welfare = open(NewcomerWelfareActivity::class.java)
        assertEquals(View.VISIBLE, welfare.findViewById<View>(R.id.layout_header).visibility)
        assertEquals(View.GONE, welfare.findViewById<View>(R.id.header_back).visibility)
        // The welfare screen keeps its header visible but with no back button and an empty title.
        assertEquals("", welfare.text(R.id.header_title))
    }
}
