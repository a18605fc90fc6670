// Stands in for StickyHeaders' StickyHeaders under its renamed name (a = isStickyHeader); nested
// a_3 is ViewSetup (h = setupStickyHeaderView, e = teardownStickyHeaderView).
package com.jay.widget

import android.view.View

interface a_2 : StickyHeaders {
    fun a(position: Int): Boolean

    override fun isStickyHeader(position: Int): Boolean = a(position)

    interface a_3 : StickyHeaders.ViewSetup {
        fun h(view: View?)
        fun e(view: View?)

        override fun setupStickyHeaderView(stickyHeader: View) = h(stickyHeader)
        override fun teardownStickyHeaderView(stickyHeader: View) = e(stickyHeader)
    }
}
