package com.minezo.box.opener.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Pager adapter over the fragments added with addFragment, in that order.
 */
class FragmentPagerAdapter<F : Fragment>(activity: FragmentActivity) :
    androidx.fragment.app.FragmentPagerAdapter(
        activity.supportFragmentManager,
        androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    /**
     * Only the fragment shown is resumed; the others stay started, per
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    private val fragments = mutableListOf<F>()

    fun addFragment(fragment: F) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    /**
     * Index of the first fragment of the given class, or -1 when there is none (or clazz is null).
     */
    fun getFragmentIndex(clazz: Class<out Fragment>?): Int {
        if (clazz == null) {
            return -1
        }
        // The class must match exactly; a subclass of clazz does not count.
        return fragments.indexOfFirst { it.javaClass == clazz }
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
