/*
 * Typed sections of row items, each handed to ComponentModels.SectionContent with its items and a
 * title. Each variant's id is its class name plus "_section", so two sections of the same kind
 * share one id.
 */
package app.mealdetail.rows

import app.mvp.ComponentModels

sealed class Section(items: List<RowItem>, title: String?) : ComponentModels.SectionContent<RowItem>(items, title) {
    /**
     * Passes null, not its own title, to the superclass; the overriding title property still keeps
     * the given value.
     */
    data class NutrientsSection(
        override var items: List<RowItem>,
        override var title: String? = null
    ): Section(items, null)

    data class DescriptionSection(
        override var items: List<RowItem>,
        override var title: String?
    ): Section(items, title)

    data class SizeOptionSection(
        override var items: List<RowItem>,
        override var title: String?
    ): Section(items, title)

    data class CounterSection(
        override var items: List<RowItem>,
        override var title: String? = null
    ): Section(items, null)

    /**
     * For example, CounterSection yields "app.mealdetail.rows.Section$CounterSection_section".
     */
    override val id: String get() {
        return when (this) {
            is NutrientsSection -> this.javaClass.name + "_section"
            is DescriptionSection -> this.javaClass.name  + "_section"
            is SizeOptionSection -> this.javaClass.name  + "_section"
            is CounterSection -> this.javaClass.name + "_section"
        }
    }
}
