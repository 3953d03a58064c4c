/*
 * Shows the details of one treasure activity, chosen by the activeId intent extra. init sets up
 * the lists, the code-claim click and an optional interstitial ad, then asks
 * TreasureDetailsViewModel for the details. createObserver turns each details response into prize
 * text, a rounded-down progress percentage, section visibility by status and the three lists.
 * Claiming a code may first need a rewarded video, and getCode is requested only after that video
 * succeeds or when no video is needed. Ad milestones go to AdViewModel.topOnAdEvent with the
 * timestamp taken when that ad flow began.
 */
package com.minezo.box.opener.ui.activity

import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.LotteryResultsAdapter
import com.minezo.box.opener.adapter.MyTreasureCodeAdapter
import com.minezo.box.opener.adapter.UserParticipationRecordAdapter
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.RewardVideoAdListener
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.core.extension.init
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityTreasureDetailsBinding
import com.minezo.box.opener.ui.dialog.ActivityTipsDialog
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.util.DateUtils
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.TreasureDetailsViewModel
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

class TreasureDetailsActivity : BaseActivity<TreasureDetailsViewModel>() {

    /**
     * Hands activity_treasure_details to BaseActivity through BaseProperties; lazy, so it is built
     * once on first read.
     */
    override val baseProperties: BaseProperties by lazy {
        BaseProperties(R.layout.activity_treasure_details)
    }

    /**
     * Scoped to this activity by viewModels, so log-id requests and ad events share one instance
     * for the activity's lifetime, separate from mViewModel.
     */
    private val adViewModel by viewModels<AdViewModel>()

    /**
     * Holds the latest value posted to adViewModel.userAdLogId and stays empty until the first
     * getUserAdLogId result arrives.
     */
    private var mUserAdLogId = ""

    /**
     * Bound lazily to viewParent once, then reused by every view access in this class.
     */
    private val binding: ActivityTreasureDetailsBinding by lazy {
        ActivityTreasureDetailsBinding.bind(viewParent)
    }

    /**
     * Each adapter starts with an empty list and is filled only by setList in the details
     * observer.
     */
    private val myTreasureCodeAdapter: MyTreasureCodeAdapter by lazy {
        MyTreasureCodeAdapter(ArrayList())
    }

    private val userParticipationRecordAdapter: UserParticipationRecordAdapter by lazy {
        UserParticipationRecordAdapter(ArrayList())
    }

    private val lotteryResultsAdapter: LotteryResultsAdapter by lazy {
        LotteryResultsAdapter(ArrayList())
    }

    /**
     * Read from the intent's activeId extra in init; null when the extra is missing, and passed
     * as-is to activeDetails and getCode.
     */
    var activeId: String? = ""

    /**
     * activeId is read from the intent before activeDetails is requested at the end, so the
     * request carries the real id rather than the initial empty string.
     */
    override fun init() {
        super.init()
        //初始化插屏广告
        if (CheckAdUtils.isOpen("YOUR_TOPON_PLACEMENT_ID_P2")) {
            // The same timestamp goes to the log-id request and, through loadInterstitialAd, to
            // each interstitial event reported.
            val currentTimeMillis = System.currentTimeMillis()
            adViewModel.getUserAdLogId(
                this,
                "YOUR_TOPON_PLACEMENT_ID_P2",
                currentTimeMillis
            )
            loadInterstitialAd(currentTimeMillis)
        }
        // titleBar pads the bar view below the status bar, and the navigation bar is coloured;
        // init applies both.
        ImmersionBar.with(this).run {
            titleBar(binding.bar)
            //底部导航栏颜色
            navigationBarColor(R.color.colorBackground)
        }.init()
        intent?.let {
            activeId = it.getStringExtra("activeId")
        }
        // Treasure codes use a 4-column grid, participation records a vertical list, and lottery
        // results a 2-column grid.
        binding.rvMyTreasureCode.init(GridLayoutManager(this, 4), myTreasureCodeAdapter)

        binding.rvUserParticipation.init(LinearLayoutManager(this), userParticipationRecordAdapter)

        binding.rvLotteryResults.init(GridLayoutManager(this, 2), lotteryResultsAdapter)

        // Each list shows layout_empty while it holds no items, for example before the first
        // details response.
        myTreasureCodeAdapter.setEmptyView(R.layout.layout_empty)
        userParticipationRecordAdapter.setEmptyView(R.layout.layout_empty)
        lotteryResultsAdapter.setEmptyView(R.layout.layout_empty)

        // The clicked item decides the path. If isAd is "1" and the P1 placement is open, a
        // rewarded video plays first. If isAd is "1" but the placement is closed, or isAd has any
        // other value, getCode runs at once.
        myTreasureCodeAdapter.setMyTreasureCodeClick {
            //是否需要看激励视频
            if (it.isAd == "1") {
                //判断广告是否打开
                if (CheckAdUtils.isOpen("YOUR_TOPON_PLACEMENT_ID_P1")) {
                    // Captured per click, so every event from this video reports the same start
                    // timestamp.
                    val currentTimeMillis = System.currentTimeMillis()
                    adViewModel.getUserAdLogId(
                        this,
                        "YOUR_TOPON_PLACEMENT_ID_P1",
                        currentTimeMillis
                    )
                    // The loading view is dismissed in onRewardedSuccess, and in onRewardedFail for a
                    // failed or unrewarded video.
                    showLoading()
                    // 获取激励视频广告
                    getRewardVideoAd(
                        this,
                        "YOUR_TOPON_PLACEMENT_ID_P1",
                        object : RewardVideoAdListener {
                            // Only a completed reward requests a code for the current activeId.
                            override fun onRewardedSuccess() {
                                dismissLoading()
                                mViewModel.getCode(
                                    this@TreasureDetailsActivity,
                                    activeId
                                )
                            }

                            // A failed reward never calls getCode, so the user gets no code
                            // without a completed video.
                            override fun onRewardedFail() {
                                dismissLoading()
                                // Logged as showAdFail with this click's start time.
                                adViewModel.topOnAdEvent(
                                    activity = this@TreasureDetailsActivity,
                                    event = "showAdFail",
                                    startTimeStamp = currentTimeMillis
                                )
                            }

                            // The end of playback is logged as videoWatchComplete.
                            override fun onRewardedVideoAdPlayEnd() {
                                adViewModel.topOnAdEvent(
                                    activity = this@TreasureDetailsActivity,
                                    event = "videoWatchComplete",
                                    startTimeStamp = currentTimeMillis
                                )
                            }

                            // A click on the video is logged as clickAd.
                            override fun onRewardedVideoAdPlayClicked() {
                                adViewModel.topOnAdEvent(
                                    activity = this@TreasureDetailsActivity,
                                    event = "clickAd",
                                    startTimeStamp = currentTimeMillis
                                )
                            }

                            // A loaded video counts as showAdSuccess.
                            override fun onRewardedVideoAdLoaded() {
                                adViewModel.topOnAdEvent(
                                    activity = this@TreasureDetailsActivity,
                                    event = "showAdSuccess",
                                    startTimeStamp = currentTimeMillis
                                )
                            }

                            // Here downloadApk is logged when the download finishes, whereas the
                            // interstitial logs it when a download starts.
                            override fun onDownloadFinish() {
                                //下载成功
                                adViewModel.topOnAdEvent(
                                    activity = this@TreasureDetailsActivity,
                                    event = "downloadApk",
                                    startTimeStamp = currentTimeMillis
                                )
                            }
                        })
                } else {
                    // Placement closed: the code is requested without any video.
                    mViewModel.getCode(this, activeId)
                }
            } else {
                // This item needs no video.
                mViewModel.getCode(this, activeId)
            }

        }
        // The result arrives later through activeDetailsResponseLiveData and is handled in
        // createObserver.
        mViewModel.activeDetails(this, activeId)
    }

    /**
     * Observers are bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    override fun createObserver() {
        // Keeps only the latest log id, and each new getUserAdLogId result replaces the last one.
        adViewModel.userAdLogId.observe(this, {
            mUserAdLogId = it
        })
        // Each rich-text emission, started by the tips button, builds and shows a new
        // ActivityTipsDialog with the BYQ1 placement; cancel only dismisses it.
        mViewModel.richTextLiveData.observe(this, {
            //活动tip
            ActivityTipsDialog.Builder(this, "YOUR_TOPON_PLACEMENT_ID_BYQ1")
                .setRichText(it)
                .setAdViewModel(this, adViewModel, "YOUR_TOPON_PLACEMENT_ID_BYQ1")
                .setListener(object : ActivityTipsDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }
                }).show()
        })
        mViewModel.activeDetailsResponseLiveData.observe(this, {
            // Status picks the sections. 2 shows the treasure-code section and hides the results
            // and the end notice. 3 shows the lottery results and hides the codes. 4 shows only
            // the end notice. Any other value leaves visibility unchanged.
            when (it.av_status) {
                2 -> {//参与中
                    arrayOf(
                        binding.clLotteryResults,
                        binding.llLotteryResults
                    ).forEach { item ->
                        item.visibility = View.GONE
                    }
                    binding.llActivityEnds.visibility = View.GONE
                    arrayOf(
                        binding.clTreasureCode,
                        binding.rvMyTreasureCode
                    ).forEach { item ->
                        item.visibility = View.VISIBLE
                    }

                }
                3 -> {//开奖中
                    binding.clLotteryResults.visibility = View.VISIBLE
                    binding.llLotteryResults.visibility = View.VISIBLE
                    binding.llActivityEnds.visibility = View.GONE
                    binding.clTreasureCode.visibility = View.GONE
                    binding.rvMyTreasureCode.visibility = View.GONE

                }
                4 -> {//已结束
                    binding.clLotteryResults.visibility = View.GONE
                    binding.llLotteryResults.visibility = View.GONE
                    binding.llActivityEnds.visibility = View.VISIBLE
                    binding.clTreasureCode.visibility = View.GONE
                    binding.rvMyTreasureCode.visibility = View.GONE
                }
            }
            // Prize image, name and date range refresh on every emission, whatever the status.
            Glide.with(this).load(it.prize_img).into(binding.ivTreasureDetails)
            binding.tvPrizeName.text = "本期奖品：" + it.prize_name
            binding.tvPrizeTime.text =
                "活动时间: " + DateUtils.formatDate(it.start_time) + "-" + DateUtils.formatDate(it.end_time)
            binding.tvCurrentProgress.text = getString(
                R.string.treasure_code_issued_text,
                it.current_progress.toString()
            )
            // The ratio keeps two decimals, rounded down. For example, current_progress 37 and
            // moving_target 120 give 0.30, shown later as 30%, so the figure never rounds up to
            // the next percent.
            val divide = BigDecimal(it.current_progress).divide(
                BigDecimal(it.moving_target),
                2,
                BigDecimal.ROUND_DOWN
            )
            // Counts only codes that are neither null nor empty. Entries with codes "A1", null and
            // "B2" give 2, and a null or empty my_code leaves 0.
            var find = 0
            it.my_code?.takeIf { list -> list.isNotEmpty() }?.let { myCodeList ->
                find = myCodeList.filter { codeBean ->
                    !codeBean.code.isNullOrEmpty()
                }.size
            }
            binding.tvTreasureCodeNum.text = getString(R.string.my_treasure_code, "$find")
            //进度
            val multiply = divide.multiply(BigDecimal(100))
            // toInt drops the scale, so 0.30 × 100 = 30.00 becomes 30 for both the bar and the
            // label.
            binding.progressBar.progress = multiply.toInt()
            binding.tvProgressBar.text = "${multiply.toInt()}%"

            // isSelect is reset before the new codes are bound. A null list skips the update and
            // keeps the previous items.
            it.my_code?.let { list ->
                myTreasureCodeAdapter.isSelect = false
                myTreasureCodeAdapter.setList(list)
            }
            // Same null rule: participation records and lottery codes are replaced only when
            // present.
            it.user_record?.let { list ->
                userParticipationRecordAdapter.setList(list)
            }
            it.code?.let { list ->
                lotteryResultsAdapter.setList(list)
            }

        })

    }

    /**
     * Creates the CP1 interstitial, attaches download and ad listeners, then loads it. timeStamp
     * tags every reported event and defaults to 0.
     */
    private fun loadInterstitialAd(timeStamp: Long? = 0) {
        val localExtra = HashMap<String, Any>()
        // Applied through setLocalExtra before load, so the load request carries it.
        localExtra["ad_click_confirm_status"] = true
        //初始化插屏广告
        mInterstitialAd = ATInterstitial(this, "YOUR_TOPON_PLACEMENT_ID_CP1").apply {
            setLocalExtra(localExtra)
            // Only the start of a download is reported; the other download callbacks do nothing.
            setAdDownloadListener(object : ATAppDownloadListener {
                override fun onDownloadStart(
                    adInfo: ATAdInfo?,
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                    adViewModel.topOnAdEvent(
                        activity = this@TreasureDetailsActivity,
                        event = "downloadApk",
                        startTimeStamp = timeStamp
                    )
                }

                override fun onDownloadUpdate(
                    adInfo: ATAdInfo?,
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadPause(
                    adInfo: ATAdInfo?,
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadFail(
                    adInfo: ATAdInfo?,
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadFinish(
                    adInfo: ATAdInfo?,
                    totalBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onInstalled(adInfo: ATAdInfo?, fileName: String?, appName: String?) {
                }

            })
            // 设置监听
            setAdListener(object : ATInterstitialExListener {

                // mInterstitialAd is already assigned here because load() runs only after the
                // apply block returns. The ad is logged as showAdSuccess and then shown at once
                // with the P2 scenario.
                override fun onInterstitialAdLoaded() {
                    adViewModel.topOnAdEvent(
                        activity = this@TreasureDetailsActivity,
                        event = "showAdSuccess",
                        startTimeStamp = timeStamp
                    )
                    mInterstitialAd?.show(
                        this@TreasureDetailsActivity,
                        "YOUR_TOPON_PLACEMENT_ID_P2"
                    )
                }

                // A load failure is only logged, and nothing retries the load.
                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    adViewModel.topOnAdEvent(
                        activity = this@TreasureDetailsActivity,
                        event = "showAdFail",
                        startTimeStamp = timeStamp
                    )
                }

                // Interstitial clicks use the same clickAd event as rewarded video clicks.
                override fun onInterstitialAdClicked(entity: ATAdInfo?) {
                    adViewModel.topOnAdEvent(
                        activity = this@TreasureDetailsActivity,
                        event = "clickAd",
                        startTimeStamp = timeStamp
                    )
                }

                // Show, close, video and deeplink callbacks take no action.
                override fun onInterstitialAdShow(entity: ATAdInfo?) {
                }

                override fun onInterstitialAdClose(entity: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
                }

                override fun onInterstitialAdVideoError(error: AdError?) {
                }

                override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {

                }

                override fun onDownloadConfirm(
                    p0: Context,
                    adInfo: ATAdInfo,
                    confirmInfo: ATNetworkConfirmInfo
                ) {

                }

            })
        }
        //加载插屏广告
        mInterstitialAd?.load()
    }

    /**
     * Set in loadInterstitialAd and read back in onInterstitialAdLoaded to show the ad. It stays
     * null when the P2 placement is closed.
     */
    private var mInterstitialAd: ATInterstitial? = null

    private var isRewardVerify = false

    /**
     * Both clicks go through setOnSingleClickListener. The tips click only requests rich text, and
     * the dialog opens from the richTextLiveData observer.
     */
    override fun initListener() {
        super.initListener()
        binding.ivBack.setOnSingleClickListener {
            finish()
        }
        binding.tvActivityTips.setOnSingleClickListener {
            mViewModel.getRichText(this)
        }

    }
}
