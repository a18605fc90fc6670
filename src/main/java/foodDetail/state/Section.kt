/*
 * Sealed hierarchy of the five food detail sections, built on a generic section content type over
 * rows. Each subtype defaults to no rows, no title and no subtitle. Each subtype overrides these
 * as mutable vars and hands the same starting values to the base constructor. An id is derived per
 * subtype from its class name.
 */
package foodDetail.state

import app.mvp.ComponentModels

sealed class Section(
    items: List<FoodDetailRow>,
    title: String?,
    subtitle: String?
) : ComponentModels.SectionContent<FoodDetailRow>(items, title, subtitle) {
    data class NUTRITION_FACTS(override var items: List<FoodDetailRow> = emptyList(),
                               override var title: String? = null,
                               override var subtitle: String? = null,) : Section(items, title, subtitle)

    data class NUTRIENTS(override var items: List<FoodDetailRow> = emptyList(),
                         override var title: String? = null,
                         override var subtitle: String? = null,) : Section(items, title, subtitle)

    data class QUANTITY(override var items: List<FoodDetailRow> = emptyList(),
                        override var title: String? = null,
                        override var subtitle: String? = null,) : Section(items, title, subtitle)

    data class SERVING(override var items: List<FoodDetailRow> = emptyList(),
                       override var title: String? = null,
                       override var subtitle: String? = null,) : Section(items, title, subtitle)

    data class NAME(override var items: List<FoodDetailRow> = emptyList(),
                    override var title: String? = null,
                    override var subtitle: String? = null,) : Section(items, title, subtitle)

    /**
     * The exhaustive when gives every subtype the same rule. NAME yields
     * foodDetail.state.Section$NAME_section, so the id depends only on the subtype and never on
     * the items or titles.
     */
    override val id get() = when (this) {
        is NAME -> this::class.java.name
        is QUANTITY -> this::class.java.name
        is SERVING -> this::class.java.name
        is NUTRITION_FACTS -> this::class.java.name
        is NUTRIENTS -> this::class.java.name
    } + "_section"
}
