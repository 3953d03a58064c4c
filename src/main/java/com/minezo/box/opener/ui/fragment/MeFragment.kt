package com.minezo.box.opener.ui.fragment

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseFragment
import com.minezo.box.opener.core.extension.rewardVideoGate
import com.minezo.box.opener.core.extension.toStartActivity
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.viewBinding
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.data.model.SignInResponse
import com.minezo.box.opener.databinding.FragmentMeBinding
import com.minezo.box.opener.ui.activity.CollectionCardActivity
import com.minezo.box.opener.ui.activity.ExchangeRecordActivity
import com.minezo.box.opener.ui.activity.FeedbackActivity
import com.minezo.box.opener.ui.activity.InviteFriendsActivity
import com.minezo.box.opener.ui.activity.MySkinActivity
import com.minezo.box.opener.ui.activity.NinePalaceActivity
import com.minezo.box.opener.ui.activity.SystemSettingsActivity
import com.minezo.box.opener.ui.activity.UserInfoActivity
import com.minezo.box.opener.ui.dialog.CheckInEveryWeekDialog
import com.minezo.box.opener.ui.dialog.GetCoinsDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.MeViewModel

//我的
class MeFragment : BaseFragment<MeViewModel>(R.layout.fragment_me) {

    private val binding: FragmentMeBinding by viewBinding(FragmentMeBinding::bind)

    private val adViewModel: AdViewModel by viewModels()

    private lateinit var frontAnim: Animation
    private lateinit var backAnim: Animation

    override fun init() {
        ImmersionBar.with(this).run {
            titleBar(binding.bar)
            navigationBarColor(R.color.tabBackground)
            init()
        }
        initCard()
        showUserInfo(CacheUtil.getUserInfo())
    }

    override fun onResume() {
        super.onResume()
        // Picks up a nickname edited in UserInfoActivity, which writes the cache, then the server's
        // coins (changed on other screens: nine-palace prizes, collection-card tasks).
        showUserInfo(CacheUtil.getUserInfo())
        mViewModel.getUserInfo(this)
    }

    private fun showUserInfo(user: LoginResponse?) {
        user ?: return
        Glide.with(this).load(user.avatar).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default).into(binding.ivHeadImg)
        binding.tvMeName.text = if (user.nickname.isNullOrEmpty()) "游客" else user.nickname
        binding.tvMeId.text = "ID：${user.user_id}"
        binding.tvGold.text = user.coins
        user.coinTask?.let {
            binding.tvCooling.text = "今日已观看${it.watch_number}次"
            binding.tvSudokuTip.text = "剩余${it.sudoku_number}次"
            binding.tvCollectCardTip.text = "集卡领${it.collect_card_coin}金币"
        }
    }

    override fun initListener() {
        binding.ivHeadImg.setOnSingleClickListener { requireContext().toStartActivity(UserInfoActivity::class.java) }
        binding.tvMeName.setOnSingleClickListener { requireContext().toStartActivity(UserInfoActivity::class.java) }
        binding.ivSignIn.setOnSingleClickListener { mViewModel.signInList(this) }
        // The punch-card welfare tab is MainActivity's to show.
        binding.ivToSignIn.setOnSingleClickListener { eventViewModel.checkInBenefitsEvent.value = "" }
        binding.ivWatchVideo.setOnSingleClickListener { watchVideo() }
        binding.rlWatchVideo.setOnSingleClickListener { watchVideo() }
        binding.ivShare.setOnSingleClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.collection_card_share_text)), null))
            mViewModel.doCoinTask(this, "2")
        }
        binding.ivCollectCard.setOnSingleClickListener { requireContext().toStartActivity(CollectionCardActivity::class.java) }
        binding.ivSudoku.setOnSingleClickListener { requireContext().toStartActivity(NinePalaceActivity::class.java) }
        binding.rlMySkin.setOnSingleClickListener { requireContext().toStartActivity(MySkinActivity::class.java) }
        binding.llExchangeRecord.setOnSingleClickListener { requireContext().toStartActivity(ExchangeRecordActivity::class.java) }
        binding.llFeedback.setOnSingleClickListener { requireContext().toStartActivity(FeedbackActivity::class.java) }
        binding.llInviteFriends.setOnSingleClickListener { requireContext().toStartActivity(InviteFriendsActivity::class.java) }
        binding.llSystem.setOnSingleClickListener { requireContext().toStartActivity(SystemSettingsActivity::class.java) }
    }

    private fun watchVideo() = rewardVideo("YOUR_REWARD_VIDEO_PLACEMENT_ID") { mViewModel.doCoinTask(this, "1") }

    /** RV(place): the action runs after the reward, or at once when the place is closed. */
    private fun rewardVideo(place: String, action: () -> Unit) =
        (requireActivity() as AppCompatActivity).rewardVideoGate(this, adViewModel, place, action)

    /** The sign-in prize card flips from its front to the prize, stays 1 s, then the overlay closes. */
    private fun initCard() {
        frontAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.back_scale).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    binding.frontView.clearAnimation()
                    binding.frontView.visibility = View.INVISIBLE
                    binding.backView.visibility = View.VISIBLE
                    binding.backView.startAnimation(backAnim)
                }
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
        backAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.front).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    binding.backView.postDelayed({
                        binding.backView.clearAnimation()
                        binding.rlSkin.visibility = View.GONE
                    }, 1000L)
                }
                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
    }

    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner) { showUserInfo(it) }
        eventViewModel.quitEvent.observeInFragment(this) { mViewModel.getUserInfo(this) }
        eventViewModel.logoutEvent.observeInFragment(this) { mViewModel.getUserInfo(this) }
        mViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            showUserInfo(CacheUtil.getUserInfo())
        }
        mViewModel.signInResponseListLiveData.observe(viewLifecycleOwner) {
            mViewModel.getUserInfo(this, it)
        }
        mViewModel.signInResponseAgainListLiveData.observe(viewLifecycleOwner) {
            CheckInEveryWeekDialog.Builder(requireContext())
                .setSignInList(it)
                .setAdViewModel(this, adViewModel)
                .setListener(object : CheckInEveryWeekDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?, signInResponse: SignInResponse) {
                        rewardVideo("YOUR_SIGN_IN_AD_PLACEMENT_ID") { mViewModel.signIn(this@MeFragment, signInResponse) }
                    }
                })
                .show()
        }
        mViewModel.signInLiveData.observe(viewLifecycleOwner) {
            eventViewModel.refreshCoinsEvent.value = ""
            mViewModel.getUserInfo(this)
            Glide.with(this).load(it.master_img).into(binding.backView)
            binding.rlSkin.visibility = View.VISIBLE
            binding.frontView.visibility = View.VISIBLE
            binding.backView.visibility = View.INVISIBLE
            binding.frontView.startAnimation(frontAnim)
        }
        mViewModel.doCoinTaskResponseLiveData.observe(viewLifecycleOwner) {
            eventViewModel.refreshCoinsEvent.value = ""
            GetCoinsDialog.Builder(requireContext(), "YOUR_COINS_DIALOG_SCENARIO_ID")
                .setAdViewModel(this, adViewModel, "YOUR_COINS_DIALOG_SCENARIO_ID")
                .setTip("获得" + it.get_coin_number + "枚金币")
                .setListener(object : GetCoinsDialog.OnListener {
                    // Confirm takes the user to spend the coins on the open-the-box tab.
                    override fun onConfirm(dialog: BaseDialog?) {
                        eventViewModel.openBoxEvent.value = ""
                    }
                })
                .show()
        }
    }
}
