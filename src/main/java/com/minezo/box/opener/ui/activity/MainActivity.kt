/*
 * Runs the app's main tabbed screen, a view pager of fragment pages kept in step with a bottom
 * navigation list. On init it styles the system bars, loads the ad scene config, starts a
 * repeating refresh timer and posts a login request. It then builds the navigation items and the
 * pages from the same cached system config, so position i means the same tab in both. Launch
 * intents, restored state and app-wide events all select a tab by position through switchFragment.
 * initView runs before initData because initData ends in onNewIntent, which can reach the
 * navigation adapter.
 */
package com.minezo.box.opener.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.FragmentPagerAdapter
import com.minezo.box.opener.adapter.NavigationAdapter
import com.minezo.box.opener.api.LoginApi
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.base.BaseFragment
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.databinding.ActivityMainBinding
import com.minezo.box.opener.ui.fragment.MeFragment
import com.minezo.box.opener.ui.fragment.OpenTheBoxFragment
import com.minezo.box.opener.ui.fragment.SeizeTheTreasureFragment
import com.minezo.box.opener.ui.fragment.WelfareFragment
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.Logger
import com.minezo.box.opener.viewModel.MainViewModel

class MainActivity : BaseActivity<MainViewModel>(), NavigationAdapter.OnNavigationListener {
    companion object {
        /**
         * Intent extra holding a serializable fragment class, turned into a page index by the
         * pager adapter's getFragmentIndex.
         */
        const val INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass"
        /**
         * Saved-state key for the pager's current position.
         */
        const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex"
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private var exitTime: Long = 0L

    private val binding by lazy { ActivityMainBinding.bind(viewParent) }

    /**
     * Kept so a restart or onDestroy can cancel the countdown that is running.
     */
    private var adTimer: CountDownTimer? = null

    // Reloads the ad scene config every adTime seconds
    private fun initAdTimer(adTime: Long = 600) {
        // Cancelling first keeps at most one countdown alive, so calling this twice does not
        // double the refreshes.
        adTimer?.cancel()
        // With the default 600 the countdown lasts 600,000 ms and ticks every second; the ticks do
        // nothing.
        adTimer = object : CountDownTimer(adTime * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                mViewModel.sceneConfig(this@MainActivity)
                // Restarts with the default 600, so a custom adTime only applies to the first
                // cycle.
                initAdTimer()
            }
        }
        adTimer?.start()
    }

    override fun init() {
        super.init()

        ImmersionBar.with(this).run {
            transparentStatusBar()
            navigationBarColor(R.color.tabBackground)
            autoDarkModeEnable(true)
            init()
        }
        // Loads the config right away instead of waiting for the first countdown to finish.
        mViewModel.sceneConfig(this)
        initAdTimer()
        login()

        initView()
        initData()
    }

    private fun initData() {
        mPagerAdapter = FragmentPagerAdapter(this)

        // With no cached config the four pages go in a fixed order: open box, welfare, seize
        // treasure, me.
        if (CacheUtil.systemConfig == null) {
            mPagerAdapter.apply {
                addFragment(OpenTheBoxFragment())
                addFragment(WelfareFragment())
                addFragment(SeizeTheTreasureFragment())
                addFragment(MeFragment())
            }
        } else {
            CacheUtil.systemConfig?.apply {
                // Pages follow the order of plate_show_setting; only entries valued "9", "10" or
                // "11" with status "1" add a page, and other values are skipped. For example
                // [{11,"1"},{9,"1"},{10,"0"}] gives seize treasure, open box, then me. A value
                // listed twice adds its page twice.
                plate_show_setting.forEach { config ->
                    when (config.value) {
                        "9" -> {
                            if (config.status == "1") {

                                mPagerAdapter.apply {
                                    addFragment(OpenTheBoxFragment())
                                }
                            }
                        }
                        "10" -> {
                            if (config.status == "1") {

                                mPagerAdapter.apply {
                                    addFragment(WelfareFragment())
                                }
                            }
                        }
                        "11" -> {
                            if (config.status == "1") {

                                mPagerAdapter.apply {
                                    addFragment(SeizeTheTreasureFragment())
                                }
                            }
                        }
                    }
                }
                // The me page is always added last, so there is at least one page even if no entry
                // is enabled.
                mPagerAdapter.apply {
                    addFragment(MeFragment())
                }
            }
        }


        binding.mViewPager.adapter = mPagerAdapter
        // Every tab keeps its page (and its view, timers and observers) for the life of this activity.
        binding.mViewPager.offscreenPageLimit = mPagerAdapter.count
        // Runs once the pages exist, so a tab requested by the launch intent can be selected.
        onNewIntent(intent)
    }

    private lateinit var mPagerAdapter: FragmentPagerAdapter<BaseFragment<*>>

    override fun onDestroy() {
        super.onDestroy()
        adTimer?.cancel()
        // Detaching the adapters and the listener drops the views' references to this activity's
        // adapters once it is destroyed.
        binding.mViewPager.adapter = null
        binding.mNavigationView.adapter = null
        mNavigationAdapter.setOnNavigationListener(null)
    }

    private lateinit var mNavigationAdapter: NavigationAdapter

    private fun initView() {
        // Items must be added in the same order and under the same conditions as the pages in
        // initData, or navigation position i would show a different page.
        mNavigationAdapter = NavigationAdapter(this).apply {
            if (CacheUtil.systemConfig == null) {
                addItem(
                    NavigationAdapter.MenuItem(
                        getString(R.string.open_the_box_text),
                        ContextCompat.getDrawable(
                            this@MainActivity, R.drawable.tab_img_open_the_box_selector
                        )
                    )
                )
                addItem(
                    NavigationAdapter.MenuItem(
                        getString(R.string.welfare_text),
                        ContextCompat.getDrawable(
                            this@MainActivity, R.drawable.tab_img_welfare_selector
                        )
                    )
                )
                addItem(
                    NavigationAdapter.MenuItem(
                        getString(R.string.seize_the_treasure_text),
                        ContextCompat.getDrawable(
                            this@MainActivity, R.drawable.tab_img_seize_the_treasure_selector
                        )
                    )
                )
                addItem(
                    NavigationAdapter.MenuItem(
                        getString(R.string.me_text),
                        ContextCompat.getDrawable(
                            this@MainActivity, R.drawable.tab_img_me_selector
                        )
                    )
                )
            } else {
                CacheUtil.systemConfig?.apply {
                    plate_show_setting.forEach { config ->
                        when (config.value) {
                            "9" -> {
                                if (config.status == "1") {
                                    addItem(
                                        NavigationAdapter.MenuItem(
                                            getString(R.string.open_the_box_text),
                                            ContextCompat.getDrawable(
                                                this@MainActivity,
                                                R.drawable.tab_img_open_the_box_selector
                                            )
                                        )
                                    )
                                }
                            }
                            "10" -> {
                                if (config.status == "1") {
                                    addItem(
                                        NavigationAdapter.MenuItem(
                                            getString(R.string.welfare_text),
                                            ContextCompat.getDrawable(
                                                this@MainActivity,
                                                R.drawable.tab_img_welfare_selector
                                            )
                                        )
                                    )
                                }
                            }
                            "11" -> {
                                if (config.status == "1") {
                                    addItem(
                                        NavigationAdapter.MenuItem(
                                            getString(R.string.seize_the_treasure_text),
                                            ContextCompat.getDrawable(
                                                this@MainActivity,
                                                R.drawable.tab_img_seize_the_treasure_selector
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }

                    addItem(
                        NavigationAdapter.MenuItem(
                            getString(R.string.me_text),
                            ContextCompat.getDrawable(
                                this@MainActivity, R.drawable.tab_img_me_selector
                            )
                        )
                    )
                }
            }


        }


        // This activity receives the taps and answers them in onNavigationItemSelected.
        mNavigationAdapter.setOnNavigationListener(this)
        binding.mNavigationView.adapter = mNavigationAdapter
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // switchFragment ignores -1 and any index outside 0..3, so an unmatched index leaves the
        // current tab in place.
        switchFragment(mPagerAdapter.getFragmentIndex(getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the position is saved; the pages themselves are rebuilt in init.
        outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, binding.mViewPager.currentItem)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, so this falls back to the first tab.
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX))
    }

    /**
     * Moves both the pager and the navigation highlight, because they are separate views.
     */
    private fun switchFragment(fragmentIndex: Int) {
        if (fragmentIndex == -1) {
            return
        }
        when (fragmentIndex) {
            0, 1, 2, 3 -> {
                binding.mViewPager.currentItem = fragmentIndex
                mNavigationAdapter.setSelectedPosition(fragmentIndex)
            }
            else -> {

            }
        }
    }

    /**
     * Positions 0..3 move the pager and return true; any other position returns false and leaves
     * the pager where it is.
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        return when (position) {
            0, 1, 2, 3 -> {
                binding.mViewPager.currentItem = position
                true
            }
            else -> {
                false
            }
        }
    }

    private fun login() {
        EasyHttp.post(this).api(LoginApi())
            .request(object : HttpCallback<ApiResponse<LoginResponse>>(this) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    result.apply {
                        // userInfo is published only when setUserInfo reports success, and
                        // observers get the cached copy, not the raw response.
                        if (CacheUtil.setUserInfo(this.data)) {
                            appViewModel.userInfo.value = CacheUtil.userInfo
                        }
                    }
                }
            })
    }

    override val baseProperties by lazy { BaseProperties(R.layout.activity_main) }

    override fun createObserver() {
        // Each list that comes back is cached, and it is logged only when caching succeeds.
        mViewModel.sceneConfigResponseListLiveData.observe(this) { list ->
            if (CacheUtil.setSceneConfig(list)) {
                Logger.d("获取广告配置", Gson().toJson(CacheUtil.sceneConfig))
            }
        }
        eventViewModel.run {
            logoutEvent.observeInActivity(this@MainActivity) {
                // Returns to the first tab before this screen is relaunched with its own intent.
                switchFragment(0)
                // The deleted account's data stays on every kept tab and in its view models, so a
                // new MainActivity builds the pages anew.
                startActivity(intent)
                finish()
            }
            quitEvent.observeInActivity(this@MainActivity) {
                // Quit and open-box events both return to the first tab.
                switchFragment(0)
            }
            openBoxEvent.observeInActivity(this@MainActivity) {
                switchFragment(0)
            }
            checkInBenefitsEvent.observeInActivity(this@MainActivity) {
                // With no config, index 3 is the me tab in the fixed default order.
                if (CacheUtil.systemConfig == null) {
                    switchFragment(3)
                } else {
                    CacheUtil.systemConfig?.apply {
                        var count = 0
                        // Counts enabled "9" entries, so with one enabled open-box tab the index
                        // is 1, and 0 when it is disabled.
                        plate_show_setting.forEach { config ->
                            if (config.value == "9" && config.status == "1") {
                                count++
                            }
                        }
                        switchFragment(count)
                    }
                }
            }
            // Counts every enabled "9", "10" and "11" entry. Since me is added right after them,
            // the count is me's position: all three enabled gives 3, only 9 and 11 gives 2.
            goldEvent.observeInActivity(this@MainActivity) {
                if (CacheUtil.systemConfig == null) {
                    switchFragment(3)
                } else {
                    CacheUtil.systemConfig?.apply {
                        var count = 0

                        plate_show_setting.forEach { config ->
                            when (config.value) {
                                "9" -> {
                                    if (config.status == "1") {

                                        count++
                                    }
                                }
                                "10" -> {
                                    if (config.status == "1") {

                                        count++
                                    }
                                }
                                "11" -> {
                                    if (config.status == "1") {

                                        count++
                                    }
                                }
                            }
                        }
                        switchFragment(count)
                    }
                }


            }

        }

    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, presses at 10,000 and 11,500 ms exit,
        // but presses at 10,000 and 12,500 ms show the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            makeShortToast("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            // Finishing here ends this activity even if the base back handling did not.
            finish()
        }
    }


}
