package app.mealdetail.rows

import app.mvp.ComponentModels

/**
 * Sealed, so a new subtype must also be added to getId's when.
 */
sealed class Section(items: List<RowItem>, title: String?) : ComponentModels.SectionContent<RowItem>(items, title) {
    data class NUTRIENTS(
        override var items: List<RowItem>,
        override var title: String? = null
    ): Section(items, null)

    data class DESCRIPTION(
        override var items: List<RowItem>,
        override var title: String?
    ): Section(items, title)

    data class SIZE_OPTION(
        override var items: List<RowItem>,
        override var title: String?
    ): Section(items, title)

    data class COUNTER(
        override var items: List<RowItem>,
        override var title: String? = null
    ): Section(items, null)

    /**
     * Id depends only on the subtype, e.g. "app.mealdetail.rows.Section$NUTRIENTS_section"; two
     * sections of one kind share it.
     */
    override fun getId(): String? {
        return when (this) {
            is NUTRIENTS -> this.javaClass.name + "_section"
            is DESCRIPTION -> this.javaClass.name  + "_section"
            is SIZE_OPTION -> this.javaClass.name  + "_section"
            is COUNTER -> this.javaClass.name + "_section"
        }
    }
}
