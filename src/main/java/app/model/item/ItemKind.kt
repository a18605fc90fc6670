/*
 * Serializable item kinds whose equality rests on concrete class plus value. An instance recreated
 * by deserialization therefore equals its singleton object.
 */
package app.model.item

import java.io.Serializable
import java.util.Objects

sealed class ItemKind(val value: String) : Serializable {
    object Product : ItemKind("product")
    object Shipping : ItemKind("shipping")

    /**
     * A different concrete class is unequal even if value matched. hashCode hashes the same value,
     * keeping it consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is ItemKind) {
            value == other.value
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    companion object
}
