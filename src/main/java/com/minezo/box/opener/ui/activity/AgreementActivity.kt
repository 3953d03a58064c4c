/*
 * Gates entry to the app on privacy consent. If consent is already cached, the activity goes
 * straight to SplashActivity and finishes; otherwise it shows AgreementDialog and, if that is
 * declined, AgreementAgainDialog. Both dialogs receive systemSettingsViewModel, and createObserver
 * opens a RichTextActivity for every agreementResponseLiveData value, so agreement texts open on
 * top while the dialog stays. Accepting in either dialog runs the same steps in order:
 * MainApp.instance.agreement(), storing consent, then opening SplashActivity; declining twice just
 * finishes.
 */
package com.minezo.box.opener.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.MainApp
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.toStartActivity
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityAgreementBinding
import com.minezo.box.opener.ui.dialog.AgreementAgainDialog
import com.minezo.box.opener.ui.dialog.AgreementDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.viewModel.SystemSettingsViewModel

class AgreementActivity : BaseActivity<BaseViewModel>() {

    /**
     * Both dialogs get this one activity-scoped instance through setSystemSettingViewModel, so
     * their requests feed the agreementResponseLiveData observed in createObserver.
     */
    private val systemSettingsViewModel: SystemSettingsViewModel by viewModels()

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(R.layout.activity_agreement)
    }

    private val binding: ActivityAgreementBinding by lazy {
        ActivityAgreementBinding.bind(viewParent)
    }

    override fun init() {
        addLoadingObserve(systemSettingsViewModel)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.black)
            navigationBarColor(R.color.black)
            autoDarkModeEnable(true)
        }.init()

        // The check comes after the bar setup and returns early, so a user who already consented
        // never sees a dialog; finish() keeps this screen off the back stack.
        if (CacheUtil.isPrivacyAgree()) {
            toStartActivity(SplashActivity::class.java)
            finish()
            return
        }

        //展示隐私对话框
        AgreementDialog.Builder(this)
            .setSystemSettingViewModel(systemSettingsViewModel, this)
            .setListener(object : AgreementDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // The agreement() call runs before consent is stored and before SplashActivity
                    // starts, and the second dialog's confirm path repeats this same order.
                    MainApp.instance.agreement()

                    CacheUtil.setPrivacyAgree(true)
                    toStartActivity(SplashActivity::class.java)
                    finish()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    //展示二次确认对话框
                    AgreementAgainDialog.Builder(this@AgreementActivity)
                        .setSystemSettingViewModel(systemSettingsViewModel, this@AgreementActivity)
                        .setListener(object : AgreementAgainDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                MainApp.instance.agreement()

                                CacheUtil.setPrivacyAgree(true)
                                toStartActivity(SplashActivity::class.java)
                                finish()
                            }

                            override fun onCancel(dialog: BaseDialog?) {
                                // Declining the second dialog closes the screen without storing
                                // consent, so the next launch asks again.
                                finish()
                            }
                        })
                        .show()
                }

            }).show()
    }

    override fun createObserver() {

        systemSettingsViewModel.agreementResponseLiveData.observe(this) {
            val intent = Intent(this, RichTextActivity::class.java)
            intent.putExtra("title", it.title)
            intent.putExtra("content", it.content)
            startActivity(intent)
        }
    }

}
