// Stands in for Groupie's Item under its renamed name: b = bind, j = getLayout, i = getId, k = unbind,
// g = createViewHolder, handed on to the stand-in com.xwray.groupie.Item.
package gr

import android.view.View
import com.xwray.groupie.Item

abstract class h_2<VH : g_2> : Item<VH> {
    constructor() : super()
    constructor(id: Long) : super(id)

    abstract fun b(viewHolder: VH, position: Int)
    abstract fun j(): Int
    open fun i(): Long = super.getId()
    open fun k(viewHolder: VH) = super.unbind(viewHolder)
    open fun g(itemView: View): VH = super.createViewHolder(itemView)

    final override fun bind(viewHolder: VH, position: Int) = b(viewHolder, position)
    final override fun getLayout(): Int = j()
    final override fun getId(): Long = i()
    final override fun unbind(viewHolder: VH) = k(viewHolder)
    final override fun createViewHolder(itemView: View): VH = g(itemView)
}
