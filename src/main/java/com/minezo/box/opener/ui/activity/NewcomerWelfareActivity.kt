/*
 * Supplies this screen's layout and base settings to the shared activity base, and builds a view
 * binding lazily over viewParent; it adds no listeners, observers or init logic of its own.
 */
package com.minezo.box.opener.ui.activity

import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityNewcomerWelfareBinding
import com.minezo.box.opener.viewModel.NewcomerWelfareViewModel

class NewcomerWelfareActivity : BaseActivity<NewcomerWelfareViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(
            R.layout.activity_newcomer_welfare,
            true,
            initEventAndData = true
        )
    }
    private val binding: ActivityNewcomerWelfareBinding by lazy { ActivityNewcomerWelfareBinding.bind(viewParent) }

}
