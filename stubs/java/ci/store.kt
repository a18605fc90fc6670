// Stands in for the data-transport library's SQLite event store under its renamed name (n_2); b_2 is its database step.
package ci

open class n_2 {
    /** One step run against the store's database or cursor. */
    fun interface b_2<T, U> {
        fun apply(t: T): U
    }
}
