/*
 * Runs the illustrated-book screen: init asks for the blind box's maps, the map list becomes radio
 * tabs, and checking a tab asks for that map's skins, which fill the grid and the owned count. A
 * tap on a skin plays a two-step flip on an overlay, and a tap on the overlay hides it. The
 * helpers addTabs and revealSkin are internal extension functions, so other screens in the module
 * can use them.
 */
package com.minezo.box.opener.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.minezo.box.opener.R
import com.minezo.box.opener.adapter.IllustratedBookAdapter
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.core.extension.hide
import com.minezo.box.opener.core.extension.init
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.core.extension.show
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.data.model.SkinListResponse
import com.minezo.box.opener.databinding.ActivityIllustratedBookBinding
import com.minezo.box.opener.viewModel.IllustratedBookViewModel

/**
 * 图鉴 of one blind box (extra "blindBoxId"): its maps as tabs, the skins of the chosen map with how
 * each is won, the rules, and a skin's reveal on tap.
 */
class IllustratedBookActivity : BaseActivity<IllustratedBookViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        BaseProperties(R.layout.activity_illustrated_book, true, titleTxtResId = R.string.illustrated_book_text, showBack = true)
    }

    private val binding: ActivityIllustratedBookBinding by lazy { ActivityIllustratedBookBinding.bind(viewParent) }
    private val illustratedBookAdapter by lazy { IllustratedBookAdapter(ArrayList()) }
    /**
     * Read once in init; it may be null when the extra is missing, and it is passed as is to both
     * requests.
     */
    private var blindBoxId: String? = null

    override fun init() {
        blindBoxId = intent.getStringExtra("blindBoxId")
        binding.rvIllustratedBook.init(GridLayoutManager(this, 3), illustratedBookAdapter)
        mViewModel.mapList(this, blindBoxId)
    }

    override fun onHeaderBack() {
        finish()
    }

    override fun initListener() {
        // Also fired by the first check in addTabs, which is how the first map's skins load; the
        // tab's tag holds its map id.
        binding.rgIllustratedType.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.skinList(this, blindBoxId, group.findViewById<View>(checkedId).tag.toString())
        }
        // The rules come back on richTextLiveData, whose observer opens the dialog.
        binding.ivExchange.setOnSingleClickListener { mViewModel.getRichText(this) }
        illustratedBookAdapter.setSkinClick { skin, _ ->
            revealSkin(binding.rlSkin, binding.frontView, binding.backView, binding.llIllustratedBookNew, skin)
        }
        binding.rlSkin.setOnSingleClickListener { binding.rlSkin.hide() }
    }

    override fun createObserver() {
        mViewModel.mapResponseListLiveData.observe(this, {
            // map_id is turned into text because the tabs keep their ids as String tags.
            addTabs(binding.rgIllustratedType, it.map { map -> map.map_name to map.map_id.toString() })
        })
        mViewModel.skinResponseListLiveData.observe(this, {
            illustratedBookAdapter.setList(it.skin)
            // Owned count over total: 3 of 12 skins with is_get 1 gives 3 and 12.
            binding.tvSchedule.text = getString(R.string.skin_schedule_text, it.skin.count { skin -> skin.is_get == 1 }, it.skin.size)
        })
        mViewModel.richTextLiveData.observe(this, {
            // A null text becomes empty, so the dialog still opens with no body; legacy mode
            // separates block elements with blank lines.
            AlertDialog.Builder(this)
                .setTitle(R.string.illustrated_book_rules_text)
                .setMessage(HtmlCompat.fromHtml(it ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        })
    }
}

/**
 * One radio button per (name, id), the id kept as its tag; the first one is checked, which loads it.
 */
internal fun AppCompatActivity.addTabs(group: RadioGroup, tabs: List<Pair<String, String>>) {
    tabs.forEach { (name, id) ->
        group.addView(RadioButton(this).apply {
            // Each button needs a fresh generated id because RadioGroup.check and the checked
            // listener work by view id.
            this.id = View.generateViewId()
            text = name
            tag = id
        })
    }
    // An empty list leaves child 0 null, so nothing is checked and no skins are requested; check
    // fires the listener, so it must already be set when tabs arrive.
    group.getChildAt(0)?.let { group.check(it.id) }
}

/**
 * Shows the reveal overlay and flips its face-down card over to the skin; ownedMark shows for an
 * owned skin.
 */
internal fun AppCompatActivity.revealSkin(
    rlSkin: View, frontView: ImageView, backView: ImageView, ownedMark: View, skin: SkinListResponse.SkinBean
) {
    // The skin is loaded into the back face while it is still hidden, so the image may be ready by
    // the time the flip reaches it.
    Glide.with(this).load(skin.skin_master_map).into(backView)
    // INVISIBLE rather than GONE keeps the mark's space, so the layout stays the same for owned
    // and unowned skins.
    ownedMark.visibility = if (skin.is_get == 1) View.VISIBLE else View.INVISIBLE
    rlSkin.show()
    frontView.show()
    // Reset on every tap, so each reveal starts again from the face-down side.
    backView.visibility = View.INVISIBLE
    // The second half is loaded up front and started only when the first half ends.
    val backAnim = AnimationUtils.loadAnimation(this, R.anim.front)
    frontView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.back_scale).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // Swaps faces at the midpoint: the front hides and the back plays its half.
            override fun onAnimationEnd(animation: Animation) {
                frontView.visibility = View.INVISIBLE
                backView.show()
                backView.startAnimation(backAnim)
            }
        })
    })
}
