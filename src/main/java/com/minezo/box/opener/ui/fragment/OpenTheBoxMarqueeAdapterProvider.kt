/*
 * Function that builds a new MarqueeAdapter over an empty list on each call.
 */
package com.minezo.box.opener.ui.fragment

import com.minezo.box.opener.adapter.MarqueeAdapter

internal object OpenTheBoxMarqueeAdapterProvider : Function0<MarqueeAdapter> {
    override fun invoke(): MarqueeAdapter {
        return MarqueeAdapter(arrayListOf())
    }

}
