// Stands in for a renamed Play services result holder: a_2 keeps the result (a), a pending
// reference (b) and its listeners (c), each a j_2 told the result (b); c_2 is the result.
package rk

class c_2

fun interface j_2 {
    fun b(result: c_2?)
}

class a_2 {
    @JvmField var a: c_2? = null
    @JvmField var b: Any? = null
    @JvmField val c: MutableList<Any> = mutableListOf()
}
