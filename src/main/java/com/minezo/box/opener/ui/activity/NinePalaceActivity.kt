/*
 * Runs a nine-cell lucky-draw screen. NinePalaceViewModel supplies the grid data, which fills
 * llLucky on the first response; every response updates the winners marquee and the free-draw
 * button. A press on that button either asks for a draw at once or plays a reward video first. The
 * view model's lucky position starts the grid spin, and the cell it stops on goes back through
 * winningItem. The result arrives on openBoxLiveData: coins open a dialog, and any other prize
 * plays the card flip and zoom-out chain built in initCard. When its scenario is open, a native ad
 * is loaded into flAdView, and ad events go to AdViewModel with a timestamp.
 */
package com.minezo.box.opener.ui.activity

import android.animation.Animator
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.YoYo
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.anim.ZoomOutUpAnimator
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.RewardVideoAdListener
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.data.model.NinePalaceResponse
import com.minezo.box.opener.databinding.ActivityNinePalaceBinding
import com.minezo.box.opener.ui.dialog.GetCoinsDialog
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.NinePalaceViewModel
import com.minezo.box.opener.widget.LuckyLinearLayout
import com.minezo.box.opener.widget.NativeRender

class NinePalaceActivity : BaseActivity<NinePalaceViewModel>() {
    /**
     * Latest grid response. The lucky-position observer reads is_sudoku from it, so a position
     * that arrives before any response is ignored.
     */
    private var mNinePalaceResponse : NinePalaceResponse ?= null
    /**
     * Bound on first access, so viewParent must already hold the inflated activity_nine_palace
     * layout by then.
     */
    private val binding: ActivityNinePalaceBinding by lazy { ActivityNinePalaceBinding.bind(viewParent) }
    /**
     * True until the first response fills the grid; later responses only refresh the marquee and
     * the button.
     */
    private var initDraw = true
    /**
     * Created once by initCloseView as a top-right close icon, added to the ad container and
     * handed to NativeRender.
     */
    private var mCloseView: ImageView?= null

    /**
     * Set once in init and sent with every native-ad event, so those events share one timestamp.
     */
    private var mTimeStamp = 0L
    private var mATNative: ATNative ?= null
    private var mNativeAd: NativeAd ?= null

    /**
     * Created once in initNativeAd and attached to flAdView only when it has no parent.
     */
    private var anyThinkNativeAdView: ATNativeAdView? = null

    /**
     * 卡片翻转动画
     */
    private lateinit var frontAnim: Animation
    private lateinit var backAnim: Animation

    /**
     * Assigned inside the delayed runnable and used by its own end listener to stop and reset the
     * zoom.
     */
    private lateinit var rope: YoYo.YoYoString
    /**
     * Set by onReward and used up when the video closes.
     */
    private var isRewardVerify = false

    override val baseProperties: BaseProperties by lazy { createBaseProperties()}
    private val adViewModel by viewModels<AdViewModel>()

    private fun createBaseProperties() = BaseProperties(R.layout.activity_nine_palace, hasHeader = true, headerTitle = R.string.nine_palace_text, hasBack = true)
    private fun hideLoading() = dismissLoading()

    override fun onHeaderBack() {
        finish()
    }

    /**
     * Builds the reveal chain. frontView plays back_scale; when it ends, frontView hides and
     * backView shows and plays front. After that the chain waits 1000 ms, then runs a 1200 ms
     * zoom-out-up on backView about its centre, so the prize stays in view about 2.2 s after the
     * flip.
     */
    private fun initCard() {
        val options = BitmapFactory.Options()
        options.inSampleSize = 4
        frontAnim = AnimationUtils.loadAnimation(this, R.anim.back_scale)
        // fillAfter holds the final transform until clearAnimation in the end listener.
        frontAnim.fillAfter = true

        frontAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Clearing before hiding drops the held transform, so the next reveal starts
                // frontView from its normal state.
                binding.frontView.clearAnimation()
                binding.frontView.visibility = View.INVISIBLE
                binding.backView.visibility = View.VISIBLE
                binding.backView.startAnimation(backAnim)
            }
        })

        backAnim = AnimationUtils.loadAnimation(this, R.anim.front)
        backAnim.fillAfter = true

        backAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.backView.postDelayed({
                    //清除翻转动画后再播放缩小上移动画
                    binding.backView.clearAnimation()
                    rope = YoYo.with(ZoomOutUpAnimator()).duration(1200).pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                        .interpolate(AccelerateDecelerateInterpolator()).withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            // Hiding the whole skin overlay once the zoom-out finishes returns the
                            // screen to the grid; stop(true) resets the back face for the next reveal.
                            override fun onAnimationEnd(animation: Animator) {
                                binding.rlSkin.visibility = View.GONE
                                rope.stop(true)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        }).playOn(binding.backView)

                }, 1000)
            }
        })
    }

    /**
     * initCard runs first because openBoxLiveData's observer starts the lateinit frontAnim.
     */
    override fun init() {
        initCard()
        mTimeStamp = System.currentTimeMillis()
        if (CheckAdUtils.isOpen("YOUR_NATIVE_SCENARIO_ID")) {
            // The close view must exist before initNativeAd, which adds it to the new ad
            // container.
            initCloseView()
            initNativeAd()
            loadNativeAd()
        }
        // Results come back through ninePalaceResponseLiveData, observed in createObserver.
        mViewModel.getList(this)
    }

    /**
     * On load success the ad is rendered through showNativeAd and "showAdSuccess" is reported; on
     * failure only "showAdFail" is reported.
     */
    private fun initNativeAd() {
        mATNative = ATNative(
            this,
            "YOUR_NATIVE_PLACEMENT_ID",
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    showNativeAd()
                    mATNative?.getNativeAd("YOUR_NATIVE_SCENARIO_ID")
                    adViewModel.topOnAdEvent(this@NinePalaceActivity, "showAdSuccess", mTimeStamp)
                }

                override fun onNativeAdLoadFail(adError: AdError) {
                    adViewModel.topOnAdEvent(this@NinePalaceActivity, "showAdFail", mTimeStamp)
                }
            })


        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = ATNativeAdView(this)
            anyThinkNativeAdView?.addView(mCloseView)
        }
    }

    /**
     * The local extras ask for a full-width ad 150 dp tall, matching the layout params used when
     * the container joins flAdView. They are set before makeAdRequest.
     */
    private fun loadNativeAd() {
        val map: MutableMap<String, Any> = HashMap()
        map["key_width"] = ViewGroup.LayoutParams.MATCH_PARENT
        map["key_height"] = convertDpToPx(150)
        mATNative?.setLocalExtra(map)
        mATNative?.makeAdRequest()
    }

    /**
     * Fetches the loaded ad, clears and attaches the container, wires the click, download and
     * close listeners, renders it with NativeRender and registers the render's click view.
     */
    private fun showNativeAd() {

        mATNative?.let {
            val nativeAd = it.getNativeAd("YOUR_NATIVE_SCENARIO_ID");
            // Removes content from any earlier render before renderAdView fills the container
            // again.
            anyThinkNativeAdView?.removeAllViews()

            anyThinkNativeAdView?.let { nativeAdView ->
                if (nativeAdView.parent == null) {
                    binding.flAdView.addView(anyThinkNativeAdView, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, convertDpToPx(150)))
                }
            }
            // Kept so onDestroy can release it.
            mNativeAd = nativeAd

            nativeAd?.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {
                }

                override fun onAdClicked(view: ATNativeAdView?, entity: ATAdInfo) {
                    adViewModel.topOnAdEvent(this@NinePalaceActivity, "clickAd", mTimeStamp)
                }

                override fun onAdVideoStart(view: ATNativeAdView) {

                }

                override fun onAdVideoEnd(view: ATNativeAdView) {
                }

                override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {

                }

                override fun onDeeplinkCallback(view: ATNativeAdView?, entity: ATAdInfo, success: Boolean) {

                }
            })
            // Each download prompt reports "downloadApk" to AdViewModel.
            mNativeAd?.setDownloadConfirmListener{ context, entity, view, confirmInfo ->
                adViewModel.topOnAdEvent(this@NinePalaceActivity, "downloadApk", mTimeStamp)
            }

            // Close removes the ad view from its parent. The later parent-null check in
            // showNativeAd would attach it again.
            mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView?, entity: ATAdInfo?) {
                    (view?.parent as? ViewGroup)?.removeView(view)
                }
            })

            //渲染广告
            val render = NativeRender(this)
            render.closeView = mCloseView

            nativeAd?.renderAdView(anyThinkNativeAdView, render)

            //向广告平台注册view
            nativeAd?.prepare(anyThinkNativeAdView, render.clickView,null)
        }
    }

    /**
     * Does nothing once the view exists. Otherwise it builds a 30 dp square icon with 5 dp
     * padding, 2 dp from the top-right corner.
     */
    private fun initCloseView() {
        if (mCloseView == null) {
            mCloseView = ImageView(this)
            mCloseView?.setImageResource(R.drawable.ad_close)

            val closeViewPadding = convertDpToPx(5)
            mCloseView?.setPadding(
                closeViewPadding,
                closeViewPadding,
                closeViewPadding,
                closeViewPadding
            )

            val width = convertDpToPx(30)
            val margin = convertDpToPx(2)
            val closeViewLayoutParams = FrameLayout.LayoutParams(width, width)
            closeViewLayoutParams.topMargin = margin
            closeViewLayoutParams.rightMargin = margin
            closeViewLayoutParams.gravity = Gravity.RIGHT or Gravity.TOP
            mCloseView?.layoutParams = closeViewLayoutParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad kept in mNativeAd after the base teardown.
        mNativeAd?.destroy()
    }

    override fun createObserver() {
        mViewModel.ninePalaceResponseLiveData.observe(this, {
            mNinePalaceResponse = it
            if (initDraw) {
                binding.llLucky.setLuckyData(it.sudoku_list)
                initDraw = false
            }
            // The marquee joins every winner line, each followed by two spaces, into one string;
            // an empty log clears the text.
            if (it.user_skin_log.isNotEmpty()) {
                val sb = StringBuffer()
                val list = ArrayList<String>()
                for (bean in it.user_skin_log) {
                    sb.append("恭喜: " + bean.nickname + " 获得 " + bean.skin_name + "  ")
                    list.add("恭喜: " + bean.nickname + " 获得 " + bean.skin_name)
                }
                binding.tvMarqueeAgain.setText(sb.toString())
            } else {
                binding.tvMarqueeAgain.setText("")
            }

            mNinePalaceResponse?.let { pResponse ->
                if (pResponse.is_sudoku == 1) {
                    binding.ivFeeLottery.setBackgroundResource(R.mipmap.ic_free_lottery)
                    binding.ivFeeLottery.isEnabled = true
                } else {
                    binding.ivFeeLottery.setBackgroundResource(R.mipmap.ic_run_out)
                    binding.ivFeeLottery.isEnabled = false
                }
            }
        })

        // The button stays disabled while the grid spins to the given position. With no draws
        // left, a toast is shown instead.
        mViewModel.luckyPositionLiveData.observe(this, {
            mNinePalaceResponse?.let { pResponse ->
                if (pResponse.is_sudoku == 1) {
                    binding.ivFeeLottery.isEnabled = false
                    binding.llLucky.lottery(it)
                } else {
                    makeShortToast("今日已抽完次数")
                }
            }
        })

        mViewModel.openBoxLiveData.observe(this, Observer {
            // Type 2 is a coin prize shown in a dialog. Any other type refreshes coins and reveals
            // the image from skin_master_map on the card.
            if (it.type == 2) {
                GetCoinsDialog.Builder(this, "YOUR_COINS_DIALOG_SCENARIO_ID")
                        .setAdViewModel(this, adViewModel, "YOUR_COINS_DIALOG_SCENARIO_ID")
                        .setTip("获得" + it.amount + "枚金币")
                        .setListener(object : GetCoinsDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                            }

                            override fun onCancel(dialog: BaseDialog?) {
                                super.onCancel(dialog)
                            }
                        })
                        .show()
            } else {
                // Posting to the shared event lets other observers of refreshCoinsEvent reload the
                // coin balance.
                eventViewModel.refreshCoinsEvent.value = ""
                Glide.with(this).load(it.skin_master_map).into(binding.backView)
                binding.rlSkin.visibility = View.VISIBLE
                // Resets both faces left by the previous reveal before the flip starts.
                binding.frontView.visibility = View.VISIBLE
                binding.backView.visibility = View.INVISIBLE
                binding.frontView.startAnimation(frontAnim)
            }
        })
    }

    override fun initListener() {
        binding.llLucky.setDrawListener(object : LuckyLinearLayout.LotteryListener {
            // Sends the cell the spin stopped on to the view model.
            override fun drawEnd(sudokuBean: NinePalaceResponse.SudokuBean) {
                mViewModel.winningItem(this@NinePalaceActivity, sudokuBean)
            }
        })

        binding.ivFeeLottery.setOnSingleClickListener {
            // With the reward scenario open, a draw waits on the video; otherwise it is requested
            // at once.
            if (CheckAdUtils.isOpen("YOUR_REWARD_VIDEO_SCENARIO_ID")) {
                // A local timestamp ties the ad-log request to the reward-success event for this
                // press only.
                val timeStamp = System.currentTimeMillis()
                adViewModel.getUserAdLogId(this, "YOUR_REWARD_VIDEO_SCENARIO_ID", timeStamp)
                showLoading()
                getRewardVideoAd(this, "YOUR_REWARD_VIDEO_SCENARIO_ID", object : RewardVideoAdListener {
                    override fun onRewardVideoAdLoaded() {
                    }

                    override fun onRewardVideoAdFailed(errorMsg: String) {
                        hideLoading()
                        makeShortToast(R.string.loadFail)
                    }

                    override fun onRewardVideoCached() {
                        // The draw is requested as soon as the video is cached, before it plays.
                        mViewModel.luckyDraw(this@NinePalaceActivity)
                    }

                    override fun onVideoPlayStart(entity: ATAdInfo) {
                        // Loading is hidden once playback starts, and also on load failure, play
                        // failure or close.
                        hideLoading()
                    }

                    override fun onVideoPlayCompleted(entity: ATAdInfo) {
                    }

                    override fun onReward(entity: ATAdInfo) {
                        isRewardVerify = true
                    }

                    override fun onVideoPlayFail(errorMsg: String) {
                        hideLoading()
                    }

                    override fun onRewardVideoAdClosed(entity: ATAdInfo) {
                        hideLoading()
                        // On close, a draw is requested only if the reward callback has already
                        // set this flag, which the draw uses up.
                        if (isRewardVerify) {
                            isRewardVerify = false
                            mViewModel.luckyDraw(this@NinePalaceActivity)
                        }
                    }

                    override fun onAgainReward(entity: ATAdInfo?) {
                    }

                    override fun onRewardSuccess(entity: ATAdInfo) {
                        // Reports success with this press's timestamp, not mTimeStamp.
                        adViewModel.topOnAdEvent(this@NinePalaceActivity, "clickAdRewardSuccess", timeStamp)
                    }
                })
            } else {
                mViewModel.luckyDraw(this)
            }
        }
    }
}
