/*
 * Defines a closed set of permission objects, each wrapping an Android manifest permission string
 * and compared by that string.
 */
package events

import java.io.Serializable
import java.util.Objects

sealed class Permission(val name: String) : Serializable {
    companion object {}

    /**
     * Equality needs the same runtime class and the same name, so a null or an object of another
     * class is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != javaClass) {
            false
        } else {
            if (other is Permission) {
                name == other.name
            } else {
                super.equals(other)
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes only the name, which keeps equal permissions in the same hash bucket.
        return Objects.hash(name)
    }

    object CoarseLocation : Permission("android.permission.ACCESS_COARSE_LOCATION")
    object FineLocation : Permission("android.permission.ACCESS_FINE_LOCATION")
    object CallPhone : Permission("android.permission.CALL_PHONE")
    object Camera2 : Permission("android.permission.CAMERA")
    object ReadExternalStorage : Permission("android.permission.READ_EXTERNAL_STORAGE")
    object WriteExternalStorage : Permission("android.permission.WRITE_EXTERNAL_STORAGE")
    object Vibrate : Permission("android.permission.VIBRATE")
}
