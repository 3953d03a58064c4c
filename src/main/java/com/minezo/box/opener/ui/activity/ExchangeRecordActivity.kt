/*
 * Shows an exchange record screen with a title bar and back button, and its text always shows the
 * no-redemption message; no records are loaded.
 */
package com.minezo.box.opener.ui.activity

import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityExchangeRecordBinding

class ExchangeRecordActivity : BaseActivity<BaseViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(
            R.layout.activity_exchange_record,
            true,
            titleTxtResId = R.string.exchange_record_text,
            showBack = true
        )
    }

    private val binding: ActivityExchangeRecordBinding by lazy {
        ActivityExchangeRecordBinding.bind(viewParent)
    }

    override fun init() {
        binding.tvTip.text = getString(R.string.no_redemption_record_text)
    }

    /**
     * The header back action closes the screen directly, without calling the base implementation.
     */
    override fun onHeaderBack() {
        finish()
    }

}
