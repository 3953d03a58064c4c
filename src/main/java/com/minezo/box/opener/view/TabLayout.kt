/*
 * Bottom tab bar that inflates its own layout and picks a starting tab from the cached system
 * config. It shows a tab as selected by setting isSelected on the text and icon views at the tab's
 * value index. Taps go through clickItem, which reports the tab to onClickTab. Board entries whose
 * status is not "1" hide their tab. Int.toTab converts a stored index back into a TabItem.
 */
package com.minezo.box.opener.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.databinding.ViewMainTabBinding
import com.minezo.box.opener.util.CacheUtil

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access in init; passing true attaches the inflated views to this
     * FrameLayout.
     */
    private val binding by lazy {
        ViewMainTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var currentItem = TabItem.TAB_TYPE_OPEN_THE_BOX //当前item
    private var clickItem = TabItem.TAB_TYPE_OPEN_THE_BOX //记录点击item
    private val tabTextItems: MutableList<View> by lazy { mutableListOf() }//文字列表
    private val tabImgItems: MutableList<View> by lazy { mutableListOf() } //图标列表

    /**
     * Usually assigned after construction, so the first selection made in init is not reported.
     */
    var onClickTab: ((TabItem) -> Unit)? = null

    init {
        // With no cached config, the first tab is used.
        if (CacheUtil.getSystemConfig() == null) {
            currentItem = TabItem.TAB_TYPE_OPEN_THE_BOX
            clickItem = TabItem.TAB_TYPE_OPEN_THE_BOX
        } else {
            // Starts at ME and is replaced by the first board entry, in list order, that has a
            // value of 9, 10 or 11 and status "1". Example: [10/"0", 11/"1", 9/"1"] gives
            // SEIZE_THE_TREASURED, because 11 comes before 9.
            CacheUtil.getSystemConfig()?.run {
                currentItem = TabItem.TAB_TYPE_ME
                clickItem = TabItem.TAB_TYPE_ME

                // 从系统配置中选出第一个开启的板块作为默认选中项
                for (config in plate_show_setting) {
                    when (config.value) {
                        "9" -> {
                            if (config.status == "1") {
                                currentItem = TabItem.TAB_TYPE_OPEN_THE_BOX
                                clickItem = TabItem.TAB_TYPE_OPEN_THE_BOX
                                break
                            }
                        }

                        "10" -> {
                            if (config.status == "1") {
                                currentItem = TabItem.TAB_TYPE_WELFARE
                                clickItem = TabItem.TAB_TYPE_WELFARE
                                break
                            }
                        }

                        "11" -> {
                            if (config.status == "1") {
                                currentItem = TabItem.TAB_TYPE_SEIZE_THE_TREASURED
                                clickItem = TabItem.TAB_TYPE_SEIZE_THE_TREASURED
                                break
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        // 初始化TAB页面
        tabTextItems.add(binding.tvOpenTheBox)
        // The order must match TabItem values 0 to 3, since clickItem indexes these lists by
        // value.
        tabTextItems.add(binding.tvWelfare)
        tabTextItems.add(binding.tvSeizeTheTreasured)
        tabTextItems.add(binding.tvMe)

        tabImgItems.add(binding.ivOpenTheBox)
        tabImgItems.add(binding.ivWelfare)
        tabImgItems.add(binding.ivSeizeTheTreasured)
        tabImgItems.add(binding.ivMe)

        // Selects the tab picked above; onClickTab is still null at this point.
        clickItem(currentItem)

        // Tapping the tab that is already selected is ignored, so onClickTab does not fire again.
        binding.layoutOpenTheBox.setOnSingleClickListener {
            //与当前类型相同不再点击
            if (currentItem == TabItem.TAB_TYPE_OPEN_THE_BOX) {
                return@setOnSingleClickListener
            }

            clickItem(TabItem.TAB_TYPE_OPEN_THE_BOX)
        }
        binding.layoutWelfare.setOnSingleClickListener {
            //与当前类型相同不再点击
            if (currentItem == TabItem.TAB_TYPE_WELFARE) {
                return@setOnSingleClickListener
            }

            clickItem(TabItem.TAB_TYPE_WELFARE)
        }
        binding.layoutSeizeTheTreasure.setOnSingleClickListener {
            //与当前类型相同不再点击
            if (currentItem == TabItem.TAB_TYPE_SEIZE_THE_TREASURED) {
                return@setOnSingleClickListener
            }

            clickItem(TabItem.TAB_TYPE_SEIZE_THE_TREASURED)
        }
        binding.layoutMe.setOnSingleClickListener {
            //与当前类型相同不再点击
            if (currentItem == TabItem.TAB_TYPE_ME) {
                return@setOnSingleClickListener
            }

            clickItem(TabItem.TAB_TYPE_ME)
        }

        // 从系统配置查看显示状态
        CacheUtil.getSystemConfig()?.run {
            // If the same value appears more than once, the last entry decides. Entries with other
            // values are ignored, and this code never changes layoutMe's visibility.
            plate_show_setting.forEach { config ->
                when (config.value) {
                    "9" -> {
                        binding.layoutOpenTheBox.visibility = if (config.status == "1") View.VISIBLE else View.GONE
                    }

                    "10" -> {
                        binding.layoutWelfare.visibility = if (config.status == "1") View.VISIBLE else View.GONE
                    }

                    "11" -> {
                        binding.layoutSeizeTheTreasure.visibility = if (config.status == "1") View.VISIBLE else View.GONE
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 点击页面item处理【tab Item点击调用】
     * @param item item类型
     */
    fun clickItem(item: TabItem = TabItem.TAB_TYPE_OPEN_THE_BOX) {
        // Accepts the tab that is already current (as in init): the old view is cleared and then
        // set again, so it ends selected.
        clickItem = item

        // Runs before the highlight moves, so currentItem still holds the previous tab while the
        // callback runs.
        onClickTab?.invoke(item)

        // Clearing comes before setting, so the same-tab case leaves the view selected.
        tabTextItems[currentItem.value].isSelected = false
        tabTextItems[item.value].isSelected = true

        tabImgItems[currentItem.value].isSelected = false
        tabImgItems[item.value].isSelected = true

        // Updated last, because the lines above need the old index.
        currentItem = clickItem
    }
}

/**
 * Any number outside 0 to 3 falls back to OPEN_THE_BOX; for example, 3 gives ME and 7 gives
 * OPEN_THE_BOX.
 */
fun Int.toTab(): TabItem {
    return when (this) {
        TabItem.TAB_TYPE_OPEN_THE_BOX.value -> TabItem.TAB_TYPE_OPEN_THE_BOX
        TabItem.TAB_TYPE_WELFARE.value -> TabItem.TAB_TYPE_WELFARE
        TabItem.TAB_TYPE_SEIZE_THE_TREASURED.value -> TabItem.TAB_TYPE_SEIZE_THE_TREASURED
        TabItem.TAB_TYPE_ME.value -> TabItem.TAB_TYPE_ME
        else -> {
            TabItem.TAB_TYPE_OPEN_THE_BOX
        }
    }
}
