// Stands in for datatransport's default scheduler under its renamed name: the store (d) and the work scheduler (a).
package ai

class b_2(@JvmField val a: Work, @JvmField val d: Store) {
    fun interface Work { fun b(context: vh.s_2, attempt: Int) }
    fun interface Store { fun B(context: vh.s_2, event: vh.n_2): ci.b_2? }
}
