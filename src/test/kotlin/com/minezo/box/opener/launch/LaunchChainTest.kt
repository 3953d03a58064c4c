/*
 * Drives the app's start-up chain under Robolectric against TestBackend. It covers the agreement
 * screen, the splash screen with its permission dialog, the main screen, and then tab switching,
 * recreation, free and paid opens and account deletion. Started activities are read from the
 * application shadow through next(), and the app's dialogs are found through ShadowDialog. State
 * lives in the server, reset for each test instance, and in CacheUtil. Tests that need Main call
 * main(), which also fills the controller field that the recreation test uses afterwards.
 */
package com.minezo.box.opener.launch

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.hjq.http.EasyConfig
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.data.model.SystemSettingResponse
import com.minezo.box.opener.ui.activity.AgreementActivity
import com.minezo.box.opener.ui.activity.MainActivity
import com.minezo.box.opener.ui.activity.RichTextActivity
import com.minezo.box.opener.ui.activity.SplashActivity
import com.minezo.box.opener.ui.activity.UserInfoActivity
import com.minezo.box.opener.ui.fragment.MeFragment
import com.minezo.box.opener.ui.fragment.OpenTheBoxFragment
import com.minezo.box.opener.ui.fragment.WelfareFragment
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.view.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.User
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchChainTest {

    /**
     * Runs when JUnit builds the instance for each test, so every test starts from fresh server
     * state before any activity is built.
     */
    private val server = TestBackend.reset()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every access looks the user up again by the DeviceId header the app's HTTP
     * client sends, and sees whatever the server has recorded so far; the !! throws if that header
     * is not set yet.
     */
    private val user get() = server.user(EasyConfig.getInstance().headers["DeviceId"]!!)

    /**
     * The default argument is evaluated at call time, so it targets whichever dialog was shown
     * last at the moment of the click.
     */
    private fun click(id: Int, dialog: Dialog = ShadowDialog.getLatestDialog()) = dialog.findViewById<View>(id).performClick()

    /** The next activity started, the system's permission prompt left out. */
    private fun next(): Intent {
        // nextStartedActivity pops the intent off the queue, so a permission-request intent is
        // consumed and dropped and polling goes on; the predicate is true only after a different
        // intent has been stored here, which is why the !! below holds.
        var intent: Intent? = null
        TestBackend.awaitMain {
            shadowOf(app).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
                ?.also { intent = it } != null
        }
        return intent!!
    }

    /**
     * Must run before the action whose permission check it should satisfy; the app then finds all
     * three of these permissions granted.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun acceptingAndGrantingReachesMainWithTheTabsTheServerEnables() {
        // Edits the seed under the server lock before any request is made: the plate whose value
        // is "11" gets status "0", and first() throws if no such plate exists.
        synchronized(server) {
            server.state().seed.getAsJsonObject("system_setting").getAsJsonArray("plate_show_setting")
                .map { it.asJsonObject }.first { it["value"].asString == "11" }.addProperty("status", "0")
        }
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // Clicks agree on the dialog that AgreementActivity shows during setup(); consent must be
        // cached and the activity finishing.
        click(R.id.iv_agree)
        assertTrue(CacheUtil.isPrivacyAgree() && agreement.isFinishing)

        val splashIntent = next()
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        // Built from the popped intent so the splash screen gets exactly what the agreement screen
        // sent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        // No permissions yet: AuthorityDialog; the user confirms and grants them.
        grant()
        // With no permissions granted, the latest dialog is the authority dialog; permissions were
        // granted just before, so confirming leads on to Main.
        click(R.id.iv_agree)
        val mainIntent = next()
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        assertTrue(splash.isFinishing)
        // The splash screen's login has created the server user, which gets the id "10001".
        assertEquals("10001", user.userId)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val nav = main.findViewById<RecyclerView>(R.id.mNavigationView)
        // Reads the label each navigation item shows in its tv_open_the_box view; with one plate
        // switched off, three labels and three pager pages remain.
        val tabs = (0 until nav.childCount).map { nav.getChildAt(it).findViewById<TextView>(R.id.tv_open_the_box).text }
        assertEquals(listOf("开盒", "福利", "我的"), tabs.map { it.toString() })
        assertEquals(3, main.findViewById<ViewPager>(R.id.mViewPager).adapter!!.count)
    }

    @Test
    fun theTabBarStartsOnTheFirstPlateTheConfigTurnsOn() {
        // Caches a config with plate "9" off and plate "10" on before the TabLayout is created, so
        // the bar built from it selects the second view, giving [false, true].
        CacheUtil.setSystemConfig(SystemSettingResponse().apply {
            plate_show_setting = listOf("9" to "0", "10" to "1").map { (plate, on) ->
                SystemSettingResponse.PlateShowSettingBean().apply { value = plate; status = on }
            }
        })
        val bar = TabLayout(app)
        assertEquals(listOf(false, true), listOf(R.id.tv_open_the_box, R.id.tv_welfare).map { bar.findViewById<View>(it).isSelected })
    }

    @Test
    fun deniedPermissionsGoToTheSettingsPageAndComeBackGrantedToMain() {
        // No permissions are granted here, so the agree click leads to the app-details settings
        // page instead of Main.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(R.id.iv_agree)
        val settings = next()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        grant()
        // Delivers a result for that settings intent back to the splash screen; the permissions
        // are granted by then, so it goes on to Main.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun aPartialGrantGoesToTheSettingsPageOnce() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Only one of the three permissions is granted, so the app must still ask for the other
        // two.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        click(R.id.iv_agree)
        // Runs up to ten queued main-looper tasks, so any repeated launch of the settings page
        // would already be queued.
        repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // generateSequence stops at the first null, which drains every queued start so that the
        // count below sees all of them.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }

    @Test
    fun anOpenSplashPlaceShowsItsAdThenMain() {
        // Caches one open scene, place "1" with status 1, so the splash screen takes its ad path.
        CacheUtil.setSceneConfig(listOf(SceneConfigResponse().apply { top_on_id = "1"; status = 1 }))
        grant()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        // Waits until the server has recorded exactly two ad events for this user before checking
        // their types.
        TestBackend.awaitMain { user.adEvents.size == 2 }
        assertEquals(setOf("wakeUpAd", "showAdSuccess"), user.adEvents.map { it["type"].asString }.toSet())
    }

    @Test
    fun thePolicyLinkOpensItsTextAndDecliningTwiceClosesWithoutConsent() {
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        val first = ShadowDialog.getLatestDialog()
        val tip = first.findViewById<TextView>(R.id.tip)
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java)[1].onClick(tip)
        val rich = next()
        assertEquals(RichTextActivity::class.java.name, rich.component!!.className)
        assertEquals(R.string.privacy_policy_text, rich.getIntExtra("title", 0))
        assertTrue(rich.getStringExtra("content")!!.contains("隐私政策"))

        // Targets the first dialog explicitly; declining it brings up a second dialog whose tip
        // starts with "您需要同意", and declining that one finishes the activity with no consent stored
        // and no activity started.
        click(R.id.iv_un_agree, first)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing && again.findViewById<TextView>(R.id.tip).text.startsWith("您需要同意"))
        click(R.id.iv_un_agree)
        assertTrue(agreement.isFinishing)
        assertFalse(CacheUtil.isPrivacyAgree())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * getShownDialogs keeps every dialog shown since the last reset, dismissed ones included, so
     * the count further down tallies dialogs ever shown, not those still open.
     */
    private fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<BaseDialog>()
    /**
     * Advances the main looper's clock, running every delayed task due within that time, such as
     * countdown ticks.
     */
    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Set by main() and read afterwards by the recreation test.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Granted, from the splash screen to Main, the newcomer gift dialog (once) closed by the user. */
    private fun main(): MainActivity {
        grant()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        controller = Robolectric.buildActivity(MainActivity::class.java, next()).setup()
        // single() also asserts that the newcomer gift dialog is the only app dialog shown so far.
        TestBackend.awaitMain { shown().any { it.isShowing } }
        shown().single().dismiss()
        return controller.get()
    }

    /**
     * single() throws if the activity holds none or several fragments of that type.
     */
    private fun <T> MainActivity.tab(type: Class<T>) = supportFragmentManager.fragments.filterIsInstance(type).single()

    @Test
    fun switchingTabsWhileTheFreeOpenCoolsDownKeepsEachTabAsItWas() {
        val main = main()
        val nav = main.findViewById<RecyclerView>(R.id.mNavigationView)
        val box = main.tab(OpenTheBoxFragment::class.java)
        // The free-open button is clicked only after the box list has loaded.
        TestBackend.awaitMain { box.blindBoxList != null }
        box.binding.rlFreeOpenBox.performClick()
        TestBackend.awaitMain { box.binding.tvFreeCooling.visibility == View.VISIBLE }
        // Turns a countdown label such as "57S" into 57.
        val cooling = { box.binding.tvFreeCooling.text.toString().removeSuffix("S").toInt() }
        val start = cooling()

        // Child 3 is the Me tab; three seconds run while it is shown, then four more back on the
        // box tab.
        nav.getChildAt(3).performClick()
        clock(3)
        assertEquals(3, main.findViewById<ViewPager>(R.id.mViewPager).currentItem)
        nav.getChildAt(0).performClick()
        clock(4)
        // Each once: the newcomer gift, and the weekly sign-in when the open's reveal ended (on the Me tab).
        assertEquals(2, shown().size)
        assertFalse(box.binding.rlFreeOpenBox.isEnabled)
        // Seven seconds have passed, so the countdown must have dropped by at least six and still
        // be running; for example, starting at 60 it must read between 1 and 54.
        assertTrue(cooling() in 1..start - 6)
    }

    @Test
    fun aRecreatedMainShowsTheTabItShowedBefore() {
        // Child 2 moves the pager to page 2, and recreate() must bring the activity back on that
        // same page.
        main().findViewById<RecyclerView>(R.id.mNavigationView).getChildAt(2).performClick()
        controller.recreate()
        assertEquals(2, controller.get().findViewById<ViewPager>(R.id.mViewPager).currentItem)
    }

    @Test
    fun aPaidOpenWhileTheFreeOpenCoolsDownLetsTheCooldownRunOut() {
        val box = main().tab(OpenTheBoxFragment::class.java)
        TestBackend.awaitMain { box.blindBoxList != null }
        box.binding.rlFreeOpenBox.performClick()
        TestBackend.awaitMain { box.binding.tvFreeCooling.visibility == View.VISIBLE }
        // Clicks the paid open and waits until the coin bar matches the server and the coins are
        // below 500, meaning the price has been taken.
        TestBackend.click(box.binding.rlOpenBox) { box.binding.tvCoin.text.toString() == "金币：${user.coins}" && user.coins < 500 }
        // Sixty-one seconds on the looper clock; the re-enabled free button shows that the
        // cooldown kept counting through the paid open.
        clock(61)
        assertTrue(box.binding.rlFreeOpenBox.isEnabled)
        assertEquals(View.GONE, box.binding.tvFreeCooling.visibility)
    }

    @Test
    fun deletingTheAccountShowsTheNewUserOnEveryTab() {
        val id = EasyConfig.getInstance().headers["DeviceId"]!!
        // Replaces the server user with one holding 410 coins and punch card "2" with status 1, so
        // the welfare tab first shows its chosen-card view.
        synchronized(server) { server.state().users[id] = User(id, "10001").apply { coins = 410; punchCardId = "2"; punchStatus = 1 } }
        val old = main()
        val welfare = old.tab(WelfareFragment::class.java)
        TestBackend.await { welfare.requireView().findViewById<View>(R.id.cl_choose).visibility == View.VISIBLE }
        old.tab(MeFragment::class.java).requireView().findViewById<View>(R.id.iv_head_img).performClick()
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, next()).setup().get()
        info.findViewById<View>(R.id.iv_logout).performClick()
        // Confirms the account deletion in the dialog opened by the logout button; both the info
        // screen and the old Main must finish.
        click(R.id.iv_confirm)
        TestBackend.awaitMain { info.isFinishing && old.isFinishing }
        // The new Main comes from the intent the deletion started, and it must show the fresh
        // user: 500 coins and seven welfare items with no card chosen.
        val main = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        val box = main.tab(OpenTheBoxFragment::class.java)
        TestBackend.awaitMain { box.binding.tvCoin.text.toString() == "金币：500" }
        val list = main.tab(WelfareFragment::class.java).requireView()
        TestBackend.await { list.findViewById<RecyclerView>(R.id.rv_welfare).childCount == 7 }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.cl_un_choose).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.cl_choose).visibility)
    }
}
