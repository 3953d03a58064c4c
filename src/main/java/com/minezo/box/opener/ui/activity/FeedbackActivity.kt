/*
 * Collects feedback text and at most one optional image, and submits them through
 * FeedbackViewModel when the header action (submit) is tapped. The image comes from
 * PictureSelector's gallery result, which onActivityResult matches by REQUEST_IMAGE, keeps in
 * imgFile and previews in ivAddImg. The screen closes only after feedbackLiveData reports true.
 */
package com.minezo.box.opener.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityFeedbackBinding
import com.minezo.box.opener.util.GlideEngine
import com.minezo.box.opener.viewModel.FeedbackViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import java.io.File

class FeedbackActivity : BaseActivity<FeedbackViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(
            R.layout.activity_feedback,
            true,
            titleTxtResId = R.string.feedback_text,
            showBack = true,
            showAction = true,
            actionTxtResId = R.string.submit_text
        )
    }

    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.bind(viewParent)
    }

    override fun init() {

    }

    override fun onHeaderBack() {
        super.onHeaderBack()
        finish()
    }

    override fun onActionClick() {
        // Only a fully empty field is rejected; whitespace-only text passes this check and is sent
        // as is.
        if (TextUtils.isEmpty(binding.etContent.text)) {
            makeShortToast(this, "反馈内容为空")
            return
        }
        // imgFile is null unless a picture was chosen, so text-only feedback sends null for the
        // image.
        mViewModel.feedback(this, binding.etContent.text.toString(), imgFile)
    }

    /**
     * Replaced by each successful pick; a cancelled pick or an empty result leaves the previous
     * file in place.
     */
    private var imgFile: File? = null
    override fun initListener() {
        super.initListener()
        binding.ivAddImg.setOnSingleClickListener {
            // Gallery only, images only, exactly one selection, no camera entry; thumbnails load
            // through the Glide engine.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(1)
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_IMAGE)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.feedbackLiveData.observe(this) {
            // A false value leaves the screen open so the user can submit again.
            if (it) {
                makeShortToast(this, "反馈成功")
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            val localMedia = PictureSelector.obtainMultipleResult(data)
            if (localMedia.isNotEmpty()) {
                imgFile = File(localMedia[0].realPath)
                Glide.with(this)
                    .load(localMedia[0].realPath)
                    .into(binding.ivAddImg)
            }
        }
    }

    companion object {
        private const val REQUEST_IMAGE = 2
    }

}
