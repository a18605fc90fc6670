/*
 * Wraps location rows as section content, with a single data-class subtype whose items, title and
 * subtitle are mutable.
 */
package locationselector

import app.mvp.ComponentModels.SectionContent

sealed class LocationSection(items: List<ListRow>, title: String? = null, subtitle: String? = null) :
    SectionContent<ListRow>(items, title, subtitle) {
    data class LocationListSection(
        override var items: List<ListRow> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : LocationSection(items, title, subtitle) {
        override fun toString(): String = "LOCATION(items=$items, title=$title, subtitle=$subtitle)"
    }

    /**
     * The id depends only on the class, so every LocationListSection shares the same id.
     */
    override val id: String
        get() = when (this) {
            is LocationListSection -> this::class.java.name + "_section"
        }
}
