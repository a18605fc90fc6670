/*
 * Footer model holding a graphic and a visibility flag.
 */
package app.food.list

data class Footer(
    val graphic: Int,
    val isVisible: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    val className: String = this::class.java.name
}
