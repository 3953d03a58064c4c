package com.minezo.box.opener.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/**
 * Device identifiers for the fingerprint behind the DeviceId header. Each answers "" when the
 * value can't be read, never null.
 */
object DeviceIdUtils {

    /**
     * The IMEI is closed to apps from Android 10 (API 29) on, and needs READ_PHONE_STATE before.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getIMEI(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        // getDeviceId can still throw a SecurityException after the permission check; any
        // exception gives "" instead.
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.deviceId ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // Since Android 8 this value differs per app signing key and user.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    @SuppressLint("HardwareIds")
    fun getSerialNumber(): String {
        // Apps targeting Android 8 (API 26) or later read "unknown" here, not "".
        return Build.SERIAL ?: ""
    }
}
