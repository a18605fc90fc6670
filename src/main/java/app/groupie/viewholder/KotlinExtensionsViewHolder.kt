package app.groupie.viewholder

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * Row holder that is a LayoutContainer and caches the views it looks up by id, so a row finds
 * each of its views once.
 */
open class KotlinExtensionsViewHolder(containerView: View) : GroupieViewHolder(containerView) {
    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: containerView.findViewById<View>(id).also { viewCache[id] = it }
}
