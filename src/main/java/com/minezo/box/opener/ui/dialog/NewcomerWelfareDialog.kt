/*
 * Shows a non-cancelable, centered dialog that lists newcomer rewards in a three-column grid. The
 * caller passes the list through setNewComerWelfareList, which stores it in a field and also hands
 * it to the adapter. It sets a receiver through setListener. Tapping the confirm image closes the
 * dialog and sends the skin at the adapter's current position to that listener's onConfirm.
 */
package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.NewcomerWelfareAdapter
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.core.extension.divider
import com.minezo.box.opener.core.extension.grid
import com.minezo.box.opener.data.model.NewcomerWelfareResponse
import com.minezo.box.opener.widget.decoration.DividerOrientation

// 新人Dialog
class NewcomerWelfareDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val recyclerView: RecyclerView
        private val ivConfirm: AppCompatImageView

        // 新人适配器
        private val newcomerWelfareAdapter by lazy { NewcomerWelfareAdapter(arrayListOf()) }

        /**
         * Stays null until setNewComerWelfareList runs, and while it is null confirm only closes
         * the dialog.
         */
        private var mNewcomerWelfareResponseList: List<NewcomerWelfareResponse>? = null

        private var mListener: OnListener? = null
        /**
         * Overwritten on every confirm that finds a non-empty list.
         */
        private var mSkinId = ""

        init {
            setContentView(R.layout.dialog_newcomer_welfare)
            setAnimStyle(0)
            setGravity(Gravity.CENTER)
            setCancelable(false)
            // Dims the screen behind the dialog to 80 percent.
            setBackgroundDimAmount(0.8f)

            recyclerView = findViewById(R.id.recyclerView)
            ivConfirm = findViewById(R.id.iv_confirm)
            // Three columns; the transparent 5 dp divider below only adds spacing between the
            // cells.
            recyclerView.grid(3)
            // rv设置分隔线
            recyclerView.divider {
                orientation = DividerOrientation.GRID
                includeVisible = true
                setDivider(convertDpToPx(context, 5))
                color = ContextCompat.getColor(context, R.color.transparent)
            }
            recyclerView.adapter = newcomerWelfareAdapter
            // Shown when the list passed in is empty. Confirm then only closes the dialog.
            newcomerWelfareAdapter.setEmptyView(R.layout.layout_empty)
            // Registers the confirm image so its taps reach onClick below.
            setOnClickListener(ivConfirm)
        }

        /**
         * Each call replaces both the stored list and the adapter's data, so confirm always reads
         * the most recent list.
         */
        fun setNewComerWelfareList(newcomerWelfareResponseList: List<NewcomerWelfareResponse>): Builder {
            this.mNewcomerWelfareResponseList = newcomerWelfareResponseList
            newcomerWelfareAdapter.setList(newcomerWelfareResponseList)
            return this
        }

        override fun onClick(view: View?) {
            // The base handling runs first, and only then is the confirm image checked.
            super.onClick(view)
            if (view == ivConfirm) {
                dismiss()
                mNewcomerWelfareResponseList?.takeIf { it.isNotEmpty() }?.let {
                    // Dismisses first, then reads the adapter's selected position to pick the
                    // skin. An out-of-range position throws here, and nothing is reported when no
                    // list, or an empty one, was set.
                    mSkinId = it[newcomerWelfareAdapter.position].skin_id
                    // skin_master_map is what the listener receives as skinImg.
                    val skinImg = it[newcomerWelfareAdapter.position].skin_master_map
                    mListener?.onConfirm(getDialog(), mSkinId, skinImg)
                }
            }
        }

        /**
         * Passing null clears the receiver, so confirm then reports nothing.
         */
        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the ones it needs.
     */
    interface OnListener {
        /**
         * 点击确定
         *
         * @param skinId       皮肤id
         * @param skinImg      皮肤图片
         */
        fun onConfirm(dialog: BaseDialog?, skinId: String, skinImg: String) {}

        /**
         * 点击取消
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
