/*
 * Serializable footer holding a graphic Int and its runtime class name.
 */
package foodDetail.state

import java.io.Serializable

data class Footer(val graphic: Int): Serializable {
    val className: String = this::class.java.name
}
