/*
 * Sets up process-wide services when the app process starts: key-value storage, the HTTP layer
 * with device headers, the shared view models and toasts, then crash reporting and the ad SDK once
 * privacy consent is stored. onCreate runs these steps in a fixed order, and agreement can also be
 * called later to start the consent-gated services. The top-level appViewModel and eventViewModel
 * read companion lateinit fields, so they work only after initViewModel has run. initHttp builds a
 * device fingerprint once, caches its MD5 and sends it as a request header.
 */
package com.minezo.box.opener

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.anythink.core.api.ATSDK
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.hjq.http.EasyConfig
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.WhiteToastStyle
import com.minezo.box.opener.base.BaseApp
import com.minezo.box.opener.event.AppViewModel
import com.minezo.box.opener.event.EventViewModel
import com.minezo.box.opener.http.handler.RequestHandler
import com.minezo.box.opener.http.server.ReleaseServer
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.DeviceIdUtils
import com.minezo.box.opener.util.MD5Utils
import com.minezo.box.opener.util.OSUtils
import com.tamsiree.rxkit.RxTool
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient

/**
 * The first read fixes the value; reading it before initViewModel has run throws
 * UninitializedPropertyAccessException.
 */
val appViewModel: AppViewModel by lazy { MainApp.appViewModelInstance }

val eventViewModel: EventViewModel by lazy { MainApp.eventViewModelInstance }

class MainApp : BaseApp() {
    companion object {
        const val TAG = "MainApp"
        /**
         * Filled by initViewModel; other code reads it through the top-level appViewModel.
         */
        lateinit var appViewModelInstance: AppViewModel

        lateinit var eventViewModelInstance: EventViewModel

        /**
         * Set first in onCreate, so the init steps that follow can already reach it.
         */
        lateinit var instance: MainApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initKv()
        initHttp()
        initViewModel()
        initToastUtils()

        // From Android P, processes cannot share one WebView data directory, so each non-main
        // process gets a suffix named after itself, before any WebView runs there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // The consent-gated SDKs start here only if consent was already stored; otherwise they
        // stay off until agreement is called.
        if (CacheUtil.isPrivacyAgree()) {
            agreement()
        }
        RxTool.init(this)
    }

    private fun initToastUtils() {
        ToastUtils.init(this)
        ToastUtils.setStyle(WhiteToastStyle())
    }

    /**
     * Starts crash reporting, OAID lookup and the ad SDK; Bugly and ATSDK both get the build
     * flavor as their channel.
     */
    fun agreement() {
        initBugly()
        DeviceIdentifier.register(this)
        ATSDK.setNetworkLogDebug(false)
        ATSDK.integrationChecking(applicationContext)
        ATSDK.setChannel(BuildConfig.FLAVOR)
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
    }

    private fun initViewModel() {
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
    }

    private fun initBugly() {
        val context: Context = this
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(BuildConfig.FLAVOR)
        //初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true,strategy)
    }

    private fun initKv() {
        MMKV.initialize(this);
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * With a cached non-empty MD5, only DeviceId is sent; with an empty one, a fingerprint is
     * built, cached and sent along with AndroidId, SpreadId and, after consent, imei and oaid.
     * EasyConfig is set up only when the cached value is non-null, using three retries 2000 ms
     * apart.
     */
    private fun initHttp() {
        val hashMap: HashMap<String, String> = HashMap()
        var deviceIdMD5 = CacheUtil.getDeviceIdMd5()
        if (deviceIdMD5 != null) {
            if (deviceIdMD5.isNotEmpty()) {
                hashMap["DeviceId"] = deviceIdMD5
            } else {
                // No cached id yet: build a device fingerprint and cache its MD5
                val buffer = StringBuffer()
                // The consented branch puts the IMEI first; both branches then join the same
                // fields with no separators, so the two branches give different hashes.
                if(CacheUtil.isPrivacyAgree()){
                    buffer.append(DeviceIdUtils.getIMEI(this))
                    buffer.append(DeviceIdUtils.getAndroidId(this))
                    buffer.append(DeviceIdUtils.getSerialNumber())
                    buffer.append(OSUtils.getRomType())
                    buffer.append(Build.BOARD)
                    buffer.append(Build.BRAND)
                    buffer.append(Build.SUPPORTED_ABIS[0])
                    buffer.append(Build.DEVICE)
                    buffer.append(Build.DISPLAY)
                    buffer.append(Build.HOST)
                    buffer.append(Build.ID)
                    buffer.append(Build.MANUFACTURER)
                    buffer.append(Build.MODEL)
                    buffer.append(Build.PRODUCT)
                    buffer.append(Build.TAGS)
                    buffer.append(Build.TYPE)
                    buffer.append(Build.USER)
                }else{
                    buffer.append(DeviceIdUtils.getAndroidId(this))
                    buffer.append(DeviceIdUtils.getSerialNumber())
                    buffer.append(OSUtils.getRomType())
                    buffer.append(Build.BOARD)
                    buffer.append(Build.BRAND)
                    buffer.append(Build.SUPPORTED_ABIS[0])
                    buffer.append(Build.DEVICE)
                    buffer.append(Build.DISPLAY)
                    buffer.append(Build.HOST)
                    buffer.append(Build.ID)
                    buffer.append(Build.MANUFACTURER)
                    buffer.append(Build.MODEL)
                    buffer.append(Build.PRODUCT)
                    buffer.append(Build.TAGS)
                    buffer.append(Build.TYPE)
                    buffer.append(Build.USER)
                }

                // Caching the MD5 lets later launches skip the fingerprint and send the same
                // DeviceId.
                CacheUtil.setDeviceIdMd5(MD5Utils.digest(buffer.toString()))
                hashMap["DeviceId"] = MD5Utils.digest(buffer.toString())
                if(CacheUtil.isPrivacyAgree()){
                    hashMap["imei"] = DeviceIdUtils.getIMEI(this)
                    // On devices where DeviceID reports no OAID support, oaid is sent as an empty
                    // string.
                    hashMap["oaid"]=if (DeviceID.supportedOAID(this)) DeviceIdentifier.getOAID(this) else ""
                }
                hashMap["AndroidId"] = DeviceIdUtils.getAndroidId(this)
                hashMap["SpreadId"] = BuildConfig.FLAVOR
            }
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .build()

            EasyConfig.with(okHttpClient)
                .setServer(ReleaseServer())
                .setRetryCount(3).setHandler(RequestHandler(this))
                .setRetryTime(2000).setHeaders(hashMap)
                .into()
        }

    }


}
