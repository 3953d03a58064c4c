package com.minezo.box.opener.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object PermissionSettingPage {

    /**
     * The settings page where the denied permissions can be granted: the "install unknown apps"
     * page of this app when the list holds REQUEST_INSTALL_PACKAGES (Android 8+), otherwise the
     * app's details page.
     */
    fun getSmartPermissionIntent(context: Context, deniedPermissions: List<String>?): Intent {
        val packageUri = Uri.parse("package:" + context.packageName)
        // Android 8 (API 26) is the first with a per-app "install unknown apps" page. A null or
        // empty list falls through to the details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            deniedPermissions?.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES) == true
        ) {
            return Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        }
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
    }
}
