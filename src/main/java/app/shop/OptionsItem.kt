package app.shop

import app.mvp.ComponentModels.IdentifiedItems

sealed class OptionsItem() : IdentifiedItems<ShopState> {
    /**
     * Every OptionsGroup returns the class name, so all groups share one id regardless of items.
     */
    override fun getId(): String {
        return when (this) {
            is OptionsGroup -> javaClass.name
        }
    }

    data class OptionsGroup(override val items: List<ShopState>) : OptionsItem() {
        override fun toString(): String = "OPTIONS(items=$items)"
    }
}
