/*
 * Shows three prize slots for the blind box whose id is stored in the fragment arguments. Both
 * init and reset ask the view model for that box's content. The observer then redraws the slots
 * from the first three entries of skin_list. A slot with no image URL gets a placeholder
 * background and a hidden image. Otherwise it gets a card background, and Glide loads the image.
 * The third slot uses brighter artwork than the first two.
 */
package com.minezo.box.opener.ui.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseFragment
import com.minezo.box.opener.core.extension.viewBinding
import com.minezo.box.opener.databinding.FragmentLotteryAreaBinding
import com.minezo.box.opener.viewModel.LotteryAreaViewModel

/**
 * 中奖区域
 */
class LotteryAreaFragment : BaseFragment<LotteryAreaViewModel>(R.layout.fragment_lottery_area) {

    private val binding: FragmentLotteryAreaBinding by viewBinding { FragmentLotteryAreaBinding.bind(it) }

    companion object {
        /**
         * The "id" key written here must match the key that getBlindBoxContent reads back with
         * getLong.
         */
        fun newInstance(id: Long, name: String): LotteryAreaFragment {
            val arguments = Bundle()
            arguments.putLong("id", id)
            arguments.putString("name", name)
            val fragment = LotteryAreaFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun init() {
        getBlindBoxContent()
    }

    private fun getBlindBoxContent() {
        // Bundle.getLong returns 0 when the key is absent, so id is null only when no arguments
        // were set.
        val id = arguments?.getLong("id")
        id?.let {
            // The id is sent as its decimal text, for example 42L becomes "42".
            mViewModel.getBlindBoxContent(this@LotteryAreaFragment, id.toString())
        }
    }

    /**
     * Repeats the same request; the slots update only when the observer receives the new content.
     */
    fun reset() {
        getBlindBoxContent()
    }

    override fun createObserver() {
        mViewModel.blindBoxContentLiveData.observe(this) {
            // With fewer than three entries nothing is redrawn. For example, a list of size 2
            // leaves all three slots as they were, including the first two.
            if (it.skin_list.isNotEmpty() && it.skin_list.size >= 3) {
                // A null or empty URL means the prize is not shown: the slot gets a gray
                // background and its image is hidden.
                if (it.skin_list[0].skin_master_map.isNullOrEmpty()) {
                    binding.llLotteryFirst.background =
                        requireContext().getDrawable(R.mipmap.ic_prize_gray)
                    binding.ivLotteryFirst.visibility = View.GONE
                } else {
                    binding.llLotteryFirst.background =
                        requireContext().getDrawable(R.mipmap.ic_acquired_cards_bg)
                    binding.ivLotteryFirst.visibility = View.VISIBLE

                    Glide.with(requireContext()).load(it.skin_list[0].skin_master_map)
                        .into(binding.ivLotteryFirst)
                }
                if (it.skin_list[1].skin_master_map.isNullOrEmpty()) {
                    binding.llLotterySecond.background =
                        requireContext().getDrawable(R.mipmap.ic_prize_gray)
                    binding.ivLotterySecond.visibility = View.GONE
                } else {
                    binding.llLotterySecond.background =
                        requireContext().getDrawable(R.mipmap.ic_acquired_cards_bg)
                    binding.ivLotterySecond.visibility = View.VISIBLE

                    Glide.with(requireContext()).load(it.skin_list[1].skin_master_map)
                        .into(binding.ivLotterySecond)
                }
                // Unlike the first two slots, this one uses the bright placeholder and the light
                // card background.
                if (it.skin_list[2].skin_master_map.isNullOrEmpty()) {
                    binding.llLotteryThird.background =
                        requireContext().getDrawable(R.mipmap.ic_prize_bright)
                    binding.ivLotteryThird.visibility = View.GONE
                } else {
                    binding.llLotteryThird.background =
                        requireContext().getDrawable(R.mipmap.ic_acquired_cards_light_bg)
                    binding.ivLotteryThird.visibility = View.VISIBLE

                    Glide.with(requireContext()).load(it.skin_list[2].skin_master_map)
                        .into(binding.ivLotteryThird)
                }
            }
        }
    }
}
