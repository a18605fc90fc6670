// Stands in for Groupie's kotlin-android-extensions GroupieViewHolder under its renamed name:
// m = the cached view lookup by id.
package app.groupie.viewholder

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

open class a_2(containerView: View) : GroupieViewHolder(containerView) {
    private val views = HashMap<Int, View?>()

    fun m(id: Int): View? = views[id] ?: containerView.findViewById<View>(id).also { views[id] = it }
}
