/*
 * Groups entry items into three form sections: name, serving size and nutrients. Each one is a
 * SectionContent of EntryItem, and every field has a default, so an empty section needs no
 * arguments.
 */
package app.zenvodex.reducer

import app.mvp.ComponentModels.SectionContent

sealed class EntrySection(
    items: List<EntryItem>,
    title: String?,
    subtitle: String?
) : SectionContent<EntryItem>(
    items = items,
    title = title,
    subtitle = subtitle
) {

    /**
     * Derived from the runtime class, so each subclass has one fixed id, such as
     * "app.zenvodex.reducer.EntrySection$NAME_section". Two sections of the same kind share that
     * id.
     */
    override val id: String get() = javaClass.name + "_section"

    data class NAME(
        override var items: List<EntryItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ): EntrySection(items = items, title = title, subtitle = subtitle)

    data class SERVING_SIZE(
        override var items: List<EntryItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ): EntrySection(items = items, title = title, subtitle = subtitle)

    data class NUTRIENTS(
        override var items: List<EntryItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ): EntrySection(items = items, title = title, subtitle = subtitle)

}
