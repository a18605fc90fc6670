/*
 * Holds a footer graphic value and the instance's runtime class name.
 */
package app.locationsearch

data class Footer (
    val graphic: Int
) {
    val className: String = javaClass.name
}
