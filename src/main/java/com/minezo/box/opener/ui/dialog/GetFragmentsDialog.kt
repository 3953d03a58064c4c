package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.anythink.banner.api.ATBannerView
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.util.CheckAdUtils

/**
 * Tells what the collection card gave (a fragment, or the whole card), with a banner place below.
 */
class GetFragmentsDialog {

    class Builder(context: Context, scenario: String) : BaseDialog.Builder<Builder>(context) {

        private val ivClose: AppCompatImageView by lazy { findViewById(R.id.iv_close) }
        private val tvHtml: AppCompatTextView by lazy { findViewById(R.id.tv_html) }
        private var mATBannerView: ATBannerView? = null

        init {
            setContentView(R.layout.dialog_get_fragments)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setOnClickListener(ivClose)
            // The banner is added only while its scene is open in the scene config.
            if (CheckAdUtils.isOpen(scenario)) {
                mATBannerView = ATBannerView(context)
                mATBannerView?.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
                mATBannerView?.setScenario(scenario)
                findViewById<LinearLayout>(R.id.ll_ad_view).addView(
                    mATBannerView,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, convertDpToPx(context, 200))
                )
                mATBannerView?.loadAd()
            }
        }

        override fun onClick(view: View) {
            super.onClick(view)
            if (view === ivClose) {
                mATBannerView?.destroy()
                dismiss()
            }
        }

        fun setTip(tip: String): Builder {
            tvHtml.text = tip
            return this
        }
    }
}
