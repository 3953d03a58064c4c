/*
 * Runs the launch screen: it makes sure three permissions are held, builds a hashed device ID and
 * request headers, logs in, fetches system settings, and then shows a splash ad before opening
 * MainActivity. init either shows AuthorityDialog and waits for the permission flow, or goes
 * straight to login; the permission callbacks and settingResult also lead into login. A successful
 * login calls mViewModel.systemSetting, and createObserver watches its LiveData result to choose
 * between opening MainActivity and building the splash ad. The ad dismiss, load-timeout and no-ad
 * callbacks all end in jumpMainActivity, and timeStamp, set once in init, goes with every ad
 * event.
 */
package com.minezo.box.opener.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashExListener
import com.anythink.splashad.api.IATSplashEyeAd
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.BuildConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.api.LoginApi
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.databinding.ActivitySplashBinding
import com.minezo.box.opener.ui.dialog.AuthorityDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.util.DeviceIdUtils
import com.minezo.box.opener.util.MD5Utils
import com.minezo.box.opener.util.OSUtils
import com.minezo.box.opener.util.PermissionSettingPage
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.SplashViewModel
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *    desc   : 广告启动页
 */
class SplashActivity : BaseActivity<SplashViewModel>(), ATSplashExListener {

    /**
     * Assigned only in the settings observer, and only when ad slot "1" is open, so it must not be
     * read on paths where the ad is skipped; onAdLoaded reaches it only through this ad's own
     * listener.
     */
    private lateinit var splashAd: ATSplashAd

    private val adViewModel: AdViewModel by viewModels()

    /**
     * Launch time in milliseconds, captured at the start of init and passed unchanged to
     * getUserAdLogId and to each topOnAdEvent call of this launch.
     */
    private var timeStamp: Long = 0

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(R.layout.activity_splash)
    }

    /**
     * Bound lazily from viewParent on first access; the status bar setup in init is the first use.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.bind(viewParent)
    }

    override fun init() {
        super.init()
        this.timeStamp = System.currentTimeMillis()
        ImmersionBar.with(this).transparentNavigationBar().statusBarColor(R.color.black)
            .statusBarView(binding.view).init()
        // If any of the three permissions is missing, the dialog takes over and init returns, so
        // no login runs until the permission flow calls it.
        if (!(XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)
                    && XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION)
                    && XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION))
        ) {
            AuthorityDialog.Builder(this).setListener(object : AuthorityDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    getPermissions()
                }

                // Cancelling finishes the activity without logging in.
                override fun onCancel(dialog: BaseDialog?) {
                    finish()
                }
            }).show()
            return
        }
        // The device ID is computed only when nothing is cached, so later launches reuse the
        // stored hash even if the privacy answer has changed since.
        if (CacheUtil.deviceIdMd5.isNullOrEmpty()) {
            val deviceStr: StringBuffer
            // With privacy agreed the IMEI comes first; otherwise the string starts at the Android
            // ID. The parts are joined with no separator.
            deviceStr = if (CacheUtil.isPrivacyAgree()) {
                StringBuffer().apply {
                    append(DeviceIdUtils.getIMEI(this@SplashActivity))
                    append(DeviceIdUtils.getAndroidId(this@SplashActivity))
                    append(DeviceIdUtils.getSerialNumber())
                    append(OSUtils.getRomType())
                    append(Build.BOARD)
                    append(Build.BRAND)
                    append(Build.SUPPORTED_ABIS[0])
                    append(Build.DEVICE)
                    append(Build.DISPLAY)
                    append(Build.HOST)
                    append(Build.ID)
                    append(Build.MANUFACTURER)
                    append(Build.MODEL)
                    append(Build.PRODUCT)
                    append(Build.TAGS)
                    append(Build.TYPE)
                    append(Build.USER)
                }
            } else {
                StringBuffer().apply {
                    append(DeviceIdUtils.getAndroidId(this@SplashActivity))
                    append(DeviceIdUtils.getSerialNumber())
                    append(OSUtils.getRomType())
                    append(Build.BOARD)
                    append(Build.BRAND)
                    append(Build.SUPPORTED_ABIS[0])
                    append(Build.DEVICE)
                    append(Build.DISPLAY)
                    append(Build.HOST)
                    append(Build.ID)
                    append(Build.MANUFACTURER)
                    append(Build.MODEL)
                    append(Build.PRODUCT)
                    append(Build.TAGS)
                    append(Build.TYPE)
                    append(Build.USER)
                }
            }
            // Only the MD5 digest of the joined string is cached, and that digest is what the
            // DeviceId header carries.
            CacheUtil.setDeviceIdMd5(MD5Utils.digest(deviceStr.toString()))
        }
        // The map is installed as EasyConfig's common headers for the requests that follow,
        // including LoginApi. imei and oaid are added only after privacy agreement, and oaid is an
        // empty string on devices without OAID support.
        val headers = hashMapOf<String, String>()
        CacheUtil.deviceIdMd5?.let {
            headers["DeviceId"] = it
        }
        CacheUtil.isPrivacyAgree().let {
            if (it) {
                headers["imei"] = DeviceIdUtils.getIMEI(this)
                headers["oaid"] =
                    if (DeviceID.supportedOAID(this)) DeviceIdentifier.getOAID(this) else ""
            }
        }
        headers["AndroidId"] = DeviceIdUtils.getAndroidId(this)
        // SpreadId carries the build flavor name.
        headers["SpreadId"] = BuildConfig.FLAVOR
        EasyConfig.getInstance().setHeaders(headers)
        // login repeats the device-ID check, which finds the hash already cached, and rebuilds the
        // same headers before posting LoginApi.
        login()
    }

    /**
     * Requests the same three permissions that init checks; each outcome either calls login, opens
     * the settings page, or does nothing.
     */
    private fun getPermissions() {
        XXPermissions.with(this@SplashActivity)
            .permission(Permission.READ_PHONE_STATE)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                // A partial grant counts as not granted; onDenied, called for the rest, sends the
                // user to the settings page.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // When only some permissions are granted, nothing happens in this branch.
                    if (all) {
                        login()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        // For the three flavors named here the app logs in without the
                        // permissions; other flavors open the settings page through settingResult.
                        // The same choice is made whether or not the denial is permanent.
                        if (BuildConfig.FLAVOR == "huawei" || BuildConfig.FLAVOR == "oppoTest" || BuildConfig.FLAVOR == "huaweiTest") {
                            login()
                            return
                        }
                        settingResult.launch(
                            PermissionSettingPage.getSmartPermissionIntent(
                                this@SplashActivity, permissions
                            )
                        )
                    } else {
                        if (BuildConfig.FLAVOR == "huawei" || BuildConfig.FLAVOR == "oppoTest" || BuildConfig.FLAVOR == "huaweiTest") {
                            login()
                            return
                        }
                        settingResult.launch(
                            PermissionSettingPage.getSmartPermissionIntent(
                                this@SplashActivity, permissions
                            )
                        )
                    }
                }
            })
    }

    /**
     * Also reached from the permission callbacks and settingResult, where init's header setup
     * never ran, so the device ID and headers are built here before LoginApi is posted.
     */
    private fun login() {
        if (CacheUtil.deviceIdMd5.isNullOrEmpty()) {
            val deviceStr: StringBuffer
            deviceStr = if (CacheUtil.isPrivacyAgree()) {
                StringBuffer().apply {
                    append(DeviceIdUtils.getIMEI(this@SplashActivity))
                    append(DeviceIdUtils.getAndroidId(this@SplashActivity))
                    append(DeviceIdUtils.getSerialNumber())
                    append(OSUtils.getRomType())
                    append(Build.BOARD)
                    append(Build.BRAND)
                    append(Build.SUPPORTED_ABIS[0])
                    append(Build.DEVICE)
                    append(Build.DISPLAY)
                    append(Build.HOST)
                    append(Build.ID)
                    append(Build.MANUFACTURER)
                    append(Build.MODEL)
                    append(Build.PRODUCT)
                    append(Build.TAGS)
                    append(Build.TYPE)
                    append(Build.USER)
                }
            } else {
                StringBuffer().apply {
                    append(DeviceIdUtils.getAndroidId(this@SplashActivity))
                    append(DeviceIdUtils.getSerialNumber())
                    append(OSUtils.getRomType())
                    append(Build.BOARD)
                    append(Build.BRAND)
                    append(Build.SUPPORTED_ABIS[0])
                    append(Build.DEVICE)
                    append(Build.DISPLAY)
                    append(Build.HOST)
                    append(Build.ID)
                    append(Build.MANUFACTURER)
                    append(Build.MODEL)
                    append(Build.PRODUCT)
                    append(Build.TAGS)
                    append(Build.TYPE)
                    append(Build.USER)
                }
            }
            CacheUtil.setDeviceIdMd5(MD5Utils.digest(deviceStr.toString()))
        }
        val headers = hashMapOf<String, String>()
        CacheUtil.deviceIdMd5?.let {
            headers["DeviceId"] = it
        }
        CacheUtil.isPrivacyAgree().let {
            if (it) {
                headers["imei"] = DeviceIdUtils.getIMEI(this)
                headers["oaid"] =
                    if (DeviceID.supportedOAID(this)) DeviceIdentifier.getOAID(this) else ""
            }
        }
        headers["AndroidId"] = DeviceIdUtils.getAndroidId(this)
        headers["SpreadId"] = BuildConfig.FLAVOR
        EasyConfig.getInstance().setHeaders(headers)
        EasyHttp.post(this).api(LoginApi())
            .request(object : HttpCallback<ApiResponse<LoginResponse>>(this@SplashActivity) {
                override fun onSucceed(result: ApiResponse<LoginResponse>) {
                    // Only when the response's user data is stored does it publish the user to
                    // appViewModel and request system settings; otherwise this callback takes no
                    // further step.
                    if (CacheUtil.setUserInfo(result.data)) {
                        appViewModel.userInfo.value = CacheUtil.getUserInfo()
                        mViewModel.systemSetting(this@SplashActivity)
                    }
                }
            })
    }


    /**
     * Drives the rest of the launch from the system settings result that arrives after login.
     */
    override fun createObserver() {
        mViewModel.systemSettingResponseLiveData.observe(this) {
            // If the settings object is not stored, the flow stops here with no ad and no jump.
            if (CacheUtil.setSystemConfig(it)) {
                // When CheckAdUtils reports slot "1" as not open, the ad is skipped and
                // MainActivity opens at once.
                if (!CheckAdUtils.isOpen("1")) {
                    jumpMainActivity()
                    return@observe
                }
                // Records the ad log entry for slot "1" with this launch's timeStamp before the ad
                // is built.
                adViewModel.getUserAdLogId(
                    this@SplashActivity,
                    "1",
                    this.timeStamp
                )
                // Local extras pass the screen's pixel width and height, plus
                // ad_click_confirm_status set to true.
                val settingMap: MutableMap<String, Any> = LinkedHashMap()
                settingMap["key_width"] = resources.displayMetrics.widthPixels
                settingMap["key_height"] =
                    resources.displayMetrics.heightPixels
                settingMap["ad_click_confirm_status"] = true
                // loading_page_ad_countdown is multiplied by 1000 for the last constructor
                // argument, so a value of 5 becomes 5000. This activity is passed as the listener,
                // so its callbacks below decide what happens next.
                splashAd = ATSplashAd(
                    this@SplashActivity,
                    "YOUR_PLACEMENT_ID",
                    null,
                    this@SplashActivity,
                    it.loading_page_ad_countdown * 1000
                )
                this.splashAd.setLocalExtra(settingMap)
                // Of these download callbacks, only onDownloadStart reports anything, as a
                // "downloadApk" event.
                splashAd.setAdDownloadListener(object : ATAppDownloadListener {
                    override fun onDownloadStart(
                        p0: ATAdInfo?,
                        p1: Long,
                        p2: Long,
                        p3: String?,
                        p4: String?
                    ) {
                        adViewModel.topOnAdEvent(
                            this@SplashActivity,
                            "downloadApk",
                            timeStamp
                        )
                    }

                    override fun onDownloadUpdate(
                        p0: ATAdInfo?,
                        p1: Long,
                        p2: Long,
                        p3: String?,
                        p4: String?
                    ) {
                    }

                    override fun onDownloadPause(
                        p0: ATAdInfo?,
                        p1: Long,
                        p2: Long,
                        p3: String?,
                        p4: String?
                    ) {
                    }

                    override fun onDownloadFinish(
                        p0: ATAdInfo?,
                        p1: Long,
                        p2: String?,
                        p3: String?
                    ) {
                    }

                    override fun onDownloadFail(
                        p0: ATAdInfo?,
                        p1: Long,
                        p2: Long,
                        p3: String?,
                        p4: String?
                    ) {
                    }

                    override fun onInstalled(p0: ATAdInfo?, p1: String?, p2: String?) {
                    }
                })
                // An ad that is already ready is shown after a 20 ms delay on the main thread;
                // otherwise loadAd runs, and onAdLoaded shows the ad when it arrives.
                if (splashAd.isAdReady) {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(20)
                        splashAd.show(this@SplashActivity, binding.splashContainer)
                    }
                } else {
                    splashAd.loadAd()
                }
            }
        }
    }


    /** 设置回调 */
    private val settingResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs when the user returns from the settings page; login follows only if all three
        // permissions are now granted, otherwise the splash stays as it is.
        if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)
            && XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION)
            && XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)
        ) {
            login()
        }
    }

    /**
     * Unregisters the settings launcher once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        settingResult.unregister()
    }

    /**
     * Starts MainActivity, clears the ad container, then finishes, so the splash does not remain
     * in the back stack.
     */
    private fun jumpMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        binding.splashContainer.removeAllViews()
        finish()
    }

    /**
     * Back key events are consumed by returning true, so the user cannot leave the splash screen
     * with Back; all other keys pass through.
     */
    override fun dispatchKeyEvent(ev: KeyEvent): Boolean {
        return if (ev.keyCode != KeyEvent.KEYCODE_BACK) super.dispatchKeyEvent(ev) else true
    }

    /**
     * Reports a "clickAd" event with this launch's timeStamp.
     */
    override fun onAdClick(p0: ATAdInfo?) {
        this.adViewModel.topOnAdEvent(this@SplashActivity, "clickAd", timeStamp)
    }

    // ad show
    override fun onAdShow(p0: ATAdInfo?) {
    }

    /**
     * When the ad is dismissed, the app moves on to MainActivity.
     */
    override fun onAdDismiss(p0: ATAdInfo?, p1: IATSplashEyeAd?) {
        this.jumpMainActivity()
    }

    // 广告加载成功回调
    override fun onAdLoaded(p0: Boolean) {
        // Reports "showAdSuccess" at load time, before show is called, and then places the ad in
        // splashContainer.
        this.adViewModel.topOnAdEvent(this@SplashActivity, "showAdSuccess", timeStamp)
        splashAd.show(this, binding.splashContainer)
    }

    /**
     * A load timeout and a no-ad error both end the splash; only the error also reports
     * "showAdFail".
     */
    override fun onAdLoadTimeout() {
        this.jumpMainActivity()
    }

    override fun onNoAdError(p0: AdError?) {
        this.adViewModel.topOnAdEvent(this@SplashActivity, "showAdFail", timeStamp)
        this.jumpMainActivity()
    }


    override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
    }

    override fun onDownloadConfirm(
        p0: Context?,
        p1: ATAdInfo?,
        p2: ATNetworkConfirmInfo?
    ) {
    }

}
