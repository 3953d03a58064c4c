package com.minezo.box.opener.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.MySkinAdapter
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.hide
import com.minezo.box.opener.core.extension.init
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityMySkinBinding
import com.minezo.box.opener.viewModel.MySkinViewModel

/**
 * 我的皮肤: the games as tabs, the maps the user owns skins of in the chosen game, and that map's
 * skins with the owned ones shown and the progress of the others.
 */
class MySkinActivity : BaseActivity<MySkinViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(R.layout.activity_my_skin, true, titleTxtResId = R.string.my_skin_text, showBack = true)
    }

    private val binding: ActivityMySkinBinding by lazy { ActivityMySkinBinding.bind(viewParent) }
    private val mySkinAdapter by lazy { MySkinAdapter(ArrayList()) }
    private var gameId: String? = null

    override fun init() {
        binding.rvIllustratedBook.init(GridLayoutManager(this, 3), mySkinAdapter)
        mySkinAdapter.setEmptyView(R.layout.layout_empty)
        mViewModel.getBlindBoxList(this)
    }

    override fun onHeaderBack() {
        finish()
    }

    override fun initListener() {
        binding.rgBoxType.setOnCheckedChangeListener { group, checkedId ->
            gameId = group.findViewById<View>(checkedId).tag.toString()
            mViewModel.mapList(this, gameId)
        }
        // clearCheck (a new game) reports -1: nothing to load then.
        binding.rgIllustratedType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != View.NO_ID) {
                mViewModel.skinList(this, gameId, group.findViewById<View>(checkedId).tag.toString())
            }
        }
        binding.ivTip.setOnSingleClickListener { makeShortToast(R.string.my_skin_tip_text) }
        mySkinAdapter.setSkinClick { skin, _ ->
            revealSkin(binding.rlSkin, binding.frontView, binding.backView, binding.llIllustratedBookNew, skin)
        }
        binding.rlSkin.setOnSingleClickListener { binding.rlSkin.hide() }
    }

    override fun createObserver() {
        mViewModel.getBlindBoxListLiveData.observe(this, {
            addTabs(binding.rgBoxType, it.map { game -> game.name to game.id.toString() })
        })
        mViewModel.mapResponseListLiveData.observe(this, {
            binding.rgIllustratedType.clearCheck()
            binding.rgIllustratedType.removeAllViews()
            // A game with no skins owned has no maps: its list stays empty.
            mySkinAdapter.setList(null)
            binding.tvSchedule.text = ""
            addTabs(binding.rgIllustratedType, it.map { map -> map.map_name to map.map_id.toString() })
        })
        mViewModel.skinResponseListLiveData.observe(this, {
            mySkinAdapter.setList(it.skin)
            binding.tvSchedule.text = getString(R.string.skin_schedule_text, it.skin.count { skin -> skin.is_get == 1 }, it.skin.size)
        })
    }
}
