/*
 * Function that returns the same held fragment on every call.
 */
package com.minezo.box.opener.ui.fragment

import androidx.fragment.app.Fragment

class OpenTheBoxFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
