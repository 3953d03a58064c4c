/*
 * Maps a fragment's root View to its generated FragmentOpenTheBoxBinding, usable as a plain
 * function value.
 */
package com.minezo.box.opener.ui.fragment

import android.view.View
import com.minezo.box.opener.databinding.FragmentOpenTheBoxBinding

internal object OpenTheBoxFragmentBinder : Function1<View, FragmentOpenTheBoxBinding> {
    /**
     * p1 must be the root of the matching layout, or bind fails.
     */
    override fun invoke(p1: View): FragmentOpenTheBoxBinding = FragmentOpenTheBoxBinding.bind(p1)
}
