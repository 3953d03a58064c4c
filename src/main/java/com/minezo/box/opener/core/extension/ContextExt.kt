/*
 * Groups small Context, Activity and View helpers, along with the reflective lookup of a screen's
 * ViewModel class that the base screens rely on. Each function renamed with @JvmName gives Java
 * callers a plain static form that calls the matching extension.
 */
package com.minezo.box.opener.core.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.minezo.box.opener.MainApp
import java.lang.reflect.ParameterizedType

/**
 * The running Application.
 */
val appContext: Context get() = MainApp.instance

fun Context.makeShortToast(msg: String) {
    ToastUtils.show(msg)
}

fun Context.makeShortToast(@StringRes resId: Int) {
    ToastUtils.show(getString(resId))
}

@JvmName("makeShortToastIn")
fun makeShortToast(context: Context, msg: String) {
    context.makeShortToast(msg)
}

/**
 * applyDimension multiplies by the display density, e.g. 16 dp at density 2.75 gives 44.0 px.
 */
private fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * toInt truncates rather than rounds: 3 dp at density 1.33 is 3.99 px, which becomes 3.
 */
fun convertDpToPx(context: Context, dp: Int): Int = context.dpToPx(dp).toInt()

fun Context.convertDpToPx(dp: Int): Float = dpToPx(dp)

fun Activity.convertDpToPx(dp: Int): Int = dpToPx(dp).toInt()

fun Context.toStartActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

fun Activity.hideOffKeyboard() {
    // With nothing focused there is no window token to hide the keyboard from, so it returns
    // early.
    val view = currentFocus ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("showLoadingFor")
fun showLoadingExt(activity: AppCompatActivity, message: String) {
    activity.showLoadingExt(message)
}

fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(listener))
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * The class of the first type argument of obj's generic superclass, e.g. VM of BaseActivity<VM>.
 */
fun getVmClazz(obj: Any): Any {
    // Throws ClassCastException when the direct superclass is not generic, because
    // genericSuperclass is then a plain Class.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
