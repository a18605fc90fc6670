/*
 * Groups DetailItem rows into six sealed section variants. Each passes its items and title to
 * ComponentModels.SectionContent and gets a fixed id per variant. Serving and ingredient sections
 * also carry counter texts and an increment/decrement button pair.
 */
package app.mealdetail

import app.mvp.ComponentModels

/**
 * Each variant redeclares items and title, and three also subtitle, as overriding var constructor
 * properties, so these count in data-class equals and copy.
 */
sealed class DetailSection(items: List<DetailItem>, title: String?) :
    ComponentModels.SectionContent<DetailItem>(items, title) {

    data class DescriptionSection(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
    ) : DetailSection(items, title)

    data class NutrientsSection(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
    ) : DetailSection(items, title)

    /**
     * No defaults here, so every counter text and both buttons must be given. Its fields match
     * IngredientSection, yet the types stay distinct.
     */
    data class ServingSection(
        override var items: List<DetailItem>,
        override var title: String?,
        override var subtitle: String?,
        var counterTitleText: String?,
        var counterSubtitleText: String?,
        var incrementButton: CounterButton.IncrementButton,
        var decrementButton: CounterButton.DecrementButton,
    ) : DetailSection(items, title)

    data class IngredientSection(
        override var items: List<DetailItem>,
        override var title: String?,
        override var subtitle: String?,
        var counterTitleText: String?,
        var counterSubtitleText: String?,
        var incrementButton: CounterButton.IncrementButton,
        var decrementButton: CounterButton.DecrementButton,
    ) : DetailSection(items, title)

    data class CounterSection(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
    ) : DetailSection(items, title)

    data class DirectionSection(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null,
    ) : DetailSection(items, title)

    /**
     * ServingSection yields "app.mealdetail.DetailSection$ServingSection_section", and every
     * instance of a variant shares that id whatever its items.
     */
    override val id: String
        get() = when (this) {
            is NutrientsSection -> "${this.javaClass.name}_section"
            is DescriptionSection -> "${this.javaClass.name}_section"
            is ServingSection -> "${this.javaClass.name}_section"
            is IngredientSection -> "${this.javaClass.name}_section"
            is DirectionSection -> "${this.javaClass.name}_section"
            is CounterSection -> "${this.javaClass.name}_section"
        }
}
