/*
 * A ten-cell lucky-draw grid view that inflates its own layout, fills each cell with an image and
 * name from a prize list, and animates a highlight around the cells. Cell views are gathered in a
 * fixed order at construction, so list index i always maps to cell i. lottery sets the target cell
 * and runs the animation, which moves the highlight through setPosition. When it ends, the
 * registered listener receives the prize at that index.
 */
package com.minezo.box.opener.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.minezo.box.opener.R
import com.minezo.box.opener.data.model.NinePalaceResponse
import com.minezo.box.opener.databinding.LayoutLuckyBinding

class LuckyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs, defStyleAttr
) {
    // 初始起始点
    private var mStartLuckPosition = 0
    /**
     * Target cell for the current draw. It is used both as the landing cell and as an index into
     * mSudokuBeanList, so it is expected in 0..9.
     */
    private var mLuckNum = 0
    /**
     * Full laps of the ten cells run before the highlight settles on the target.
     */
    private val mRepeatCount = 3
    private var mSudokuBeanList: List<NinePalaceResponse.SudokuBean>? = null
    private var mLotteryListener: LotteryListener? = null
    /**
     * -1 means no cell is highlighted yet.
     */
    private var mPosition = -1

    /**
     * The layout is inflated and attached to this view on first access, which happens in init.
     */
    private val binding by lazy {
        LayoutLuckyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLuckyData(sudokuBeanList: List<NinePalaceResponse.SudokuBean>) {
        mSudokuBeanList = sudokuBeanList

        // With fewer than ten entries the cells keep their current content, but the list is still
        // stored and indexed when a draw ends.
        if (sudokuBeanList.size >= 10) {
            // One counter pairs the i-th view with the i-th entry. Entries past the tenth are
            // ignored.
            var index = 0
            skinImgList.forEach {
                Glide.with(context)
                    .load(sudokuBeanList[index++].skin_show_map)
                    .into(it)
            }

            index=0
            skinNameList.forEach {
                it.text= sudokuBeanList[index++].show_name
            }
        }
    }

    /**
     * The order of these lists defines cell positions 0..9 used by setPosition and the animation.
     */
    private val parentViewList = ArrayList<RelativeLayout>()
    private val skinImgList = ArrayList<AppCompatImageView>()
    private val skinNameList = ArrayList<AppCompatTextView>()

    init {
        parentViewList.add(binding.rlFirst)
        parentViewList.add(binding.rlSecond)
        parentViewList.add(binding.rlThird)
        parentViewList.add(binding.rlFourth)
        parentViewList.add(binding.rlFifth)
        parentViewList.add(binding.rlSixth)
        parentViewList.add(binding.rlSeventh)
        parentViewList.add(binding.rlEighth)
        parentViewList.add(binding.rlNinth)
        parentViewList.add(binding.rlTenth)

        skinImgList.add(binding.ivFirst)
        skinImgList.add(binding.ivSecond)
        skinImgList.add(binding.ivThird)
        skinImgList.add(binding.ivFourth)
        skinImgList.add(binding.ivFifth)
        skinImgList.add(binding.ivSixth)
        skinImgList.add(binding.ivSeventh)
        skinImgList.add(binding.ivEighth)
        skinImgList.add(binding.ivNinth)
        skinImgList.add(binding.ivTenth)

        skinNameList.add(binding.tvFirst)
        skinNameList.add(binding.tvSecond)
        skinNameList.add(binding.tvThird)
        skinNameList.add(binding.tvFourth)
        skinNameList.add(binding.tvFifth)
        skinNameList.add(binding.tvSixth)
        skinNameList.add(binding.tvSeventh)
        skinNameList.add(binding.tvEighth)
        skinNameList.add(binding.tvNinth)
        skinNameList.add(binding.tvTenth)

    }

    fun setDrawListener(lotteryListener: LotteryListener) {
        mLotteryListener = lotteryListener
    }

    /**
     * 设置转动位置
     */
    private fun setPosition(position: Int) {
        mPosition = position
        var index = 0;
        parentViewList.forEach {
            // Only the cell whose index equals mPosition gets the selected background, and all
            // others are reset.
            if (index++ == mPosition) {
                it.setBackgroundResource(R.mipmap.ic_lucky_sel_bg)
            } else {
                it.setBackgroundResource(R.mipmap.ic_lucky_nor_bg)
            }
        }
    }

    /**
     * 开始动画
     */
    private fun startAnim() {
        // For example, with a start of 0 and target 7, the animation runs 0..37, and modulo 10
        // gives three laps before stopping on 7. A next target of 2 then runs 7..32.
        val animator = ValueAnimator.ofInt(mStartLuckPosition, mRepeatCount * 10 + mLuckNum)
            .setDuration(5000).apply {
                addUpdateListener { animation -> setPosition((animation.animatedValue as Int) % 10) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The landing cell is kept so the next draw continues from where this one
                        // stopped.
                        mStartLuckPosition = mLuckNum
                        if (null != mSudokuBeanList && null != mLotteryListener) mLotteryListener!!.drawEnd(mSudokuBeanList!![mLuckNum])
                    }
                })
            }
        animator.start()
    }

    /**
     * 抽奖
     *
     * @param position 获取滚动到的位置
     */
    fun lottery(position: Int) {
        // position is both the cell the highlight stops on and the index of the prize reported to
        // the listener.
        mLuckNum = position
        startAnim()
    }

    interface LotteryListener {
        fun drawEnd(sudokuBean: NinePalaceResponse.SudokuBean)
    }


}
