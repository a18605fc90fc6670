// Stands in for Groupie's kotlin-android-extensions Item under its renamed name: rows are bound
// through b and unbound through k, with an [a_2] holder or its base type.
package app.groupie.viewholder

import android.view.View
import gr.g_2
import gr.h_2

abstract class b_2 : h_2<g_2> {
    constructor() : super()
    constructor(id: Long) : super(id)

    override fun g(itemView: View): g_2 = a_2(itemView)

    open fun b(viewHolder: a_2, position: Int) {}
    override fun b(viewHolder: g_2, position: Int) = b(viewHolder as a_2, position)

    open fun k(viewHolder: a_2) = super.k(viewHolder)
    override fun k(viewHolder: g_2) = k(viewHolder as a_2)
}
