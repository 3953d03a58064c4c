/*
 * Runs the box-opening screen: a ViewPager2 of category pages, arrow buttons, paid and free draw
 * buttons, and a card-reveal overlay. init wires the pager and the reveal animations, then fires
 * the coin-settings, category-list and update requests through mViewModel. createObserver turns
 * each LiveData result into view changes or the next request. The update result starts a chain
 * through newcomer rewards, sign-in and guides. blindBoxList and changePosition together name the
 * current category, and every click handler and several observers index into them.
 */
package com.minezo.box.opener.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.minezo.box.opener.BuildConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.AutoPollAdapter
import com.minezo.box.opener.adapter.MarqueeAdapter
import com.minezo.box.opener.adapter.StatePagerFragmentAdapter
import com.minezo.box.opener.anim.ZoomOutUpAnimator
import com.minezo.box.opener.base.BaseFragment
import com.minezo.box.opener.component.FirstComponent
import com.minezo.box.opener.component.SecondComponent
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.viewBinding
import com.minezo.box.opener.data.model.BlindBoxResponse
import com.minezo.box.opener.data.model.CoinsAndSettingResponse
import com.minezo.box.opener.data.model.SignInResponse
import com.minezo.box.opener.data.model.UpdateResponse
import com.minezo.box.opener.databinding.FragmentOpenTheBoxBinding
import com.minezo.box.opener.ui.activity.CollectionCardActivity
import com.minezo.box.opener.ui.activity.IllustratedBookActivity
import com.minezo.box.opener.ui.activity.NinePalaceActivity
import com.minezo.box.opener.ui.dialog.CheckInEveryWeekDialog
import com.minezo.box.opener.ui.dialog.NewcomerWelfareDialog
import com.minezo.box.opener.ui.dialog.ResetBlindBoxDialog
import com.minezo.box.opener.ui.dialog.UpdateDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.util.Logger
import com.minezo.box.opener.util.PermissionSettingPage
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.NewcomerWelfareViewModel
import com.minezo.box.opener.viewModel.OpenTheBoxViewModel
import com.minezo.box.opener.widget.guideView.GuideBuilder
import java.util.ArrayList

/**
 * The type argument fixes mViewModel as an OpenTheBoxViewModel, which carries the box, coin,
 * sign-in and update requests used below.
 */
class OpenTheBoxFragment :
    BaseFragment<OpenTheBoxViewModel>(R.layout.fragment_open_the_box) {

    val binding: FragmentOpenTheBoxBinding by viewBinding(OpenTheBoxFragmentBinder)

    /**
     * Both extra view models come from the same store producer and are created lazily; the
     * addLoadingObserve calls in init touch them, so they exist from then on.
     */
    val newcomerWelfareViewModel: NewcomerWelfareViewModel by createViewModelLazy(NewcomerWelfareViewModel::class, OpenTheBoxViewModelStoreProducer(OpenTheBoxFragmentProducer(this)))
    val adViewModel: AdViewModel by createViewModelLazy(AdViewModel::class, OpenTheBoxViewModelStoreProducer(OpenTheBoxFragmentProducer(this)))

    /**
     * Assigned in init; the getBlindBoxListLiveData, obbLiveData and resetLiveData observers all
     * touch it, so init must run before any of them delivers.
     */
    private lateinit var adapter: StatePagerFragmentAdapter

    /**
     * Index of the selected category in blindBoxList. onPageSelected and the arrow handlers keep
     * it equal to the pager's current item, and it is used as a list index without a bounds check,
     * so it must stay within 0..size-1.
     */
    var changePosition: Int = 0

    var isSignIn: Boolean = false

    /**
     * Both are built once in initCard and reused for every reveal: frontAnim plays on frontView,
     * and its end starts backAnim on backView.
     */
    private lateinit var frontAnim: Animation
    private lateinit var backAnim: Animation

    private val marqueeAdapter: MarqueeAdapter by lazy(OpenTheBoxMarqueeAdapterProvider)

    private var cardArray: ArrayList<ImageView> = ArrayList()

    /**
     * Null until the first non-empty category list arrives; each handler that needs a category id
     * checks it with ?.let or an early return before indexing.
     */
    var blindBoxList: List<BlindBoxResponse>? = null

    var mSignInResponse: SignInResponse? = null
    /**
     * Last coin settings received. userInfoLiveData compares a fresh balance against its per-draw
     * cost and does nothing until this is set.
     */
    private var mCoinsAndSettingResponse: CoinsAndSettingResponse? = null

    /**
     * Handle of the zoom-out animation last started on backView; each reveal replaces it.
     */
    var rope: YoYo.YoYoString? = null

    /**
     * The pager gets its adapter and page callback before the list request goes out, and initCard
     * sets up the animations before any reveal result can start frontAnim.
     */
    override fun init() {
        // titleBar pads the bar view below the status bar, navigationBarColor tints the navigation
        // bar, and init() applies both.
        ImmersionBar.with(this).apply {
            titleBar(binding.bar)
            navigationBarColor(R.color.tabBackground)
        }.init()

        initLuckyDrawCategoryTextType()
        addLoadingObserve(adViewModel)
        // Built on childFragmentManager and this fragment's lifecycle, so the category pages
        // belong to this fragment.
        adapter = StatePagerFragmentAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Fires on swipes and also when the arrow handlers set currentItem, so this one place
            // keeps the title, the content request and the arrow alpha in step with the page.
            override fun onPageSelected(position: Int) {
                changePosition = position
                blindBoxList?.let {
                    binding.tvLuckyDrawCategory.text = it[changePosition].name
                    mViewModel.getBlindBoxContent(
                        this@OpenTheBoxFragment,
                        it[changePosition].id.toString()
                    )
                    // With 3 categories, position 2 dims the right arrow, 0 dims the left, and 1
                    // lights both. With a single category, position 0 takes the first branch, so
                    // only the right arrow dims.
                    if (changePosition >= it.size - 1) {
                        binding.ivLeft.alpha = 1f
                        binding.ivRight.alpha = 0.5f
                    } else if (changePosition == 0) {
                        binding.ivRight.alpha = 1f
                        binding.ivLeft.alpha = 0.5f
                    } else {
                        binding.ivRight.alpha = 1f
                        binding.ivLeft.alpha = 1f
                    }

                }

            }
        })

        initCard()

        // Three requests start here. The coin settings drive button visibility and the cooldown,
        // the list fills the pager, and the update result starts the newcomer, sign-in or guide
        // chain.
        mViewModel.coinsAndSetting(this)
        mViewModel.getBlindBoxList(this)

        addLoadingObserve(newcomerWelfareViewModel)

        mViewModel.update(this)



    }

    /**
     * Chains the reveal. frontAnim ends by hiding frontView, showing backView and starting
     * backAnim. backAnim ends by waiting 1 s, then flying backView out with a 1200 ms zoom-out.
     */
    private fun initCard() {
        val options = BitmapFactory.Options()
        options.inSampleSize = 4

        frontAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.back_scale)
        frontAnim.fillAfter = true  // 动画结束时停在结束位置上
        frontAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {

                binding.frontView.clearAnimation()  // 移除卡牌遮罩动画
                // frontView is hidden and backView shown before backAnim starts, so the image
                // Glide loaded into backView appears in place of the front.
                binding.frontView.visibility = View.INVISIBLE
                binding.backView.visibility = View.VISIBLE
                binding.backView.startAnimation(backAnim)  // 启动画牌背面缩小动画

            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })

        backAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.front)
        backAnim.fillAfter = true  // 动画结束时停在结束位置上
        backAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {

                // postDelayed runs the block on the main thread 1000 ms later and holds the
                // revealed card still before it zooms away; clearAnimation drops the fillAfter
                // state backAnim left behind.
                binding.backView.postDelayed({
                    binding.backView.clearAnimation()  // 移除卡牌动画
                    // The listener receives the fragment so it can act when the zoom ends; the
                    // returned handle is kept in rope.
                    rope = YoYo.with(ZoomOutUpAnimator())
                        .duration(1200)
                        .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                        .interpolate(AccelerateDecelerateInterpolator())
                        .withListener(RopeAnimatorListener(this@OpenTheBoxFragment))
                        .playOn(binding.backView)

                }, 1000)


            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

        })
    }

    /**
     * 修改字体
     */
    private fun initLuckyDrawCategoryTextType() {
        // Loaded from the app's assets on every init; createFromAsset throws if the asset cannot
        // be read.
        val typeface = Typeface.createFromAsset(
            requireContext().assets,
            "font/reeji.ttf"
        )
        binding.tvLuckyDrawCategory.typeface = typeface
    }

    override fun initListener() {
        binding.llCoin.setOnSingleClickListener {
            // Only posts to goldEvent in the shared event view model; whatever observes that event
            // reacts, and nothing on this screen changes.
            eventViewModel.goldEvent.value = ""
        }

        //页首
        binding.ivLeft.setOnSingleClickListener {
            if (blindBoxList == null) return@setOnSingleClickListener
            // At index 0 the click is ignored, so changePosition never goes negative. Setting
            // currentItem then triggers onPageSelected, which reloads the content.
            if (changePosition == 0) return@setOnSingleClickListener
            changePosition -= 1
            Logger.d("坐标左",changePosition.toString())
            binding.viewPager.currentItem = changePosition
        }
        //页尾
        binding.ivRight.setOnSingleClickListener {
            if (blindBoxList == null) return@setOnSingleClickListener
            // The !! is reached only after the null check above. At the last index the click is
            // ignored, so the index never passes size-1.
            if (changePosition >= blindBoxList!!.size - 1) return@setOnSingleClickListener
            changePosition += 1
            Logger.d("坐标右",changePosition.toString())
            binding.viewPager.currentItem = changePosition
        }
        //重置
        binding.ivReset.setOnSingleClickListener {
            // The same id string goes to the builder and to setAdViewModel. ResetListener receives
            // the fragment so it can act on the dialog's outcome.
            ResetBlindBoxDialog.Builder(requireContext(), "YOUR_RESET_BLIND_BOX_PLACEMENT_ID")
                .setTip("是否重新更换?")
                .setAdViewModel(this, adViewModel, "YOUR_RESET_BLIND_BOX_PLACEMENT_ID")
                .setListener(ResetListener(this))
                .show()
        }

        //卡牌集合
        binding.llCollectionCard.setOnSingleClickListener{
            startActivity(Intent(requireContext(), CollectionCardActivity::class.java))
        }

        //九宫格
        binding.llNinePalace.setOnSingleClickListener{
            startActivity(Intent(requireContext(), NinePalaceActivity::class.java))
        }

        //图鉴
        binding.llIllustratedBook.setOnSingleClickListener {
            // Sends the selected category's id as the string extra blindBoxId; nothing opens
            // before the list has loaded.
            blindBoxList?.let {
                startActivity(Intent(requireContext(), IllustratedBookActivity::class.java).apply {
                    putExtra("blindBoxId", it[changePosition].id.toString())
                })
            }

        }

        // 抽“盲盒”
        binding.rlOpenBox.setOnSingleClickListener {
            blindBoxList?.let {
                // The paid button passes "1" and the free path in adLiveData passes "2".
                // obbLiveData later refreshes coin settings when the result's type is "1" and
                // starts the cooldown timer otherwise.
                mViewModel.obb(
                    this@OpenTheBoxFragment,
                    it[changePosition].id.toString(), "1"
                )
            }

        }

        //抽“免费盲盒”
        binding.rlFreeOpenBox.setOnSingleClickListener {
            blindBoxList?.let {
                // Only asks whether a free draw is allowed. The answer arrives on adLiveData,
                // which chooses between a toast, a reset dialog, a rewarded ad or a direct draw.
                adViewModel.isCanFreeObb(this@OpenTheBoxFragment, it[changePosition].id.toString())
            }
        }
    }

    fun showFirstGuide() {
        // Shown only while the lottery area is visible. post defers the guide until after layout,
        // so the target view has its size and position when the guide measures it.
        if (binding.llLotteryArea.visibility == View.VISIBLE) {
            binding.llLotteryArea.post {
                // 添加圆圈遮罩。
                GuideBuilder().apply {
                    setTargetView(binding.llLotteryArea)
                    setAlpha(150)
                    setHighTargetCorner(0) // 设置镂空区域的角度。
                    setHighTargetPadding(2) // 设置Padding。

                    // 设置添加遮罩区域监听。
                    setOnVisibilityChangedListener(FirstGuideVisibilityListener(this@OpenTheBoxFragment))

                    // 设置引导页。
                    addComponent(FirstComponent())
                }.createGuide().show(requireActivity()) // 添加到指定的界面，返回Guide。
            }
        }
    }

    /**
     * On dismissal it marks the second guide as seen and sets newcomer to 2 on the cached user.
     * Next time, the update observer skips both the newcomer branch and this guide.
     */
    fun showSecondGuide() {
        if (binding.rlOpenBox.visibility == View.VISIBLE) {
            binding.rlOpenBox.post {

                GuideBuilder().apply {
                    setTargetView(binding.rlOpenBox)
                    setAlpha(150)
                    setHighTargetCorner(0)
                    setHighTargetPadding(2)
                    // 设置添加遮罩区域监听。
                    setOnVisibilityChangedListener(object :
                        GuideBuilder.OnVisibilityChangedListener {
                        override fun onShown() {
                        }

                        override fun onDismiss() {
                            CacheUtil.setSecondGuide(true)
                            val userInfo = CacheUtil.getUserInfo()
                            userInfo?.newcomer = 2
                            CacheUtil.setUserInfo(userInfo)
                        }
                    })
                    // 设置引导页。
                    addComponent(SecondComponent())
                }.createGuide().show(requireActivity())
            }
        }
    }

    /**
     * The single free-draw cooldown timer: intCooling replaces it, obbLiveData starts it, and
     * onDestroy cancels it.
     */
    private var coolingTimer: CountDownTimer? = null
    /**
     * Builds the countdown without starting it; it runs only when a non-"1" draw result calls
     * start. The default is 60 s, and times 30 gives a 30 000 ms timer ticking every 1000 ms.
     */
    private fun intCooling(coolingTime: Long = 60) {
        // A countdown that is showing runs on; any earlier timer is cancelled otherwise, so two
        // countdowns never write to the same button.
        if (binding.tvFreeCooling.visibility == View.VISIBLE) return
        coolingTimer?.cancel()
        coolingTimer = object : CountDownTimer(coolingTime * 1000, 1000) {
            // mm is the milliseconds left, shown as whole seconds by integer division: 29 400
            // becomes "29S". Every tick disables the button again and shows the label, so the
            // button stays locked for the whole run.
            override fun onTick(mm: Long) {
                binding.rlFreeOpenBox.post {
                    binding.rlFreeOpenBox.setBackgroundResource(R.mipmap.ic_free_blind_cooling_box)
                    binding.rlFreeOpenBox.isEnabled = false
                    binding.tvFreeCooling.visibility = View.VISIBLE
                    binding.tvFreeCooling.text = "${mm / 1000}S"
                }

            }

            // Restores the free button and hides the label. Once the label is hidden, the
            // visibility check lets the next intCooling call replace this timer.
            override fun onFinish() {
                binding.rlFreeOpenBox.post {
                    binding.rlFreeOpenBox.setBackgroundResource(R.mipmap.ic_free_blind_box)
                    binding.rlFreeOpenBox.isEnabled = true
                    binding.tvFreeCooling.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Every observer here uses the fragment as its lifecycle owner, so results are delivered on
     * the main thread. Several observers issue the next request themselves, forming the chains
     * described at each one.
     */
    override fun createObserver() {
        super.createObserver()

        // Result of isCanFreeObb. Code 402 shows the message as a toast, code 401 offers a reset
        // dialog with a fixed tip, and any other code goes on to the free draw.
        adViewModel.adLiveData.observe(this) {
            if (it.code == 402) {
                requireContext().makeShortToast(it.message)
                return@observe
            }

            if (it.code == 401) {
                ResetBlindBoxDialog.Builder(requireContext(), "YOUR_RESET_EMPTY_BLIND_BOX_PLACEMENT_ID")
                    .setAdViewModel(this, adViewModel, "YOUR_RESET_EMPTY_BLIND_BOX_PLACEMENT_ID")
                    .setTip("您的盲盒已抽光,\n请重置获得新的盲盒")
                    .setListener(RetryResetListener(this))
                    .show()

                return@observe
            }

            // When this ad id is open, the current time in ms becomes a token. It is sent with
            // getUserAdLogId and also given to AdRewardListener, so both share the value.
            // Otherwise the draw goes straight to obb with "2".
            if (CheckAdUtils.isOpen("YOUR_FREE_OPEN_BOX_PLACEMENT_ID")) {
                val adUserToken = System.currentTimeMillis()
                adViewModel.getUserAdLogId(this, "YOUR_FREE_OPEN_BOX_PLACEMENT_ID", adUserToken)
                showLoading()
                getRewardVideoAd(
                    requireContext(),
                    requireActivity(),
                    "YOUR_FREE_OPEN_BOX_PLACEMENT_ID",
                    AdRewardListener(this, adUserToken)
                )
            } else {
                blindBoxList?.let {
                    mViewModel.obb(
                        this,
                        it[changePosition].id.toString(), "2"
                    )
                }
            }

        }

        adViewModel.userAdLogId.observe(this) {
            // Each id delivered replaces the previous one; the field stays empty until the first
            // delivery.
            mUserAdLogId = it
        }

        mViewModel.signInResponseListLiveData.observe(this) {
            if (it == null) return@observe
            // A non-null sign-in list is passed along with the user info request rather than shown
            // here.
            mViewModel.getUserInfo(this, it)

        }

        mViewModel.signInResponseAgainListLiveData.observe(this) {
            // Skipped for the three listed flavors and when no system config is cached. The weekly
            // check-in dialog opens once for each config entry whose value is "8" and status is
            // "1", so two such entries open it twice.
            if (BuildConfig.FLAVOR == "huawei" || BuildConfig.FLAVOR == "oppoTest" || BuildConfig.FLAVOR == "huaweiTest") return@observe

            val configResponse = CacheUtil.getSystemConfig()
            if (configResponse == null)
                return@observe
            else {
                configResponse.plate_show_setting.forEach { bean ->
                    if (bean.value == "8" && bean.status == "1") {
                        CheckInEveryWeekDialog.Builder(requireContext())
                            .setSignInList(it)
                            .setAdViewModel(this@OpenTheBoxFragment, adViewModel)
                            .setListener(CheckInListener(this))
                            .show()
                    }
                }
            }
        }
        eventViewModel.refreshCoinsEvent.observeInFragment(this) {
            // Each refresh event only re-requests user info; the coin label and paid-button state
            // update when userInfoLiveData delivers.
            mViewModel.getUserInfo(this)
        }

        // Updates the coin label, then enables the paid draw only when the balance is at least the
        // per-draw cost from the last coin settings. A balance of 50 against a cost of 100
        // disables it and shows the no-box image. If the comparison throws, the button falls back
        // to enabled.
        mViewModel.userInfoLiveData.observe(this) { loginResponse ->
            binding.tvCoin.text = getString(R.string.gold_text, loginResponse.coins)

            mCoinsAndSettingResponse?.let {
                try {
                    if (loginResponse.coins.toLong() < it.coin_obb_setting.coin.toLong()) {
                        binding.rlOpenBox.isEnabled = false
                        binding.rlOpenBox.setBackgroundResource(R.mipmap.ic_no_blind_box)
                    } else {
                        binding.rlOpenBox.isEnabled = true
                        binding.rlOpenBox.setBackgroundResource(R.mipmap.ic_blind_box)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.rlOpenBox.isEnabled = true
                    binding.rlOpenBox.setBackgroundResource(R.mipmap.ic_blind_box)
                }

            }
        }

        mViewModel.obbFailLiveData.observe(this) {

            // The failure text becomes the dialog tip, and the dialog offers a reset;
            // ObbFailResetListener receives the fragment to act on the outcome.
            ResetBlindBoxDialog.Builder(requireContext(), "YOUR_RESET_EMPTY_BLIND_BOX_PLACEMENT_ID")
                .setAdViewModel(this, adViewModel, "YOUR_RESET_EMPTY_BLIND_BOX_PLACEMENT_ID")
                .setTip(it)
                .setListener(ObbFailResetListener(this))
                .show()

        }

        // Handles a finished draw. It disables the scroll view, refreshes coin settings or starts
        // the cooldown, resets the current page and reloads its content, then plays the reveal
        // with the won image.
        mViewModel.obbLiveData.observe(this) {
            if (it == null) return@observe
            binding.nestedScrollView.isEnabled = false

            // 相关数据更新刷新。
            if (it.type == "1") {
                mViewModel.coinsAndSetting(this)
            } else {
                coolingTimer?.start()
            }


            try {
                (adapter.createFragment(changePosition) as LotteryAreaFragment).reset()
                blindBoxList?.let { list ->
                    mViewModel.getBlindBoxContent(
                        this@OpenTheBoxFragment,
                        list[changePosition].id.toString()
                    )
                }

            } catch (e: Exception) {

            }

            // Glide fills backView while frontView animates; backView stays INVISIBLE until
            // frontAnim ends, so the image is in place when the back side appears.
            Glide.with(requireContext()).load(it.skin_master_map).into(binding.backView)
            cardArray.clear()
            cardArray.add(binding.frontView)
            cardArray.add(binding.backView)
            binding.rlSkin.visibility = View.VISIBLE
            binding.frontView.visibility = View.VISIBLE
            binding.backView.visibility = View.INVISIBLE
            binding.frontView.startAnimation(frontAnim)
        }


        mViewModel.signInLiveData.observe(this) {

            // Plays the same reveal sequence as a draw, showing the sign-in reward image instead.
            Glide.with(requireContext()).load(it.master_img).into(binding.backView)
            cardArray.clear()
            cardArray.add(binding.frontView)
            cardArray.add(binding.backView)
            binding.rlSkin.visibility = View.VISIBLE
            binding.frontView.visibility = View.VISIBLE
            binding.backView.visibility = View.INVISIBLE
            binding.frontView.startAnimation(frontAnim)
        }


        // Visibility follows the cached system config entries "1" to "4"; any other value is
        // ignored. Entry "2" shows the paid button only when its status is "1" and this response's
        // coin_obb_setting.isIs_show is true. With no cached config, visibility is left unchanged.
        mViewModel.coinsAndSettingLiveData.observe(this) {
            val response = CacheUtil.getSystemConfig()
            response?.let { config ->
                config.plate_show_setting.forEach { bean ->
                    when (bean.value) {
                        "1" -> if (bean.status == "1") {
                            binding.llCoin.visibility = View.VISIBLE
                        } else {
                            binding.llCoin.visibility = View.GONE
                        }

                        "2" -> if (bean.status == "1") {
                            binding.rlOpenBox.visibility =
                                if (it.coin_obb_setting.isIs_show) View.VISIBLE else View.GONE
                        } else {
                            binding.rlOpenBox.visibility = View.GONE
                        }

                        "3" -> if (bean.status == "1") {
                            binding.clNinePalace.visibility = View.VISIBLE
                        } else {
                            binding.clNinePalace.visibility = View.GONE
                        }

                        "4" -> if (bean.status == "1") {
                            binding.clCollectionCard.visibility = View.VISIBLE
                        } else {
                            binding.clCollectionCard.visibility = View.GONE
                        }
                    }
                }

            }


            // Saved before the enable check, so later userInfo updates compare balances against
            // this same per-draw cost.
            mCoinsAndSettingResponse = it

            try {
                if (it.coins.toLong() < it.coin_obb_setting.coin.toLong()) {
                    binding.rlOpenBox.isEnabled = false
                    binding.rlOpenBox.setBackgroundResource(R.mipmap.ic_no_blind_box)
                } else {
                    binding.rlOpenBox.isEnabled = true
                    binding.rlOpenBox.setBackgroundResource(R.mipmap.ic_blind_box)
                }
            } catch (e: Exception) {
                binding.rlOpenBox.isEnabled = true
                binding.rlOpenBox.setBackgroundResource(R.mipmap.ic_blind_box)
            }
            // free_obb_setting.times becomes the cooldown length in seconds. intCooling returns
            // early while a countdown is on screen.
            intCooling(it.free_obb_setting.times.toLong())
            binding.tvCoin.text = getString(R.string.gold_text, it.coins)
            binding.tvGoldNum.text =
                getString(R.string.each_time_you_consume_gold_coins, it.coin_obb_setting.coin)

            binding.rlFreeOpenBox.visibility =
                if (it.free_obb_setting.isIs_show) View.VISIBLE else View.GONE
        }

        mViewModel.getBlindBoxListLiveData.observe(this) {
            // An empty list is ignored and any earlier list stays. Content for the current index
            // is requested before the pages are rebuilt, with one LotteryAreaFragment per
            // category.
            if (it.isEmpty()) return@observe
            blindBoxList = it

            mViewModel.getBlindBoxContent(this@OpenTheBoxFragment, it[changePosition].id.toString())

            adapter.clear()
            it.forEach {
                adapter.add(LotteryAreaFragment.newInstance(it.id, it.name))
            }

            // Reassigning the adapter makes the pager rebuild its pages. The list is non-empty
            // here, so the limit equals the page count and is at least 1, which keeps every page
            // alive once created.
            binding.viewPager.adapter = adapter
            binding.viewPager.offscreenPageLimit = adapter.itemCount
        }

        mViewModel.resetLiveData.observe(this) {
            // Resets the current page and reloads its content the same way a finished draw does;
            // any exception skips both steps.
            try {
                (adapter.createFragment(changePosition) as LotteryAreaFragment).reset()

                blindBoxList?.let { list ->
                    mViewModel.getBlindBoxContent(
                        this@OpenTheBoxFragment,
                        list[changePosition].id.toString()
                    )
                }

            } catch (e: Exception) {
            }
        }


        mViewModel.blindBoxContentLiveData.observe(this) {

            // Serialises the content to JSON only for the log line.
            val gson = Gson()
            val json = gson.toJson(it)
            Logger.d("blindBoxContentLiveData", json)

            // Each winner adds one congratulation line followed by two spaces to the text marquee.
            // With no winners the text is cleared.
            if (it.user_skin_log.isNotEmpty()) {

                val buffer = StringBuffer()
                val skinArrayList: ArrayList<String> = ArrayList()
                it.user_skin_log.forEach { bean ->
                    buffer.append("恭喜: ${bean.nickname} 获得 ${bean.skin_name}  ")
                    skinArrayList.add("恭喜: ${bean.nickname} 获得 ${bean.skin_name}")
                }

                binding.tvMarquee.setText(buffer.toString())

            } else {
                binding.tvMarquee.setText("")
            }

            // A new horizontal layout manager and AutoPollAdapter are attached on every result.
            // The list starts scrolling only with more than three groups: 3 groups stay still, 4
            // start.
            binding.rvMarquee.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.rvMarquee.adapter = AutoPollAdapter(requireContext(), it.skin_group_list)

            marqueeAdapter.setList(it.skin_group_list)
            if (it.skin_group_list.isNotEmpty() && it.skin_group_list.size > 3) {
                binding.rvMarquee.start()
            }
        }

        mViewModel.updateResponseLiveData.observe(this) {
            // Compares the server value with "v_" plus the installed versionName: installed 2.1
            // matches only "v_2.1". Any other value, older or newer, starts the install-permission
            // flow.
            if (it == null || it.versions == null) return@observe

            if (it.versions != "v_" + getAppVersionName(requireContext())) {
                requireContext().makeShortToast("发现新版本~,请允许软件安装权限")
                mUpdateResponse = it
                getInstallPermissions()

            } else {
                // On a version match, the cached user picks the next step. Newcomer 1 loads the
                // welfare list; otherwise sign_in "2" loads the sign-in list; otherwise the first
                // guide shows, then the second, each only if not yet seen.
                val loginResponse = CacheUtil.getUserInfo()
                loginResponse?.let { bean ->

                    binding.tvCoin.text = getString(R.string.gold_text, bean.coins)
                    if (bean.newcomer == 1) {
                        newcomerWelfareViewModel.awardList(this)
                    } else if (bean.sign_in == "2") {
                        mViewModel.signInList(this)
                    } else {
                        if (!CacheUtil.isFirstGuide()) {
                            showFirstGuide()
                        } else if (!CacheUtil.isSecondGuide()) {
                            showSecondGuide()
                        }
                    }
                }
            }
        }


        newcomerWelfareViewModel.newcomerWelfareListResponseLiveData.observe(this) {
            // The three listed flavors claim the first item's skin directly, with no dialog, and
            // need a non-empty list. Other flavors show the welfare dialog.
            if (BuildConfig.FLAVOR == "huawei" || BuildConfig.FLAVOR == "oppoTest" || BuildConfig.FLAVOR == "huaweiTest") {
                val skinId = it[0].skin_id
                val skinMasterMap = it[0].skin_master_map
                newcomerWelfareViewModel.getNewWelfare(this, skinId, skinMasterMap)

                return@observe
            }

            NewcomerWelfareDialog.Builder(requireContext())
                .setNewComerWelfareList(it)
                .setListener(NewcomerWelfareListener(this))
                .show()
        }

        newcomerWelfareViewModel.newWelfareImgLiveData.observe(this) {
            // The three listed flavors skip the reveal; all others play it with the welfare image.
            if (BuildConfig.FLAVOR == "huawei" || BuildConfig.FLAVOR == "oppoTest" || BuildConfig.FLAVOR == "huaweiTest") {
                return@observe
            }

            Glide.with(requireContext()).load(it).into(binding.backView)
            cardArray.clear()
            cardArray.add(binding.frontView)
            cardArray.add(binding.backView)
            binding.rlSkin.visibility = View.VISIBLE
            binding.frontView.visibility = View.VISIBLE
            binding.backView.visibility = View.INVISIBLE
            binding.frontView.startAnimation(frontAnim)
        }


    }

    //获取系统安装权限
    private fun getInstallPermissions() {


        // A partial grant asks again and shows a toast. A denial, permanent or not, opens the
        // settings page through settingResult.
        XXPermissions.with(this)
            .permission(Permission.REQUEST_INSTALL_PACKAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // The update dialog opens with forced update, using the response stored by
                        // the update observer.
                        mUpdateResponse?.let { response ->
                            UpdateDialog.Builder(requireContext())
                                .setDownloadUrl(response.apk_url)
                                .setUpdateLog(response.update_explain)
                                .setVersionName(response.versions)
                                .setForceUpdate(true)
                                .show()
                        }

                    } else {
                        getInstallPermissions()
                        requireContext().makeShortToast("请前往系统设置开启安装未知应用权限")

                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        settingResult.launch(
                            PermissionSettingPage.getSmartPermissionIntent(
                                requireContext(),
                                permissions
                            )
                        )
                    } else {
                        // 跳转到系统设置权限页面，或者直接跳转到简单的权限页面
                        settingResult.launch(
                            PermissionSettingPage.getSmartPermissionIntent(
                                requireContext(),
                                permissions
                            )
                        )
                    }
                }
            })
    }

    // 从系统设置页返回后，若已获得安装权限则弹出更新对话框
    private val settingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The callback checks the permission itself instead of reading the result code. The
            // launcher is registered as a property, so registration happens while the fragment is
            // constructed.
            if (XXPermissions.isGranted(
                    requireContext(),
                    Permission.REQUEST_INSTALL_PACKAGES
                )
            ) {
                mUpdateResponse?.let { response ->
                    UpdateDialog.Builder(requireContext())
                        .setDownloadUrl(response.apk_url)
                        .setUpdateLog(response.update_explain)
                        .setVersionName(response.versions)
                        .setForceUpdate(true)
                        .show()
                }
            }
        }

    /**
     * Set only when the server version differs; both update-dialog paths read it.
     */
    private var mUpdateResponse: UpdateResponse? = null
    private var isRewardVerify: Boolean = false

    private var mUserAdLogId: String = ""

    /**
     * 获取版本号
     */
    private fun getAppVersionName(context: Context): String {
        // Returns an empty string when the package lookup throws NameNotFoundException.
        var versionName = ""
        try {
            // ---get the package info---
            val pm = context.applicationContext.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    override fun onDestroy() {
        // Cancelling the cooldown stops further ticks from posting to the free button once the
        // fragment is destroyed.
        coolingTimer?.cancel()
        super.onDestroy()
    }


}
