/*
 * Checks that starting MainApp puts the cached device fingerprint into the HTTP library's global
 * headers, and that CacheUtil's values survive a fresh store instance. The first test reads the
 * headers left by the start from the manifest, then changes the cached id and runs onCreate again.
 * The second writes through CacheUtil, reinitializes MMKV and reads the values back.
 */
package com.minezo.box.opener

import androidx.test.core.app.ApplicationProvider
import com.hjq.http.EasyConfig
import com.minezo.box.opener.util.CacheUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainAppTest {

    @Test
    fun startFromManifestSendsTheCachedFingerprintAsDeviceId() {
        // Robolectric has already created the manifest's application and run its onCreate, so the
        // headers are set before the test body starts.
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        val headers = EasyConfig.getInstance().headers
        val deviceId = headers["DeviceId"]!!
        // The id must be 32 lowercase hex characters, and it must be the same value that CacheUtil
        // holds.
        assertTrue(deviceId.matches(Regex("[0-9a-f]{32}")))
        assertEquals(CacheUtil.getDeviceIdMd5(), deviceId)
        assertEquals("baidu", headers["SpreadId"])

        // The next start reuses the cached id instead of a new fingerprint.
        CacheUtil.setDeviceIdMd5("0123456789abcdef0123456789abcdef")
        // A second onCreate replaces the DeviceId header with the new cached value, so the header
        // follows the cache rather than the first start.
        app.onCreate()
        assertEquals("0123456789abcdef0123456789abcdef", EasyConfig.getInstance().headers["DeviceId"])
    }

    @Test
    fun cacheRoundTripsThroughTheStoreFiles() {
        // Gson builds the cached user from JSON, with coins given as a string.
        val user = com.google.gson.Gson().fromJson("{\"nickname\":\"小明\",\"coins\":\"120\"}", com.minezo.box.opener.data.model.LoginResponse::class.java)
        CacheUtil.setUserInfo(user)
        CacheUtil.setPrivacyAgree(true)
        // A fresh store instance reads what was written to disk.
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        assertEquals("小明", CacheUtil.userInfo!!.nickname)
        assertEquals("120", CacheUtil.getUserInfo()!!.coins)
        assertTrue(CacheUtil.isPrivacyAgree())
        // Storing null clears the user, so the getter returns null afterwards.
        CacheUtil.setUserInfo(null)
        assertEquals(null, CacheUtil.getUserInfo())
    }
}
