// Stands in for a failure listener under its renamed name (h_2, member f).
package sh

fun interface h_2 {
    fun f(exception: Exception)
}
