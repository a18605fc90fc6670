/*
 * A fixed set of serializable diet choices, each carrying a label.
 */
package app.diet

import java.io.Serializable
import java.util.Objects

sealed class DietType(val label: String) : Serializable {

    object Vegan : DietType("vegan")
    object Vegetarian : DietType("vegetarian")
    object Regular : DietType("regular")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Requiring the same class lets a deserialized copy of a singleton still equal the
         * original. hashCode uses the label, so equal values hash alike.
         */
        if (other?.javaClass != javaClass) return false

        return when (other) {
            is DietType -> (label == other.label)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(label)
}
