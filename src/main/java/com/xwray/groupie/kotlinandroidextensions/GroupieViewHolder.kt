/*
 * Caches findViewById results per view id inside the item view holder, so repeated lookups of the
 * same id on one item view search the hierarchy once.
 */
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer
import java.util.HashMap

@Deprecated(
    "Kotlin-Android-Extensions is deprecated since 1.4.20, therefore so is the `kotlin-android-extensions` " +
            "integration in Groupie. Use `groupie-viewbinding` instead."
)
class GroupieViewHolder(override val containerView: View) : com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer {
    var viewCache: HashMap<Int, View?>? = null
    /**
     * The map is created on first use; an id that finds no view caches null and is searched again
     * on each later call.
     */
    public fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            view = containerView.findViewById<View>(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
