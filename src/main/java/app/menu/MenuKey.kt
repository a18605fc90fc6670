/*
 * Sealed, serializable key with one singleton case, MenuItem2; equality and hashing follow its key
 * string.
 */
package app.menu

import java.io.Serializable
import java.util.Objects

sealed class MenuKey(val key: String) : Serializable {
    object MenuItem2 : MenuKey("menu_item")

    companion object {}
    /**
     * Compares class and key rather than identity, so a deserialized copy of MenuItem2 still
     * equals the singleton.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is MenuKey)
            key == other.key else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(key)
}
