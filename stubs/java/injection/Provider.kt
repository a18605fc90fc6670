// Stands in for Firebase components' Provider under a readable renamed name.
package injection

fun interface Provider {
    fun get(): Any?
}
