/*
 * Shows a modal weekly check-in dialog with seven prize slots filled from a list of SignInResponse
 * entries, plus a claim button whose image depends on the cached user's sign_in value. The nested
 * Builder looks up every slot view once at construction and groups them into four index-aligned
 * lists. When CheckAdUtils reports the placement open, it also loads a banner ad into a frame and
 * reports load, fail and click events through an AdViewModel. Callers chain setAdViewModel,
 * setSignInList and setListener before the user taps. A tap on the claim or close image dismisses
 * the dialog, destroys the banner and then hands control back through OnListener.
 */
package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bumptech.glide.Glide
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.data.model.SignInResponse
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel

/**
 * Holds no state of its own and serves only as a namespace for the callback interface and the
 * Builder.
 */
class CheckInEveryWeekDialog{

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
     */
    interface OnListener {

        /**
         * 点击确定时会回调
         *
         * @param dialog               对话框对象
         * @param signInResponse       签到的数据
         */
        fun onConfirm(dialog: BaseDialog?, signInResponse: SignInResponse) {}

        /**
         *
         * @param dialog               对话框对象
         */
        fun onCancel(dialog: BaseDialog?) {}
    }


    /**
     * Taps on views registered through setOnClickListener arrive in the overridden onClick below.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * May stay null, and then both tap paths still dismiss the dialog because every call on it
         * uses ?.
         */
        private var mListener: OnListener? = null
        /**
         * Assigned only by setSignInList and read by onClick on a claim tap, so that tap throws
         * UninitializedPropertyAccessException if setSignInList was never called.
         */
        private lateinit var mSignInResponseList: List<SignInResponse>

        /**
         * Together with signInDateList, these three lists each hold seven views in slot order, so
         * index i in any of them refers to the same day and to signInList[i] in setSignInList.
         */
        private var signInPrizesBoxImgList = ArrayList<AppCompatImageView>()
        private var signInPrizesImgList = ArrayList<AppCompatImageView>()
        private var signInPrizesNameList = ArrayList<AppCompatTextView>()

        private var signInDateList = ArrayList<AppCompatTextView>()
        /**
         * Assigned only in setAdViewModel when the placement is open, and read by the banner
         * callbacks, so with ads open setAdViewModel must run before the banner reports load,
         * failure or a click.
         */
        private lateinit var mAdViewModel: AdViewModel
        private lateinit var mLifecycleOwner: LifecycleOwner
        /**
         * Milliseconds at banner creation, stays 0 when ads are off, and is passed unchanged to
         * getUserAdLogId and every ad event so they share one value.
         */
        private var timeStamp = 0L

        /**
         * Stays null when the ad check is off, and every use goes through ?. so the close paths
         * work either way.
         */
        private var mATBannerView: ATBannerView? = null

        init {
            // The layout must be set first because all the findViewById lookups below search it.
            setContentView(R.layout.dialog_check_in_every_week)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.8f)
            // Back presses and outside taps do not close the dialog, which leaves the close and
            // claim images handled in onClick as its exits.
            setCancelable(false)

            findViewById<AppCompatImageView>(R.id.iv_close).apply {
                ivClose = this
            }

            findViewById<AppCompatImageView>(R.id.iv_first).apply {
                ivFirst = this
            }
            findViewById<AppCompatImageView>(R.id.iv_next).apply {
                ivNext = this
            }
            findViewById<AppCompatImageView>(R.id.iv_third).apply {
                ivThird = this
            }
            findViewById<AppCompatImageView>(R.id.iv_fourth).apply {
                ivFourth = this
            }
            findViewById<AppCompatImageView>(R.id.iv_fifth).apply {
                ivFifth = this
            }
            findViewById<AppCompatImageView>(R.id.iv_sixth).apply {
                ivSixth = this
            }
            findViewById<AppCompatImageView>(R.id.iv_seventh).apply {
                ivSeventh = this
            }

            // The order of these adds fixes the mapping of views first to seventh onto indices 0
            // to 6.
            signInPrizesImgList.add(ivFirst)
            signInPrizesImgList.add(ivNext)
            signInPrizesImgList.add(ivThird)
            signInPrizesImgList.add(ivFourth)
            signInPrizesImgList.add(ivFifth)
            signInPrizesImgList.add(ivSixth)
            signInPrizesImgList.add(ivSeventh)

            findViewById<AppCompatTextView>(R.id.tv_first).apply {
                tvFirst = this
            }
            findViewById<AppCompatTextView>(R.id.tv_next).apply {
                tvNext = this
            }
            findViewById<AppCompatTextView>(R.id.tv_third).apply {
                tvThird = this
            }
            findViewById<AppCompatTextView>(R.id.tv_fourth).apply {
                tvFourth = this
            }
            findViewById<AppCompatTextView>(R.id.tv_fifth).apply {
                tvFifth = this
            }
            findViewById<AppCompatTextView>(R.id.tv_sixth).apply {
                tvSixth = this
            }
            findViewById<AppCompatTextView>(R.id.tv_seventh).apply {
                tvSeventh = this
            }
            findViewById<FrameLayout>(R.id.fl_ad_view).apply {
                flAdView = this
            }

            // Date labels use the same order, and their backgrounds later show each day's sign
            // state.
            signInDateList.add(tvFirst)
            signInDateList.add(tvNext)
            signInDateList.add(tvThird)
            signInDateList.add(tvFourth)
            signInDateList.add(tvFifth)
            signInDateList.add(tvSixth)
            signInDateList.add(tvSeventh)



            findViewById<AppCompatTextView>(R.id.tv_word_art_first).apply {
                tvWordArtFirst = this
            }
            findViewById<AppCompatTextView>(R.id.tv_word_art_next).apply {
                tvWordArtNext = this
            }
            findViewById<AppCompatTextView>(R.id.tv_word_art_third).apply {
                tvWordArtThird = this
            }
            findViewById<AppCompatTextView>(R.id.tv_word_art_fourth).apply {
                tvWordArtFourth = this
            }
            findViewById<AppCompatTextView>(R.id.tv_word_art_fifth).apply {
                tvWordArtFifth = this
            }
            findViewById<AppCompatTextView>(R.id.tv_word_art_sixth).apply {
                tvWordArtSixth = this
            }
            findViewById<AppCompatTextView>(R.id.tv_word_art_seventh).apply {
                tvWordArtSeventh = this
            }

            // Prize-name labels, filled from show_name in setSignInList.
            signInPrizesNameList.add(tvWordArtFirst)
            signInPrizesNameList.add(tvWordArtNext)
            signInPrizesNameList.add(tvWordArtThird)
            signInPrizesNameList.add(tvWordArtFourth)
            signInPrizesNameList.add(tvWordArtFifth)
            signInPrizesNameList.add(tvWordArtSixth)
            signInPrizesNameList.add(tvWordArtSeventh)

            findViewById<AppCompatImageView>(R.id.iv_box_first).apply {
                ivBoxFirst = this
            }
            findViewById<AppCompatImageView>(R.id.iv_box_next).apply {
                ivBoxNext = this
            }
            findViewById<AppCompatImageView>(R.id.iv_box_third).apply {
                ivBoxThird = this
            }
            findViewById<AppCompatImageView>(R.id.iv_box_fourth).apply {
                ivBoxFourth = this
            }
            findViewById<AppCompatImageView>(R.id.iv_box_fifth).apply {
                ivBoxFifth = this
            }
            findViewById<AppCompatImageView>(R.id.iv_box_sixth).apply {
                ivBoxSixth = this
            }
            findViewById<AppCompatImageView>(R.id.iv_box_seventh).apply {
                ivBoxSeventh = this
            }

            // Box images whose background resource marks each slot as checked in, available or
            // locked.
            signInPrizesBoxImgList.add(ivBoxFirst)
            signInPrizesBoxImgList.add(ivBoxNext)
            signInPrizesBoxImgList.add(ivBoxThird)
            signInPrizesBoxImgList.add(ivBoxFourth)
            signInPrizesBoxImgList.add(ivBoxFifth)
            signInPrizesBoxImgList.add(ivBoxSixth)
            signInPrizesBoxImgList.add(ivBoxSeventh)

            findViewById<AppCompatImageView>(R.id.iv_get).apply {
                ivGet = this
            }

            // Only these two views route taps to onClick, so the prize slots themselves do not
            // react.
            setOnClickListener(ivGet,ivClose)

            // Without cached user info, ivGet keeps the image from the layout. Here sign_in is
            // compared as the string "2", which selects the get-it-now image, and any other value
            // shows the signed-in-today image.
            CacheUtil.getUserInfo()?.apply {
                if (sign_in == "2") {
                    ivGet.setImageResource(R.mipmap.ic_get_it_right_now)
                }else{
                    ivGet.setImageResource(R.mipmap.ic_signed_in_today)
                }
            }
            // The banner is built only when isOpen is true for this key, and setAdViewModel checks
            // the same key, so the view model and owner the callbacks read are set in the same
            // case.
            if (CheckAdUtils.isOpen("f6193543587638")) {
                timeStamp = System.currentTimeMillis()
                //创建Banner广告
                val bannerLocalExtra = HashMap<String, Any>()
                // A map of local options handed to the SDK through setLocalExtra below.
                bannerLocalExtra["ad_click_confirm_status"] = true
                mATBannerView = ATBannerView(context)
                mATBannerView?.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
                mATBannerView?.setLocalExtra(bannerLocalExtra)
                mATBannerView?.setScenario("f6193543587638")
                mATBannerView?.setBannerAdListener(object : ATBannerListener {
                    // Each of the three reporting callbacks sends one event name with the stored
                    // timeStamp, while the four empty callbacks leave show, close and refresh
                    // unreported.
                    override fun onBannerLoaded() {
                        mAdViewModel.topOnAdEvent(
                            mLifecycleOwner,
                            "showAdSuccess",
                            timeStamp
                        )
                    }

                    override fun onBannerFailed(adError: AdError?) {
                        mAdViewModel.topOnAdEvent(
                            mLifecycleOwner,
                            "showAdFail",
                            timeStamp
                        )
                    }

                    override fun onBannerClicked(entity: ATAdInfo?) {
                        mAdViewModel.topOnAdEvent(
                            mLifecycleOwner,
                            "clickAd",
                            timeStamp
                        )
                    }

                    override fun onBannerShow(p0: ATAdInfo?) {

                    }

                    override fun onBannerClose(p0: ATAdInfo?) {

                    }

                    override fun onBannerAutoRefreshed(p0: ATAdInfo?) {

                    }

                    override fun onBannerAutoRefreshFail(p0: AdError?) {

                    }

                })
                //广告控件大小
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    convertDpToPx(context, 200)
                )
                // The banner fills the frame's width at 200dp converted to pixels, and it is
                // attached before loadAd so the loaded ad renders into a view already on screen.
                flAdView.addView(mATBannerView, params)
                mATBannerView?.loadAd()
            }
        }

        /**
         * Although declared after init, these lateinit fields have no initializer, so the values
         * init assigned are not reset when the declarations run.
         */
        private lateinit var ivClose: AppCompatImageView
        private lateinit var ivFirst: AppCompatImageView
        private lateinit var ivNext: AppCompatImageView
        private lateinit var ivThird: AppCompatImageView
        private lateinit var ivFourth: AppCompatImageView
        private lateinit var ivFifth: AppCompatImageView
        private lateinit var ivSixth: AppCompatImageView
        private lateinit var ivSeventh: AppCompatImageView
        private lateinit var tvFirst: AppCompatTextView
        private lateinit var tvNext: AppCompatTextView
        private lateinit var tvThird: AppCompatTextView
        private lateinit var tvFourth: AppCompatTextView
        private lateinit var tvFifth: AppCompatTextView
        private lateinit var tvSixth: AppCompatTextView
        private lateinit var tvSeventh: AppCompatTextView

        private lateinit var flAdView: FrameLayout


        private lateinit var tvWordArtFirst: AppCompatTextView
        private lateinit var tvWordArtNext: AppCompatTextView
        private lateinit var tvWordArtThird: AppCompatTextView
        private lateinit var tvWordArtFourth: AppCompatTextView
        private lateinit var tvWordArtFifth: AppCompatTextView
        private lateinit var tvWordArtSixth: AppCompatTextView
        private lateinit var tvWordArtSeventh: AppCompatTextView

        private lateinit var ivBoxFirst: AppCompatImageView
        private lateinit var ivBoxNext: AppCompatImageView
        private lateinit var ivBoxThird: AppCompatImageView
        private lateinit var ivBoxFourth: AppCompatImageView
        private lateinit var ivBoxFifth: AppCompatImageView
        private lateinit var ivBoxSixth: AppCompatImageView
        private lateinit var ivBoxSeventh: AppCompatImageView

        private lateinit var ivGet: AppCompatImageView

        /**
         * Does nothing when the placement is closed. Otherwise it stores both objects and calls
         * getUserAdLogId with the timeStamp that init, which always runs first, set from the
         * clock.
         */
        fun setAdViewModel(
            lifecycleOwner: LifecycleOwner,
            adViewModel: AdViewModel
        ): Builder {
            if (CheckAdUtils.isOpen("f6193543587638")) {
                this.mAdViewModel = adViewModel
                mLifecycleOwner = lifecycleOwner
                adViewModel.getUserAdLogId(lifecycleOwner, "f6193543587638", timeStamp)
            }
            return this
        }

        /**
         * The base class's handling runs first, then the tapped view is matched by identity
         * against the claim and close images.
         */
        override fun onClick(v: View?) {
            super.onClick(v)
            if (v == ivGet) {
                // Keeps entries whose sign_in is the integer 2. For states [1,1,2,0,0,0,0] this
                // yields one entry, the third day, which becomes signableDays[0].
                val signableDays = mSignInResponseList.filter {
                    it.sign_in == 2
                }
                // With nothing signable the user gets a toast and the dialog stays open.
                if (signableDays.isEmpty()) {
                    context.makeShortToast("今日已签到过了")
                }else {
                    // The dialog is dismissed and the banner destroyed and cleared before the
                    // listener runs, so the callback gets the dismissed dialog and no live ad
                    // view.
                    dismiss()
                    mATBannerView?.destroy()
                    flAdView.removeAllViews()
                    mListener?.onConfirm(getDialog(), signableDays[0])
                }
            }else if (v == ivClose){
                dismiss()
                mATBannerView?.destroy()
                flAdView.removeAllViews()
                mListener?.onCancel(getDialog())
            }
        }

        /**
         * Passing null clears any earlier listener.
         */
        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        /**
         * The list is always stored for onClick, but views change only with at least seven
         * entries. Each loop runs over a seven-view list, so entries past the seventh are ignored,
         * and a shorter list leaves the layout's defaults.
         */
        fun setSignInList(signInList: List<SignInResponse>): Builder {
            mSignInResponseList = signInList
            if (signInList.size >= 7) {
                for (i in signInPrizesImgList.indices) {
                    Glide.with(context).load(signInList[i].prize_img)
                        .into(signInPrizesImgList[i])
                }
                for (i in signInPrizesNameList.indices) {
                    signInPrizesNameList[i].text = signInList[i].show_name
                }
                for (i in signInDateList.indices) {
                    // Each state sets a box image and a date colour: 1 is checked in, 2 is
                    // available, and any other value is locked. For [1,1,2,0,0,0,0], days one and
                    // two get the checked style, day three the available style, and the rest the
                    // locked style.
                    when (signInList[i].sign_in) {
                        1 -> { // 已经签到
                            signInPrizesBoxImgList[i].setBackgroundResource(R.mipmap.ic_dialog_checked_in)
                            signInDateList[i].background = getDrawable(R.color.check_in_every_week_sign)
                        }
                        2 -> { // 可以签到
                            signInPrizesBoxImgList[i].setBackgroundResource(R.mipmap.qd_img_bg_sel)
                            signInDateList[i].background = getDrawable(R.color.check_in_every_week_can_sign)
                        }
                        else -> { // 不可签到
                            signInPrizesBoxImgList[i].setBackgroundResource(R.mipmap.ic_sign_in_the_prize_box)
                            signInDateList[i].background = getDrawable(R.color.check_in_every_week_no_can_sign)
                        }
                    }
                }
            }
            return this
        }
    }

}
