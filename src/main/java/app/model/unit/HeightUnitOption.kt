package app.model.unit

import java.io.Serializable
import java.util.Objects

/**
 * The unit a height is entered in: inches (feet and inches) or centimetres.
 */
sealed class HeightUnitOption(val value: String) : Serializable {

    companion object

    object Imperial : HeightUnitOption("in")
    object Metric : HeightUnitOption("cm")

    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        else -> (other as? HeightUnitOption)?.value == value
    }

    override fun hashCode() = Objects.hash(value)
}
