/*
 * Defines two serializable distance units. Each stores a fixed name and exposes a label that is
 * read from the app's string resources. Equality and hashing use the runtime class and the name,
 * not object identity.
 */
package units

import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import java.io.Serializable
import java.util.Objects

sealed class DistanceUnit(open val name: String) : Serializable {
    /**
     * The label is looked up again from RootApp.shared on every access. The when needs no else
     * branch because it covers both sealed subclasses.
     */
    val label: String get() {
        return when (this) {
            // Meters maps to the kilometre string resource.
            Meters -> RootApp.shared.getString(R.string.distance_unit_km)
            Miles -> RootApp.shared.getString(R.string.distance_unit_mi)
        }
    }

    object Meters : DistanceUnit("meters")
    object Miles : DistanceUnit("miles")

    /**
     * Deserializing can produce a second copy of an object. Comparing by class and name keeps that
     * copy equal to the singleton. Because the when in label matches with equals, such a copy
     * still finds its label.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is DistanceUnit) name == other.name else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }
}
