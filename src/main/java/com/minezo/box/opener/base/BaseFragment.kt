/*
 * Gives each tab two ViewModels shared by the whole app, held by the Application's store, and a
 * loading dialog that follows its own ViewModel's events. mViewModel exists only from
 * onViewCreated on, and the lazy shared ViewModels need an attached activity whose application is
 * a BaseApp.
 */
package com.minezo.box.opener.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.core.extension.dismissLoadingExt
import com.minezo.box.opener.core.extension.getVmClazz
import com.minezo.box.opener.core.extension.showLoadingExt
import com.minezo.box.opener.event.AppViewModel
import com.minezo.box.opener.event.EventViewModel

/**
 * Base tab: the layout comes from the constructor; once the view exists the ViewModel is created,
 * its loading dialog is wired, then init, initListener and createObserver run.
 */
abstract class BaseFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * Resolved from the Application's provider, so every fragment that asks gets the same
     * instance, not one tied to this fragment.
     */
    val appViewModel: AppViewModel by lazy {
        (requireActivity().application as BaseApp).appViewModelProvider.get(AppViewModel::class.java)
    }

    val eventViewModel: EventViewModel by lazy {
        (requireActivity().application as BaseApp).appViewModelProvider.get(EventViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getVmClazz reads the first type argument of the direct superclass, so the concrete
        // fragment must extend BaseFragment<SomeViewModel> directly. The provider is scoped to the
        // fragment, so the instance outlives a recreated view.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
        // Subscribed before init, because EventLiveData delivers only values set after
        // subscribing, and a showLoading event raised in init must already have an observer.
        addLoadingObserve(mViewModel)
        init()
        initListener()
        createObserver()
    }

    open fun init() {}

    open fun initListener() {}

    open fun createObserver() {}

    fun showLoading(message: String = "请求网络中...") {
        showLoadingExt(message)
    }

    fun dismissLoading() {
        dismissLoadingExt()
    }

    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
            // Both observers use the view lifecycle, so they are dropped with the view and added
            // again on the next onViewCreated.
            viewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        }
    }
}
