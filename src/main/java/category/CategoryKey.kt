/*
 * Defines a closed set of category keys, each a singleton carrying a string key. Equality and
 * hashing go by class and key rather than identity. A key restored by Java deserialization, which
 * yields a new instance of the object, therefore still equals the singleton.
 */
package category

import java.io.Serializable
import java.util.Objects

/**
 * Serializable category key.
 */
sealed class CategoryKey(val key: String) : Serializable {
    object CategoryType : CategoryKey("category")
    object MenuItemType : CategoryKey("menu_item")
    object LocationType : CategoryKey("location")
    object VendorType : CategoryKey("vendor")

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        return if (other is CategoryKey) {
            val toKey = other.key
            val ownKey = key
            ownKey == toKey
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(key)
}
