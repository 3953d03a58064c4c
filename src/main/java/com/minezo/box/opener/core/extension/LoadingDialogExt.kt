/*
 * Shows one blocking loading dialog over an activity, or over a fragment's host activity, and
 * hides it again. Both show functions share the loadingDialog field. They drop it when its owner
 * activity is finishing or destroyed, build and configure a new one if none exists, then call
 * show. Each built dialog calls dismissLoadingExt from its dismiss listener, so a dialog closed
 * any way also clears the field.
 */
package com.minezo.box.opener.core.extension

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.minezo.box.opener.R

/**
 * One dialog is shared by every screen. While it is non-null, later calls reuse it and the new
 * message is ignored, unless the screen it was built for has finished: then a fresh one is built.
 */
private var loadingDialog: Dialog? = null

/**
 * 展示请求Loading
 *
 * @param message 信息
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中...") {
    if (!(this.isFinishing)) {
        // The run block gives null when there is no dialog or no owner, so only a dialog with a
        // finishing or destroyed owner is dropped here, and it is not dismissed.
        if (loadingDialog?.ownerActivity?.run { isFinishing || isDestroyed } == true) loadingDialog = null
        if (loadingDialog == null) {
            hideOffKeyboard()
            //加载Loading布局
            loadingDialog = Dialog(this, R.style.loadingDialogTheme)

            loadingDialog?.apply {
                // With cancel turned off, neither back nor an outside touch closes it, so it stays
                // up until dismiss is called.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // The stale-owner check at the top of the next call reads the owner recorded here.
                setOwnerActivity(this@showLoadingExt)

                val rootView = LayoutInflater.from(this@showLoadingExt).inflate(R.layout.layout_custom_progress_dialog_view, null)
                val tvMsg = rootView.findViewById<TextView>(R.id.loading_tips)
                tvMsg.text = message
                setContentView(rootView)
                // Clearing the field on dismiss makes the next show build a fresh dialog carrying
                // its own message.
                this.setOnDismissListener {
                    dismissLoadingExt()
                }
            }

        }

        // This also runs for a reused dialog, so a second call shows it again but keeps the first
        // message.
        loadingDialog?.apply {
            show()
        }
    }
}

/**
 * 展示请求Loading
 *
 * @param message 信息
 */
fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    // Nothing is shown while the fragment has no activity.
    val activity = this.activity ?: return
    if (!activity.isFinishing) {
        if (loadingDialog?.ownerActivity?.run { isFinishing || isDestroyed } == true) loadingDialog = null
        if (loadingDialog == null) {
            activity.hideOffKeyboard()
            //加载Loading布局
            loadingDialog = Dialog(requireActivity(), R.style.loadingDialogTheme)

            loadingDialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOwnerActivity(activity)

                val rootView = LayoutInflater.from(activity).inflate(R.layout.layout_custom_progress_dialog_view, null)
                val tvMsg = rootView.findViewById<TextView>(R.id.loading_tips)
                tvMsg.text = message
                setContentView(rootView)
                this.setOnDismissListener {
                    dismissLoadingExt()
                }
            }
        }
        loadingDialog?.apply {
            show()
        }
    }
}

/**
 * 隐藏请求Loading
 */
fun dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
