/*
 * Defines the sections of the meal list. `IngredientSection` is the only kind, and it holds list
 * items, a counter title and subtitle, and increment and decrement steppers.
 */
package app.meltavo

import app.mvp.ComponentModels.SectionContent

sealed class Section(
    items: List<ListItem>,
    title: String?,
    subtitle: String?,
    open var isValid: Boolean
) : SectionContent<ListItem>(items, title, subtitle) {
    /**
     * The `when` has a single branch because the sealed class has one subtype. Every ingredient
     * section therefore gets the same id, its class name plus "_section".
     */
    override val id: String
        get() = when (this) {
            is IngredientSection -> javaClass.name + "_section"
        }

    /**
     * Redeclares items, title, subtitle and validity as mutable overrides and passes their
     * starting values on to the parent constructor.
     */
    data class IngredientSection(
        override var items: List<ListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null,
        override var isValid: Boolean = true,
        val counterTitleText: String?,
        val counterSubtitleText: String?,
        val incrementButton: Stepper.Increment,
        val decrementButton: Stepper.Decrement
    ) : Section(items, title, subtitle, isValid)
}
