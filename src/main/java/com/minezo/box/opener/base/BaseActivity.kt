/*
 * Base for screens that share one shell: a header bar plus a ViewStub whose layout the subclass
 * names in `baseProperties`. `onCreate` runs in a fixed order. It sets the stub's layout before
 * `setContentView`, creates the ViewModel whose class `getVmClazz` resolves from this activity,
 * and subscribes to its loading show and dismiss events. It then configures the header and finally
 * calls the `init`, `initListener` and `createObserver` hooks. The class also hides the soft
 * keyboard when a press lands outside the focused EditText. Subclasses can claim back presses
 * through `handleBack`, and HTTP failure messages are shown as toasts.
 */
package com.minezo.box.opener.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hjq.http.listener.OnHttpListener
import com.minezo.box.lib.action.BundleAction
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.dismissLoadingExt
import com.minezo.box.opener.core.extension.getVmClazz
import com.minezo.box.opener.core.extension.hide
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.show
import com.minezo.box.opener.core.extension.showLoadingExt
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityBaseBinding
import com.minezo.box.opener.event.AppViewModel
import com.minezo.box.opener.event.EventViewModel

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity(), OnHttpListener<Any>,
    BundleAction {

    /**
     * Assigned in `onCreate`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var mViewModel: VM
    /**
     * Taken from the runtime class, so it names the concrete subclass.
     */
    val simpleName: String = this::class.java.simpleName

    //App全局的ViewModel,可以在该ViewModel中处理一些公共逻辑
    val appViewModel: AppViewModel by lazy {
        // Taken from BaseApp's `appViewModelProvider` rather than this activity's own ViewModel
        // store.
        if (application is BaseApp) {
            (application as BaseApp).appViewModelProvider.get(AppViewModel::class.java)
        } else {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    //Eventbus ViewModel,可以在该ViewModel中处理一些公共逻辑
    val eventViewModel: EventViewModel by lazy {
        if (application is BaseApp) {
            (application as BaseApp).appViewModelProvider.get(EventViewModel::class.java)
        } else {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    private val viewBinding: ActivityBaseBinding by lazy {
        ActivityBaseBinding.inflate(layoutInflater)
    }

    /**
     * A ViewStub can inflate only once, and `lazy` ensures a single `inflate` call. First access
     * must come after `onCreate` sets `layoutResource`; a stub without a valid layout resource
     * throws on inflate.
     */
    internal val viewParent: View by lazy {
        viewBinding.viewStub.inflate()
    }

    /**
     * Each subclass supplies its layout and header settings here; they are read during `onCreate`.
     */
    abstract val baseProperties: BaseProperties


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before anything touches `viewParent`, or the stub inflates without the
        // subclass layout.
        viewBinding.viewStub.layoutResource = baseProperties.layoutResource
        setContentView(viewBinding.root)
        // The ViewModel must exist before `registerUiChange` subscribes to its loading events and
        // before the subclass hooks run.
        mViewModel = createViewModel()
        registerUiChange()
        initHeaderView()
        init()
        initListener()
        createObserver()
    }

    private fun createViewModel(): VM {
        // Unchecked cast; `getVmClazz` must resolve a class matching `VM`.
        return ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    private fun registerUiChange() {
        // The message carried by `showDialog` becomes the loading text.
        mViewModel.loadingChange.showDialog.observeInActivity(this, {
            showLoading(it)
        })

        mViewModel.loadingChange.dismissDialog.observeInActivity(this, {
            dismissLoading()
        })
    }

    /**
     * Lets a screen route the loading events of additional ViewModels to this activity's dialog,
     * just as it does for `mViewModel`.
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInActivity(this, {
                showLoading(it)
            })
            viewModel.loadingChange.dismissDialog.observeInActivity(this, {
                dismissLoading()
            })
        }
    }

    protected open fun showLoading(message: String = "请求网络中...") {
        showLoadingExt(this, message)
    }

    open fun dismissLoading() {
        dismissLoadingExt()
    }

    protected open fun createObserver() {}

    protected open fun init() {}

    protected open fun initListener() {}

    private fun isPad(): Boolean {
        var screenLayout: Int = resources.configuration.screenLayout
        screenLayout = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun initHeaderView() {
        with(viewBinding) {
            // A null or false `hasHeader` hides the header entirely.
            if (baseProperties.hasHeader == true) {
                layoutHeader.show()
                layoutHeader.alpha=baseProperties.headerAlpha

                baseProperties.headerTitle?.let {
                    // `headerTitle` is a string resource id, resolved here with `getText`.
                    headerTitle.text = getText(it)
                    headerTitle.show()
                }
                //返回按钮功能处理
                if (baseProperties.hasBack == true) {
                    // Without `backDrawableRes`, the layout's own icon stays.
                    baseProperties.backDrawableRes?.let {
                        headerBack.setImageResource(it)
                    }
                    headerBack.show()
                    // `onHeaderBack` is empty by default, so the header back button does nothing
                    // until a subclass overrides it.
                    headerBack.setOnSingleClickListener {
                        onHeaderBack()
                    }
                }

                //右侧按钮功能处理
                if (baseProperties.hasAction == true) {
                    // The tap listener is attached even when `actionTitle` is null and the button
                    // stays hidden.
                    baseProperties.actionTitle?.let {
                        headerAction.text = getText(it)
                        headerAction.show()
                    }
                    headerAction.setOnSingleClickListener {
                        onActionClick()
                    }
                }
            } else {
                layoutHeader.hide()
            }
        }
    }

    /**
     * 触摸隐藏软件盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press can dismiss the keyboard, and it is still dispatched normally afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // `currentFocus` can be null; `isShouldHideInput` then returns false because null is
            // not an EditText.
            if (isShouldHideInput(v, ev)) {
                v?.clearFocus()
                hideSoftKeyboard(this, v)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Events other than a press go to the window first; only unconsumed ones reach
        // `onTouchEvent`.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        //如果上面没有这段 onTouchEvent 无法检测当前触屏动作
        return onTouchEvent(ev)
    }

    /**
     * 隐藏软键盘
     */
    open fun hideSoftKeyboard(context: Context, view: View?) {
        // Without a focused view there is no window token to hide the keyboard from.
        if (view == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 判断触摸点是否落在当前获得焦点的EditText之外，可重写指定不同的判断
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            // For example, an EditText at (100, 400) that is 300 by 80 spans x 100 to 400 and y
            // 400 to 480. A press at (50, 420) is outside, so the method returns true. The
            // comparisons are strict, so a press exactly on an edge also counts as outside.
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // Focus on any view other than an EditText never hides the keyboard.
        return false
    }


    /**
     * 子类可以重写该方法，来处理Back事件，当用户点击返回按钮时会触发该方法
     */
    open fun handleBack(): Boolean = false

    override fun onBackPressed() {
        // Returning true from `handleBack` consumes the press, and the default back handling is
        // skipped.
        if (!handleBack()) {
            super.onBackPressed()
        }
    }

    open fun onActionClick() {}

    open fun onHeaderBack() {}

    /**
     * Null when the activity was started without extras.
     */
    override fun getBundle(): Bundle? = intent.extras

    /**
     * 实现请求成功监听
     *
     * @param result 返回的数据
     */
    override fun onSucceed(result: Any?) {

    }

    /**
     * 实现请求失败监听
     *
     * @param e 失败的回调
     */
    override fun onFail(e: Exception?) {
        // A failure with a null exception or null message shows no toast.
        e?.message?.let {
            makeShortToast(this, it)
        }
    }

}
