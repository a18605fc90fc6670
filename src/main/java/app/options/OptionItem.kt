package app.options

import app.mvp.ComponentModels

/**
 * Options is the only case, so the `when` below covers every subclass.
 */
sealed class OptionItem : ComponentModels.IdentifiedItems<ActionButton> {

    data class Options(
        override val items: List<ActionButton>
    ) : OptionItem()

    /**
     * The id is the class name, so all Options instances share one id whatever their items.
     */
    override val id: String
        get() = when (this) {
            is Options -> javaClass.name
        }

}
