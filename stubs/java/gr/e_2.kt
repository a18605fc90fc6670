// Stands in for Groupie's GroupAdapter under its renamed name: o = update, n = update (detectMoves), i = addAll, j = clear,
// b = the item click listener, c = the item long-click listener, l = getItem, handed on to the stand-in com.xwray.groupie.GroupAdapter.
package gr

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter

open class e_2<VH : g_2> : GroupAdapter<VH>() {
    var b: k_2? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    var c: l_2? = null
        set(value) {
            field = value
            setOnItemLongClickListener(value)
        }

    fun o(groups: Collection<Group>) = update(groups)
    fun i(groups: Collection<Group>) = addAll(groups)
    fun j() = clear()
    fun n(groups: Collection<Group>, detectMoves: Boolean) = update(groups, detectMoves)
    fun l(position: Int) = getItem(position)
}
