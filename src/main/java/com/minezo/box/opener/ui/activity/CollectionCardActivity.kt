/*
 * Drives the collection-card screen from two LiveData streams: an unselected list shows the card
 * picker, and a card state shows the chosen card, its fragment grid, progress and a countdown.
 * Clicks only call the ViewModel, and the screen changes when an answer arrives on one of the
 * streams. The last card state is kept in card so the next one can be compared with it, which is
 * how a newly won fragment is detected, and the countdown timer restarts with every state.
 */
package com.minezo.box.opener.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.FragmentsAdapter
import com.minezo.box.opener.adapter.UnCollectionCardAdapter
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.hide
import com.minezo.box.opener.core.extension.init
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.core.extension.rewardVideoGate
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.show
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.data.model.CollectCardResponse
import com.minezo.box.opener.databinding.ActivityCollectionCardBinding
import com.minezo.box.opener.databinding.LayoutCollectionCard10Binding
import com.minezo.box.opener.databinding.LayoutCollectionCard16Binding
import com.minezo.box.opener.ui.dialog.GetFragmentsDialog
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.CollectionCardViewModel

/**
 * 集卡: choose a card, earn its fragments by tasks (video, share), open its box when complete,
 * change it or end the collection before its time runs out.
 */
class CollectionCardActivity : BaseActivity<CollectionCardViewModel>() {

    override val baseProperties: BaseProperties by lazy { BaseProperties(R.layout.activity_collection_card) }

    /**
     * Bound lazily on viewParent, so its first use must come after viewParent holds the inflated
     * layout.
     */
    private val binding: ActivityCollectionCardBinding by lazy { ActivityCollectionCardBinding.bind(viewParent) }
    private val adViewModel by viewModels<AdViewModel>()
    private val unCollectionCardAdapter by lazy { UnCollectionCardAdapter(ArrayList()) }
    private val fragmentsAdapter by lazy { FragmentsAdapter(ArrayList()) }

    /**
     * Id of the card picked in the picker, as text; it is empty when the list was empty, and
     * getCard is then sent with an empty id.
     */
    private var cardId = ""
    /**
     * Last card state shown, or null while the picker is up; getDebris reads it, and the state
     * observer compares each new state with it.
     */
    private var card: CollectCardResponse? = null
    private var countDownTimer: CountDownTimer? = null

    override fun init() {
        // The picker has three cards per row; the fragment grid starts at five columns and
        // switches to four for a 16-fragment card.
        binding.rvWelfare.init(GridLayoutManager(this, 3), unCollectionCardAdapter, false)
        binding.rvFragments.init(GridLayoutManager(this, 5), fragmentsAdapter, false)
        // First state request; the answer arrives on one of the two streams observed in
        // createObserver.
        mViewModel.collectCard(this)
    }

    override fun initListener() {
        binding.ivBack.setOnSingleClickListener { finish() }
        binding.ivSelectedBack.setOnSingleClickListener { finish() }
        // Tapping only records the id; nothing is sent until the receive button.
        unCollectionCardAdapter.setUnCollectionCardClick { item, _ -> cardId = item.id.toString() }
        binding.ivReceive.setOnSingleClickListener { mViewModel.getCard(this, cardId) }
        binding.ivChange.setOnSingleClickListener { mViewModel.change(this) }
        binding.ivEndCard.setOnSingleClickListener { mViewModel.endCollect(this) }
        binding.ivOpenBox.setOnSingleClickListener { mViewModel.openBox(this) }
        // The fragment is claimed right after the chooser is launched, whether or not anything is
        // shared.
        binding.ivShareApp.setOnSingleClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.collection_card_share_text)), null))
            getDebris()
        }
        binding.ivWatchVideo.setOnSingleClickListener {
            rewardVideoGate(this, adViewModel, VIDEO_SCENE) { getDebris() }
        }
    }

    /** A task won the first fragment still missing. */
    private fun getDebris() {
        // Fragments are claimed in list order: with is_get 1,1,0,0 the third is asked for. A null
        // card, while the picker is up, also gives the complete message.
        val debris = card?.debris?.firstOrNull { it.is_get == 0 }
        if (debris == null) {
            makeShortToast(R.string.collection_card_complete_text)
        } else {
            mViewModel.getDebris(this, debris.id.toString())
        }
    }

    override fun createObserver() {
        mViewModel.unCardResponseListLiveData.observe(this, {
            // Clearing card stops tasks from targeting the previous card and makes the next card
            // state count as fresh, so no fragment dialog is shown for it.
            card = null
            countDownTimer?.cancel()
            binding.rlBenefitsUnSelected.show()
            binding.llBenefitsSelected.hide()
            binding.llCompleteTasks.hide()
            // The adapter marks position 0 as chosen until another card is tapped.
            unCollectionCardAdapter.position = 0
            // Matches the default mark at position 0, so receiving without tapping takes the first
            // card.
            cardId = it.firstOrNull()?.id?.toString() ?: ""
            unCollectionCardAdapter.setList(it)
        })

        mViewModel.cardResponseListLiveData.observe(this, {
            // status 3: the completed card was opened; the next state is loaded afresh.
            if (it.status == 3) {
                GetFragmentsDialog.Builder(this, DIALOG_SCENE)
                    .setTip(getString(R.string.collection_card_won_text, it.skin_name)).show()
                mViewModel.collectCard(this)
                return@observe
            }
            // The ViewModel does not tell which request answered: a fragment was won when the
            // same card's count went up.
            val before = card
            // For example, schedule 3 before and 4 now for the same id shows the dialog; a
            // different id, or the first state after the picker, shows nothing.
            if (before != null && before.id == it.id && it.schedule > before.schedule) {
                // The won index is the first fragment that is now 1 and was 0 before; the dialog
                // numbers it from 1, so index 2 is shown as fragment 3.
                val won = it.debris.indices.first { i -> it.debris[i].is_get == 1 && before.debris[i].is_get == 0 }
                GetFragmentsDialog.Builder(this, DIALOG_SCENE)
                    .setTip(getString(R.string.collection_card_fragment_text, won + 1, it.schedule, it.total)).show()
            }
            card = it
            binding.rlBenefitsUnSelected.hide()
            binding.llBenefitsSelected.show()
            binding.llCompleteTasks.show()
            Glide.with(this).load(it.skin_img).into(binding.ivSkin)
            binding.tvCurrentReward.text = it.skin_name
            binding.tvSchedule.text = getString(R.string.collection_card_schedule_text, it.schedule, it.total)
            // The board over the card and the grid follow the number of fragments (10 or 16).
            if (binding.ratioFrameLayout.tag != it.total) {
                binding.ratioFrameLayout.tag = it.total
                // Child index 2 is the board added last time, and the first two children stay;
                // removing it before inflating keeps a single board.
                if (binding.ratioFrameLayout.childCount > 2) binding.ratioFrameLayout.removeViewAt(2)
                // Inflating with attach true adds the new board as the frame's last child, where
                // the next rebuild will find it.
                if (it.total == 16) LayoutCollectionCard16Binding.inflate(layoutInflater, binding.ratioFrameLayout, true)
                else LayoutCollectionCard10Binding.inflate(layoutInflater, binding.ratioFrameLayout, true)
                (binding.rvFragments.layoutManager as GridLayoutManager).spanCount = if (it.total == 16) 4 else 5
            }
            fragmentsAdapter.setList(it.debris)
            // end_time is in seconds, so it is scaled to milliseconds before the clock is
            // subtracted: an end two days ahead gives about 172,800,000 ms.
            startCountDown(it.end_time * 1000 - System.currentTimeMillis())
        })
    }

    /** Shows the time left; when it has run out the state is loaded again (the server ends the card). */
    private fun startCountDown(millis: Long) {
        // Cancelled first, so only one timer at a time updates the labels.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 90,061 seconds left shows 01 days, 01 hours, 01 minutes and 01
                // seconds; the day count is not capped at two digits.
                val seconds = millisUntilFinished / 1000
                binding.tvDay.text = "%02d".format(seconds / 86400)
                binding.tvHour.text = "%02d".format(seconds / 3600 % 24)
                binding.tvMinute.text = "%02d".format(seconds / 60 % 60)
                binding.tvSeconds.text = "%02d".format(seconds % 60)
            }

            override fun onFinish() {
                mViewModel.collectCard(this@CollectionCardActivity)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both the ticks and the reload in onFinish once the screen is gone.
        countDownTimer?.cancel()
    }

    /**
     * Scene names passed to the reward-video gate and to the fragment dialog builder.
     */
    companion object {
        private const val VIDEO_SCENE = "YOUR_COLLECTION_CARD_VIDEO_PLACEMENT_ID"
        private const val DIALOG_SCENE = "YOUR_GET_FRAGMENTS_PLACEMENT_ID"
    }
}
