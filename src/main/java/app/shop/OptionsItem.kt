/*
 * Identified groups of ShopState items, where OptionsGroup is the only variant.
 */
package app.shop

import app.mvp.ComponentModels.IdentifiedItems

sealed class OptionsItem() : IdentifiedItems<ShopState> {
    /**
     * The id is the class name, so every OptionsGroup has the same id.
     */
    override val id: String get() {
        return when (this) {
            is OptionsGroup -> javaClass.name
        }
    }

    data class OptionsGroup(override val items: List<ShopState>) : OptionsItem() {
        override fun toString(): String = "OPTIONS(items=$items)"
    }
}
