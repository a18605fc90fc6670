// Stands in for Groupie's Item under its renamed name (b = bind, j = getLayout, i = getId,
// k = unbind, g = createViewHolder). Rows override either name of a pair: the real-name member
// hands on to the renamed one, which by default does the work of the stand-in com.xwray.groupie.Item.
package gr

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

abstract class h_2<VH : GroupieViewHolder> : Item<VH> {
    constructor() : super()
    constructor(id: Long) : super(id)

    open fun b(viewHolder: VH, position: Int) {}
    override fun bind(viewHolder: VH, position: Int): Unit = b(viewHolder, position)

    open fun j(): Int = getLayout()
    override fun getLayout(): Int = j()

    open fun i(): Long = super.getId()
    override fun getId(): Long = i()

    open fun k(viewHolder: VH): Unit = super.unbind(viewHolder)
    override fun unbind(viewHolder: VH): Unit = k(viewHolder)

    open fun g(itemView: View): VH = super.createViewHolder(itemView)
    override fun createViewHolder(itemView: View): VH = g(itemView)
}
