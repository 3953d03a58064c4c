/*
 * Tests the header that BaseActivity builds from a screen's baseProperties, and the loading dialog
 * shared between screens. ActionScreen asks for a title and an action button and counts
 * onActionClick calls. The other tests use real screens to check that the back button finishes the
 * screen and that the action is hidden unless requested. The loading test checks that a screen
 * finishing under the shared dialog does not leave that dialog to the next screen.
 */
package com.minezo.box.opener.base

import android.view.View
import android.widget.TextView
import com.minezo.box.opener.R
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.dismissLoadingExt
import com.minezo.box.opener.core.extension.showLoadingExt
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.ui.activity.ExchangeRecordActivity
import com.minezo.box.opener.ui.activity.SystemSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityHeaderTest {

    /** A screen asking for the header's action button, as FeedbackActivity does. */
    class ActionScreen : BaseActivity<BaseViewModel>() {
        /**
         * The exchange-record layout is reused. showAction with actionTxtResId makes the header
         * show the action button with that text.
         */
        override val baseProperties by lazy {
            BaseProperties(R.layout.activity_exchange_record, true, titleTxtResId = R.string.exchange_record_text,
                showAction = true, actionTxtResId = R.string.about_us)
        }
        /**
         * Counts clicks that reach onActionClick through the header.
         */
        var actions = 0
        override fun onActionClick() { actions++ }
    }

    private fun BaseActivity<*>.header(id: Int) = findViewById<View>(id)

    @Test
    fun backAndActionButtonsReachTheScreensHandlers() {
        val record = Robolectric.buildActivity(ExchangeRecordActivity::class.java).setup().get()
        // ExchangeRecordActivity does not ask for the action, so its action button is gone.
        assertEquals(View.GONE, record.header(R.id.header_action).visibility)
        record.header(R.id.header_back).performClick()
        assertTrue(record.isFinishing)

        val screen = Robolectric.buildActivity(ActionScreen::class.java).setup().get()
        // titleTxtResId without showBack: no back button.
        assertEquals(View.GONE, screen.header(R.id.header_back).visibility)
        assertEquals("关于我们", (screen.header(R.id.header_action) as TextView).text.toString())
        screen.header(R.id.header_action).performClick()
        // One click on the header action gives exactly one call.
        assertEquals(1, screen.actions)
    }

    @Test
    fun aScreenThatFinishesUnderItsLoadingDialogLeavesTheNextScreenItsOwn() {
        dismissLoadingExt() // one dialog is shared by every screen: start with none
        val first = Robolectric.buildActivity(ActionScreen::class.java).setup().get()
        // Shows the loading dialog on the first screen, then finishes that screen while the dialog
        // is still up.
        first.showLoadingExt()
        val left = ShadowDialog.getLatestDialog()
        first.finish()
        Robolectric.buildActivity(ActionScreen::class.java).setup().get().showLoadingExt()
        // The second screen's loading dialog must be a new instance, not the one left by the
        // finished screen.
        assertNotSame(left, ShadowDialog.getLatestDialog())
        // The loading dialog is shared, so it is dismissed here to leave the next test with none.
        dismissLoadingExt()
    }

    @Test
    fun theTitleFormsOfTheHeaderComeWithABackButton() {
        // SystemSettings and RichText pass only title = ..., and close from the header's back button.
        val settings = Robolectric.buildActivity(SystemSettingsActivity::class.java).setup().get()
        // The title form shows the back button even though no showBack is passed.
        assertEquals(View.VISIBLE, settings.header(R.id.header_back).visibility)
        settings.header(R.id.header_back).performClick()
        assertTrue(settings.isFinishing)
    }
}
