/*
 * Keeps app settings and cached server responses in MMKV key-value stores, turning model objects
 * into JSON with Gson and storing booleans and strings directly. Most values live in the store
 * with ID "app", and the two guide flags live in a separate "guide" store. Each setter returns the
 * result of MMKV's encode. Each getter opens the store and decodes on every call, so the object
 * itself holds no state. A value is cleared by writing an empty string, which the matching getter
 * reads back as null or as an empty list.
 */
package com.minezo.box.opener.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.data.model.SystemSettingResponse
import com.tencent.mmkv.MMKV

object CacheUtil {

    /**
     * Each property calls its getter again on every access, so it always reflects the store.
     * JvmName keeps these property getters from clashing on the JVM with the explicit getX
     * functions of the same name.
     */
    @get:JvmName("systemConfigProp") val systemConfig get() = getSystemConfig()
    @get:JvmName("userInfoProp") val userInfo get() = getUserInfo()
    @get:JvmName("sceneConfigProp") val sceneConfig get() = getSceneConfig()
    @get:JvmName("deviceIdMd5Prop") val deviceIdMd5 get() = getDeviceIdMd5()

    fun setSceneConfig(sceneConfigResponseList: List<SceneConfigResponse>): Boolean {
        val app = MMKV.mmkvWithID("app")
        // An empty list is stored as "" rather than "[]", so getSceneConfig hands back a new empty
        // mutable list for it.
        return if (sceneConfigResponseList.isEmpty()) app.encode("scene_config", "")
        else app.encode("scene_config", Gson().toJson(sceneConfigResponseList))
    }

    fun getSceneConfig(): List<SceneConfigResponse> {
        val sceneJson = MMKV.mmkvWithID("app").decodeString("scene_config")
        return if (TextUtils.isEmpty(sceneJson)) {
            mutableListOf()
        } else {
            // The anonymous TypeToken subclass keeps the element type that erasure would drop, so
            // Gson builds SceneConfigResponse objects instead of maps.
            val type = object : TypeToken<List<SceneConfigResponse>>() {}.type
            Gson().fromJson<List<SceneConfigResponse>>(sceneJson, type)
        }
    }

    fun setSystemConfig(systemSetting: SystemSettingResponse?): Boolean {
        val app = MMKV.mmkvWithID("app")
        return if (systemSetting == null) app.encode("system_config", "")
        else app.encode("system_config", Gson().toJson(systemSetting))
    }

    fun getSystemConfig(): SystemSettingResponse? {
        val systemJson = MMKV.mmkvWithID("app").decodeString("system_config")
        // A missing key and a cleared "" value both give null; anything else is parsed as JSON.
        return if (TextUtils.isEmpty(systemJson)) null else Gson().fromJson(systemJson, SystemSettingResponse::class.java)
    }

    fun setUserInfo(loginResponse: LoginResponse?): Boolean {
        val app = MMKV.mmkvWithID("app")
        return if (loginResponse == null) app.encode("user", "")
        else app.encode("user", Gson().toJson(loginResponse))
    }

    fun getUserInfo(): LoginResponse? {
        val loginJson = MMKV.mmkvWithID("app").decodeString("user")
        return if (TextUtils.isEmpty(loginJson)) null else Gson().fromJson(loginJson, LoginResponse::class.java)
    }

    fun setFirstGuide(firstGuide: Boolean): Boolean {
        val guide = MMKV.mmkvWithID("guide")
        return guide.encode("firstGuide", firstGuide)
    }

    fun isFirstGuide(): Boolean {
        val guide = MMKV.mmkvWithID("guide")
        // Reads false until the flag has been written.
        return guide.decodeBool("firstGuide", false)
    }

    fun setSecondGuide(secondGuide: Boolean): Boolean {
        val guide = MMKV.mmkvWithID("guide")
        return guide.encode("secondGuide", secondGuide)
    }

    fun isSecondGuide(): Boolean {
        val guide = MMKV.mmkvWithID("guide")
        return guide.decodeBool("secondGuide", false)
    }

    fun setDeviceIdMd5(deviceIdMd5: String): Boolean {
        val app = MMKV.mmkvWithID("app")
        return app.encode("device_id_md5", deviceIdMd5)
    }

    fun getDeviceIdMd5(): String? {
        val app = MMKV.mmkvWithID("app")
        // Gives "" when the key has never been set.
        return app.decodeString("device_id_md5", "")
    }

    fun setAppFirst(appFirst: Boolean): Boolean {
        val app = MMKV.mmkvWithID("app")
        return app.encode("app_first", appFirst)
    }

    fun isAppFirst(): Boolean {
        val app = MMKV.mmkvWithID("app")
        // Unlike the other flags this one defaults to true, so a fresh install reads as first
        // launch until setAppFirst(false) is stored.
        return app.decodeBool("app_first", true)
    }

    fun setPrivacyAgree(privacyAgree: Boolean): Boolean {
        val app = MMKV.mmkvWithID("app")
        return app.encode("privacy_agree", privacyAgree)
    }

    fun isPrivacyAgree(): Boolean {
        val app = MMKV.mmkvWithID("app")
        return app.decodeBool("privacy_agree", false)
    }

    fun setBytedanceLoad(load: Boolean): Boolean {
        val app = MMKV.mmkvWithID("app")
        return app.encode("bytedance_load", load)
    }

    fun isBytedanceLoad(): Boolean {
        val app = MMKV.mmkvWithID("app")
        return app.decodeBool("bytedance_load", false)
    }
}
