/*
 * Settings screen that shows the app's version name and opens three agreement documents. Each row
 * click asks the view model for an agreement by a string key and a title resource. The result
 * arrives on agreementResponseLiveData, and the observer forwards its title and content to
 * RichTextActivity as the "title" and "content" extras that activity reads.
 */
package com.minezo.box.opener.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException

import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivitySystemSettingsBinding
import com.minezo.box.opener.viewModel.SystemSettingsViewModel

class SystemSettingsActivity : BaseActivity<SystemSettingsViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(
            R.layout.activity_system_settings,
            true,
            title = R.string.system_settings_text,
            initEventAndData = true
        )
    }
    private val binding: ActivitySystemSettingsBinding by lazy { ActivitySystemSettingsBinding.bind(viewParent) }

    override fun init() {
        // If the version lookup fails, this shows only the "baidu_v" prefix followed by an empty
        // string.
        binding.tvVersionName.text = "baidu_v${getAppVersionName(this)}"
    }

    override fun onHeaderBack() {
        finish()
    }

    override fun initListener() {
        binding.llAboutUs.setOnSingleClickListener {
            mViewModel.agreement(this, "about_us", R.string.about_us)
        }
        binding.llUserAgreement.setOnSingleClickListener {
            mViewModel.agreement(this, "user_agreement", R.string.user_agreement_text)
        }
        binding.llPrivacyPolicy.setOnSingleClickListener {
            mViewModel.agreement(this, "privacy_policy", R.string.privacy_policy_text)
        }
    }

    override fun createObserver() {
        // Observing with this activity as owner limits updates to its lifecycle. Each emitted
        // response launches one new RichTextActivity.
        mViewModel.agreementResponseLiveData.observe(this) {
            startActivity(Intent(this, RichTextActivity::class.java).apply {
                // RichTextActivity reads this extra with getIntExtra, so it is only picked up as
                // an Int. Otherwise that activity's default of 0 applies.
                putExtra("title", it.title)
                putExtra("content", it.content)
            })
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. It returns an
     * empty string when NameNotFoundException is thrown.
     */
    private fun getAppVersionName(context: Context): String {
        var versionName = ""
        try {
            @SuppressLint("QueryPermissionsNeeded") val packageInfo: PackageInfo =
                context.applicationContext.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
}
