/*
 * Serves a ViewPager2 from a list of fragment instances supplied by the caller. The page count is
 * the list size, and createFragment hands back the stored instance at that index.
 */
package com.minezo.box.opener.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StatePagerFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = mutableListOf<Fragment>()

    /**
     * Neither clear nor add notifies the adapter, so the caller must do that after changing the
     * list.
     */
    fun clear() {
        fragments.clear()
    }

    fun add(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
