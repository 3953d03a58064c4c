/*
 * Drives the welfare screen: a grid of selectable cards, a confirm-choice button, change and
 * replace actions, and a grid showing unlock progress. init builds both lists and asks the view
 * model for data. createObserver renders each WelfareDetailsResponse, and the click listeners send
 * choose, change and unlock requests back through mViewModel, usually behind a rewarded video when
 * CheckAdUtils reports the placement open. punchCardId is the shared state tying these together:
 * clicks, responses and the reveal animation write it, while choose, unlock and updateStatus read
 * it. A log status of 2 plays a card-flip and zoom-out reveal before updateStatus is sent.
 */
package com.minezo.box.opener.ui.fragment

import android.animation.Animator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.daimajia.androidanimations.library.YoYo
import com.gyf.immersionbar.ImmersionBar
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.WelfareAdapter
import com.minezo.box.opener.adapter.WelfareUnlockAdapter
import com.minezo.box.opener.anim.ZoomOutUpAnimator
import com.minezo.box.opener.base.BaseFragment
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.core.extension.divider
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.core.extension.grid
import com.minezo.box.opener.core.extension.init
import com.minezo.box.opener.core.extension.RewardVideoAdListener
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.viewBinding
import com.minezo.box.opener.data.model.WelfareDetailsResponse
import com.minezo.box.opener.databinding.FragmentWelfareBinding
import com.minezo.box.opener.ui.dialog.ReplaceDialog
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.WelfareViewModel
import com.minezo.box.opener.widget.decoration.DividerOrientation

/**
 * Shows the welfare cards, the unlock progress and a skin reveal, and sends the user's choices
 * through WelfareViewModel.
 */
class WelfareFragment : BaseFragment<WelfareViewModel>(R.layout.fragment_welfare) {
    /**
     * Both animations are lateinit and assigned in initCard, so initCard must run before the
     * observer reaches its status-2 branch; otherwise reading frontAnim throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var frontAnim: Animation
    private lateinit var backAnim: Animation


    private val binding: FragmentWelfareBinding by viewBinding(FragmentWelfareBinding::bind)

    /**
     * Latest response from the observer, kept so the end of the reveal animation can choose
     * between the chosen and unchosen layouts.
     */
    private var mWelfareDetailsResponse: WelfareDetailsResponse? = null

    /**
     * Handle to the running zoom-out animation, held so its own end listener can stop it.
     */
    private var rope: YoYo.YoYoString? = null

    /**
     * Card list from the latest response that carried one; stays null until then, and while null
     * the choose and unlock buttons send nothing.
     */
    private var welfareList: List<WelfareDetailsResponse.ListBean>? = null

    /**
     * Reused buffer of one entry per required ad, cleared and refilled on every response.
     */
    private val welfareUnlockList = ArrayList<String>()

    /**
     * Card id sent by choose, unlock and updateStatus; it is written by card clicks, by the first
     * card of an unchosen response and by the log's punch_card_id.
     */
    private var punchCardId: String = ""

    private val adViewModel: AdViewModel by viewModels()
    /**
     * Holds the latest value posted by adViewModel.userAdLogId.
     */
    private var mUserAdLogId: String = ""

    /**
     * 是否验证成功
     */
    private var isRewardVerify: Boolean = false

    /**
     * Both adapters start empty and are filled only through setList in the observer.
     */
    private val welfareAdapter: WelfareAdapter by lazy { WelfareAdapter(ArrayList()) }

    private val welfareUnlockAdapter: WelfareUnlockAdapter by lazy {
        WelfareUnlockAdapter(ArrayList())
    }

    /**
     * initCard comes first so the animations exist before getList, the last step here, can deliver
     * a response.
     */
    override fun init() {
        initCard()
        ImmersionBar.with(this).run {
            titleBar(binding.bar)
            navigationBarColor(R.color.tabBackground)
            init()
        }


        // Six spans let rows hold either two items of 3 spans or three items of 2 spans.
        val layoutManager = GridLayoutManager(requireContext(), 6, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Worked layout: items 0 and 1 fill the first row (3+3), items 2 to 4 the second
                // (2+2+2), items 5 and 6 the third, and every later item takes 2 spans, so they go
                // three to a row.
                return when (position) {
                    in 0..1 -> {
                        3
                    }
                    in 2..4 -> {
                        2
                    }
                    in 5..6 -> {
                        3
                    }
                    else -> {
                        2
                    }
                }
            }
        }

        binding.rvWelfare.init(layoutManager, welfareAdapter)
        welfareAdapter.setEmptyView(R.layout.layout_empty)
        // A card tap only updates the confirm button and punchCardId; no request is sent until
        // ivChoose is pressed.
        welfareAdapter.setWelfareClick { _, position ->
            welfareList?.let { list ->
                try {
                    // The try block turns an out-of-range position into a logged stack trace
                    // instead of a crash.
                    when (list[position].is_get) {
                        // When is_get is 1, the button is disabled and punchCardId keeps its
                        // previous value, which the disabled button can no longer send.
                        1 -> {
                            binding.ivChoose.isEnabled = false
                            binding.ivChoose.setImageResource(R.mipmap.ic_confirm_collection_no)
                        }
                        else -> {
                            // An empty id is skipped, leaving the previous punchCardId in place.
                            if (list[position].id.isNotEmpty()) {
                                punchCardId = list[position].id
                            }
                            binding.ivChoose.isEnabled = true
                            binding.ivChoose.setImageResource(R.mipmap.ic_confirm_collection)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Four columns with a transparent, zero-width divider, so the unlock cells sit edge to
        // edge.
        binding.rvWelfareUnlock.run {
            grid(4)
            divider {
                setColor(Color.TRANSPARENT)
                setDivider(requireContext().convertDpToPx(0))
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            adapter = welfareUnlockAdapter
        }
        welfareUnlockAdapter.setEmptyView(R.layout.layout_empty)

        mViewModel.getList(this)
    }

    override fun initListener() {
        // The single-change and batch-replace dialogs differ only in placement id and tip; both
        // end in the same mViewModel.change call.
        binding.ivChange.setOnSingleClickListener {
            ReplaceDialog.Builder(requireContext(), "YOUR_REPLACE_PLACEMENT_ID")
                .setAdViewModel(this@WelfareFragment, adViewModel, "YOUR_REPLACE_PLACEMENT_ID")
                .setTip("是否确认更换吗？")
                .setListener(object : ReplaceDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // With the reward placement open, change runs only after the rewarded
                        // video succeeds; with it closed, change runs at once.
                        if (CheckAdUtils.isOpen("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
                            // The same timestamp goes to getUserAdLogId and to every event report
                            // of this viewing, which ties them to one attempt.
                            val time = System.currentTimeMillis()
                            adViewModel.getUserAdLogId(this@WelfareFragment, "YOUR_REWARD_VIDEO_PLACEMENT_ID", time)
                            showLoading()
                            requireContext().getRewardVideoAd(requireActivity(), "YOUR_REWARD_VIDEO_PLACEMENT_ID", object : RewardVideoAdListener {
                                // The reward's success and its failure dismiss the loading
                                // indicator; the other callbacks only report events.
                                override fun onRewardedSuccess() {
                                    dismissLoading()
                                    // 验证成功
                                    mViewModel.change(this@WelfareFragment)
                                }

                                override fun onRewardedFail() {
                                    dismissLoading()
                                    // On failure no change is sent; the failure is only reported
                                    // as an ad event.
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "showAdFail", time)
                                }

                                override fun onRewardedVideoAdPlayEnd() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "videoWatchComplete", time)
                                }

                                override fun onRewardedVideoAdPlayClicked() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "clickAd", time)
                                }

                                override fun onRewardedVideoAdLoaded() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "showAdSuccess", time)
                                }

                                override fun onDownloadFinish() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "downloadApk", time)
                                }
                            })
                        }else {
                            mViewModel.change(this@WelfareFragment)
                        }

                    }
                })
                .show()
        }

        // The id comes from the last card tap or response, not from the list itself; the list is
        // only checked for null.
        binding.ivChoose.setOnSingleClickListener {
            welfareList?.run {
                mViewModel.choose(this@WelfareFragment,punchCardId)
            }
        }

        binding.ivReplace.setOnSingleClickListener {
            ReplaceDialog.Builder(requireContext(), "YOUR_REPLACE_BATCH_PLACEMENT_ID")
                .setAdViewModel(this@WelfareFragment, adViewModel, "YOUR_REPLACE_BATCH_PLACEMENT_ID")
                .setTip("是否确认更换一批？")
                .setListener(object : ReplaceDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // The batch dialog checks the reward-video placement, not its own dialog
                        // placement, before gating change on a video.
                        if (CheckAdUtils.isOpen("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
                            val time = System.currentTimeMillis()
                            adViewModel.getUserAdLogId(this@WelfareFragment, "YOUR_REWARD_VIDEO_PLACEMENT_ID", time)
                            showLoading()
                            requireContext().getRewardVideoAd(requireActivity(), "YOUR_REWARD_VIDEO_PLACEMENT_ID", object : RewardVideoAdListener {
                                override fun onRewardedSuccess() {
                                    dismissLoading()
                                    // 验证成功
                                    mViewModel.change(this@WelfareFragment)
                                }

                                override fun onRewardedFail() {
                                    dismissLoading()
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "showAdFail", time)
                                }

                                override fun onRewardedVideoAdPlayEnd() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "videoWatchComplete", time)
                                }

                                override fun onRewardedVideoAdPlayClicked() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "clickAd", time)
                                }

                                override fun onRewardedVideoAdLoaded() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "showAdSuccess", time)
                                }

                                override fun onDownloadFinish() {
                                    adViewModel.topOnAdEvent(this@WelfareFragment, "downloadApk", time)
                                }
                            })
                        }else {
                            mViewModel.change(this@WelfareFragment)
                        }
                    }
                })
                .show()
        }

        // Unlocking the current card needs a successful rewarded video when the unlock placement
        // is open; otherwise the request is sent directly.
        binding.ivUnlock.setOnSingleClickListener {
            if (CheckAdUtils.isOpen("YOUR_UNLOCK_PLACEMENT_ID")) {

                val time = System.currentTimeMillis()
                adViewModel.getUserAdLogId(this@WelfareFragment, "YOUR_UNLOCK_PLACEMENT_ID", time)
                showLoading()
                requireContext().getRewardVideoAd(requireActivity(), "YOUR_UNLOCK_PLACEMENT_ID", object : RewardVideoAdListener {
                    override fun onRewardedSuccess() {
                        dismissLoading()
                        // 验证成功
                        welfareList?.run {
                            mViewModel.unlock(this@WelfareFragment,punchCardId)
                        }
                    }

                    override fun onRewardedFail() {
                        dismissLoading()
                        adViewModel.topOnAdEvent(this@WelfareFragment, "showAdFail", time)
                    }

                    override fun onRewardedVideoAdPlayEnd() {
                        adViewModel.topOnAdEvent(this@WelfareFragment, "videoWatchComplete", time)
                    }

                    override fun onRewardedVideoAdPlayClicked() {
                        adViewModel.topOnAdEvent(this@WelfareFragment, "clickAd", time)
                    }

                    override fun onRewardedVideoAdLoaded() {
                        adViewModel.topOnAdEvent(this@WelfareFragment, "showAdSuccess", time)
                    }

                    override fun onDownloadFinish() {
                        adViewModel.topOnAdEvent(this@WelfareFragment, "downloadApk", time)
                    }
                })
            }else {
                welfareList?.run {
                    mViewModel.unlock(this@WelfareFragment, punchCardId)
                }
            }
        }
    }


    /**
     * Loads url into this view with a circle crop, showing the default head image on error and
     * cross-fading over 500 ms; it uses the application context, so the request follows the
     * application's lifecycle, not the fragment's.
     */
    private fun ImageView.circleImageUrl(url: String) {
        Glide.with(context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
    }

    /**
     * Builds the reveal chain: frontAnim hides the front face and starts backAnim, and after a
     * pause backAnim starts a zoom-out that closes the overlay and reports the status.
     */
    private fun initCard() {
        val opts = BitmapFactory.Options()
        opts.inSampleSize = 4

        frontAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.back_scale).apply {
            // fillAfter keeps the end pose until clearAnimation, so the face does not snap back
            // before being hidden.
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    // The animation is cleared before the view is hidden, so the retained
                    // transform is dropped rather than carried into the next reveal.
                    binding.frontView.clearAnimation()
                    binding.frontView.visibility = View.INVISIBLE
                    binding.backView.visibility = View.VISIBLE
                    binding.backView.startAnimation(backAnim)
                }
                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }


        backAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.front).apply {
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    // The back face stays on screen for 1000 ms before the zoom-out starts.
                    binding.backView.postDelayed({
                        // Clearing the retained view animation first lets the zoom-out property
                        // animation start from the untransformed view.
                        binding.backView.clearAnimation()

                        rope = YoYo.with(ZoomOutUpAnimator())
                            .duration(1200L)
                            .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                            .interpolate(AccelerateDecelerateInterpolator())
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(p0: Animator) {
                                }

                                override fun onAnimationEnd(p0: Animator) {
                                    // Hiding rlSkin ends the reveal overlay that the status-2
                                    // branch made visible.
                                    binding.rlSkin.visibility = View.GONE
                                    // stop(true) asks YoYo to reset the animated back view so it
                                    // is ready for a later reveal.
                                    rope?.stop(true)

                                    // Reports the revealed card using the id set from
                                    // log.punch_card_id when the status-2 response arrived.
                                    mViewModel.updateStatus(this@WelfareFragment, punchCardId)

                                    // Applies the same chosen or unchosen layout as the observer's
                                    // non-2 branch, but only once the reveal has finished.
                                    mWelfareDetailsResponse?.run {
                                        if (!isIs_choose) {
                                            binding.clUnChoose.visibility = View.VISIBLE
                                            binding.clChoose.visibility = View.GONE
                                            // When nothing is chosen, punchCardId defaults to the
                                            // first card; an empty or null list leaves it
                                            // unchanged.
                                            list?.firstOrNull()?.let { card ->
                                                punchCardId = card.id
                                            }
                                        } else {
                                            binding.tvSkinName.text = log.skin_name
                                            binding.ivHeadImg.circleImageUrl(log.skin_show_map)
                                            punchCardId = log.punch_card_id
                                            binding.clUnChoose.visibility = View.GONE
                                            binding.clChoose.visibility = View.VISIBLE
                                        }
                                    }
                                }

                                override fun onAnimationCancel(p0: Animator) {}

                                override fun onAnimationRepeat(p0: Animator) {}

                            })
                            .playOn(binding.backView)


                    }, 1000L)
                }
                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Observers use the fragment as lifecycle owner, so updates are delivered only while the
        // fragment is at least started.
        adViewModel.userAdLogId.observe(this){
            mUserAdLogId = it
        }
        mViewModel.welfareDetailsResponseLiveData.observe(this) {
            mWelfareDetailsResponse = it
            // Each entry becomes "恭喜: nickname 获得 show_name" followed by two spaces, and all
            // entries are joined into one string; for example, two logs give two greetings in a
            // row.
            if (it.all_log.isNotEmpty()){
                val stringBuffer = StringBuffer()
                val textViewList = ArrayList<String>()
                for (allLog in it.all_log) {
                    stringBuffer.append("恭喜: ${allLog.nickname} 获得 ${allLog.show_name}  ")
                    textViewList.add("恭喜: ${allLog.nickname} 获得 ${allLog.show_name}")
                }
                // Both marquee views get the same text, and an empty all_log clears both.
                binding.tvMarquee.setText(stringBuffer.toString())
                binding.tvMarqueeAgain.setText(stringBuffer.toString())
            }else {
                binding.tvMarquee.setText("")
                binding.tvMarqueeAgain.setText("")
            }

            when (it.log.status) {
                // Status 2 starts the reveal: the skin image loads into the hidden back face, the
                // overlay and front face show, and frontAnim begins the chain in initCard.
                2 -> {
                    // Also when the tab opens on a card completed earlier, updateStatus needs its id.
                    punchCardId = it.log.punch_card_id
                    Glide.with(this)
                        .load(it.log.skin_show_map)
                        .into(binding.backView)
                    binding.rlSkin.visibility = View.VISIBLE
                    binding.frontView.visibility = View.VISIBLE
                    binding.backView.visibility = View.INVISIBLE
                    binding.frontView.startAnimation(frontAnim)
                }
                else -> {
                    // For any other status, the panel follows isIs_choose at once, without
                    // animation.
                    if (!it.isIs_choose) {
                        binding.clUnChoose.visibility = View.VISIBLE
                        binding.clChoose.visibility = View.GONE
                        it.list?.firstOrNull()?.let { card ->
                            punchCardId = card.id
                        }
                    } else {
                        binding.tvSkinName.text = it.log.skin_name
                        binding.ivHeadImg.circleImageUrl(it.log.skin_show_map)
                        punchCardId = it.log.punch_card_id
                        binding.clUnChoose.visibility = View.GONE
                        binding.clChoose.visibility = View.VISIBLE
                    }
                }
            }
            // Remaining ads are shown as ad_amount minus finish_number; for example, 5 and 2
            // display "3".
            binding.tvNeedNumber.text = (it.log.ad_amount - it.log.finish_number).toString()
            welfareUnlockList.clear()
            // Each required ad gets one cell; with ad_amount 5, the list becomes "0" through "4".
            if (it.log.ad_amount > 0) {
                repeat(it.log.ad_amount) { index ->
                    welfareUnlockList.add("$index")
                }
            }
            // The finished count is handed to the unlock adapter before the new cell list is set;
            // with finish_number 2, position 2 is passed.
            welfareUnlockAdapter.setPosition(it.log.finish_number)
            welfareUnlockAdapter.setList(welfareUnlockList)

            // A response without a list leaves the previous welfareList and card grid as they are.
            it.list?.let { list ->
                welfareList = list
                // Selection resets to the first card on every refresh, and the confirm button
                // follows that card's is_get; an empty list leaves nothing to take.
                welfareAdapter.position = 0
                // A missing first card is treated like is_get 1, so an empty list disables the
                // confirm button.
                when (list.firstOrNull()?.is_get ?: 1) {
                    1 -> {
                        binding.ivChoose.isEnabled = false
                        binding.ivChoose.setImageResource(R.mipmap.ic_confirm_collection_no)
                    }
                    else -> {
                        binding.ivChoose.isEnabled = true
                        binding.ivChoose.setImageResource(R.mipmap.ic_confirm_collection)
                    }
                }
                welfareAdapter.setList(list)
            }
        }
    }
}
