package app.mealdetail

import app.mvp.ComponentModels

/**
 * Each subclass redeclares items and title as overriding vars and also passes them to this
 * constructor.
 */
sealed class DetailSection(items: List<DetailItem>, title: String?) :
    ComponentModels.SectionContent<DetailItem>(items, title) {

    data class DESCRIPTION(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
    ) : DetailSection(items, title)

    data class NUTRIENTS(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
    ) : DetailSection(items, title)

    /**
     * Unlike the other sections, SERVING and INGREDIENT have no defaults, so counter texts and
     * both buttons must be supplied.
     */
    data class SERVING(
        override var items: List<DetailItem>,
        override var title: String?,
        override var subtitle: String?,
        var counterTitleText: String?,
        var counterSubtitleText: String?,
        var incrementButton: CounterButton.IncrementButton,
        var decrementButton: CounterButton.DecrementButton,
    ) : DetailSection(items, title)

    data class INGREDIENT(
        override var items: List<DetailItem>,
        override var title: String?,
        override var subtitle: String?,
        var counterTitleText: String?,
        var counterSubtitleText: String?,
        var incrementButton: CounterButton.IncrementButton,
        var decrementButton: CounterButton.DecrementButton,
    ) : DetailSection(items, title)

    data class COUNTER(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
    ) : DetailSection(items, title)

    data class DIRECTION(
        override var items: List<DetailItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null,
    ) : DetailSection(items, title)

    /**
     * Depends only on the subclass, for example "app.mealdetail.DetailSection$SERVING_section", so
     * two sections of the same kind share an id.
     */
    override val id: String
        get() = when (this) {
            is NUTRIENTS -> "${this.javaClass.name}_section"
            is DESCRIPTION -> "${this.javaClass.name}_section"
            is SERVING -> "${this.javaClass.name}_section"
            is INGREDIENT -> "${this.javaClass.name}_section"
            is DIRECTION -> "${this.javaClass.name}_section"
            is COUNTER -> "${this.javaClass.name}_section"
        }
}
