/*
 * Shows a list of in-progress treasure items. init styles the status bar, attaches the adapter and
 * requests the underway list, and the observers in createObserver push each result into the
 * adapter. Tapping the activity-tips label fetches rich text, and each arrival of that text opens
 * a tips dialog wired to the ad view model.
 */
package com.minezo.box.opener.ui.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.SeizeTheTreasureAdapter
import com.minezo.box.opener.base.BaseFragment
import com.minezo.box.opener.core.extension.init
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.viewBinding
import com.minezo.box.opener.databinding.FragmentSeizeTheTreasureBinding
import com.minezo.box.opener.ui.dialog.ActivityTipsDialog
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.SeizeTheTreasureViewModel

class SeizeTheTreasureFragment : BaseFragment<SeizeTheTreasureViewModel>(R.layout.fragment_seize_the_treasure) {
    /**
     * Created on first use with an empty list; the observed underway list is later passed to
     * setList.
     */
    private val seizeTheTreasureAdapter by lazy {
        SeizeTheTreasureAdapter(arrayListOf())
    }

    private val adViewModel: AdViewModel by viewModels()

    private val binding: FragmentSeizeTheTreasureBinding by viewBinding(FragmentSeizeTheTreasureBinding::bind)

    override fun init() {
        initStatusBar()
        initRecyclerView()
        // Results come back through underwayResponseListLiveData, not as a return value.
        mViewModel.underway(this)
    }

    override fun createObserver() {
        //进行中
        mViewModel.underwayResponseListLiveData.observe(this) {
            seizeTheTreasureAdapter.setList(it)
        }
        mViewModel.richTextLiveData.observe(this) {
            // A new dialog is built for each rich-text emission, and the same placement id is
            // passed both to the builder and to the ad view model setup.
            ActivityTipsDialog.Builder(requireContext(), "YOUR_ACTIVITY_TIPS_PLACEMENT_ID")
                .setRichText(it)
                .setAdViewModel(this, adViewModel, "YOUR_ACTIVITY_TIPS_PLACEMENT_ID")
                .setListener(object : ActivityTipsDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        super.onConfirm(dialog)
                    }

                    // Cancel closes the dialog here, while confirm only defers to the interface
                    // default.
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                }).show()
        }
    }

    override fun initListener() {
        binding.tvActivityTips.setOnSingleClickListener {
            //活动说明
            mViewModel.getRichText(this)
        }
    }


    private fun initStatusBar() {
        ImmersionBar.with(this)
            .titleBar(binding.bar)
            .navigationBarColor(R.color.tabBackground)
            .init()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        binding.rvSeizeTheTreasured.init(LinearLayoutManager(requireContext()), seizeTheTreasureAdapter)
        // The adapter shows this layout whenever its list is empty, including before the first
        // response arrives.
        seizeTheTreasureAdapter.setEmptyView(R.layout.layout_empty)
    }

}
