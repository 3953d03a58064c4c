/*
 * Shows the cached user's avatar, nickname and id, and opens confirmation dialogs for editing the
 * nickname and for the quit and logout actions. Each confirmed dialog dismisses itself and passes
 * the request to this screen's view model. createObserver reacts to the view model's results: a
 * quit or logout result posts to the matching shared event and closes the screen, and a login
 * response refills the three views from the cache.
 */
package com.minezo.box.opener.ui.activity

import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityUserInfoBinding
import com.minezo.box.opener.ui.dialog.EditNicknameDialog
import com.minezo.box.opener.ui.dialog.LogoutDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.UserInfoViewModel
import android.widget.ImageView

class UserInfoActivity : BaseActivity<UserInfoViewModel>(){

    /**
     * Scoped to this activity and handed to all three dialog builders.
     */
    private  val adViewModel:AdViewModel by viewModels()
    override val baseProperties: BaseProperties by lazy {
        BaseProperties(
            R.layout.activity_user_info,
            true,
            titleRes = R.string.user_info_text,
            isStatusBar = true
        )
    }

    /**
     * Binds lazily to viewParent, so it must not be read before the base class has set viewParent;
     * its first use is in init.
     */
    private val binding:ActivityUserInfoBinding by lazy {
        ActivityUserInfoBinding.bind(viewParent)
    }

    override fun init() {
        super.init()
        // If nothing is cached, the views keep their layout defaults.
        CacheUtil.getUserInfo()?.let {
            binding.ivHeadImg.circleImageUrl(it.avatar)
            // A null or empty nickname falls back to the fixed placeholder text.
            binding.tvNickName.text = if(it.nickname.isNullOrEmpty()) "游客" else it.nickname
            binding.tvId.text = it.user_id
        }
    }

    /**
     * Uses the application context, so the request follows the application's lifecycle rather than
     * this activity's; crops to a circle, shows the default head image on failure and cross-fades
     * over 500 ms.
     */
    private fun ImageView.circleImageUrl(url: String) {
        Glide.with(context.applicationContext).load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(this)
    }

    override fun onHeaderBack() {
        finish()
    }

    override fun initListener() {
        binding.llNickname.setOnSingleClickListener {
            //编辑昵称
            EditNicknameDialog.Builder(this,"YOUR_AD_PLACEMENT_ID_EDIT_NICKNAME")
                .setAdViewModel(this,adViewModel)
                .setListener(object :EditNicknameDialog.OnListener{
                    // The dialog is dismissed before the edit request is sent.
                    override fun onConfirm(dialog: BaseDialog?, nickname: String) {
                        dialog?.dismiss()
                        mViewModel.editUserInfo(this@UserInfoActivity,nickname)
                    }
                })
                .show()
        }
        // 退出对话框
        binding.ivSignOut.setOnSingleClickListener {
            //登出
            LogoutDialog.Builder(this,"YOUR_AD_PLACEMENT_ID_SIGN_OUT").setTip("是否要退出登录？")
                    .setAdViewModel(this,adViewModel,"YOUR_AD_PLACEMENT_ID_SIGN_OUT")
                    .setListener(object : LogoutDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            dialog?.dismiss()
                            mViewModel.quit(this@UserInfoActivity)
                        }

                    })
                    .show()
        }
        // 注销对话框
        binding.ivLogout.setOnSingleClickListener {
            //注销账号
            LogoutDialog.Builder(this, "YOUR_AD_PLACEMENT_ID_LOG_OUT").setTip("是否要注销？")
                    .setAdViewModel(this, adViewModel, "YOUR_AD_PLACEMENT_ID_LOG_OUT")
                    .setListener(object : LogoutDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            dialog?.dismiss()
                            mViewModel.logout(this@UserInfoActivity)
                        }

                    })
                    .show()
        }
    }

    override fun createObserver() {
        // The posted empty string carries no data; observers of the event only learn that it
        // fired.
        mViewModel.quitLiveData.observe(this){
            eventViewModel.quitEvent.value = ""
            finish()
        }

        mViewModel.logoutLiveData.observe(this){
            eventViewModel.logoutEvent.value = ""
            finish()
        }

        // The emitted value is ignored; the views are refilled from whatever the cache holds when
        // the emission arrives, using the same steps as init.
        mViewModel.loginResponseLiveData.observe(this){
            CacheUtil.getUserInfo()?.let {
                binding.ivHeadImg.circleImageUrl(it.avatar)
                binding.tvNickName.text = if(it.nickname.isNullOrEmpty()) "游客" else it.nickname
                binding.tvId.text = it.user_id
            }
        }
    }

}
