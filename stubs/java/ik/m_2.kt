// Stands in for Play services' renamed boolean-returning callback (g) and the task it asks (n0_2).
package ik

interface m_2 {
    fun g(): Boolean
}

open class n0_2(private val ready: () -> Boolean) {
    fun g(): Boolean = ready()
}
