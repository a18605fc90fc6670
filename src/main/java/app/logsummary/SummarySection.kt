/*
 * Groups summary list items into sections for ComponentModels.SectionContent; only MEAL_SECTION
 * passes a title, and the others pass null.
 */
package app.logsummary

import app.mvp.ComponentModels

sealed class SummarySection(
    items: List<SummaryListItem>,
    title: String?
) : ComponentModels.SectionContent<SummaryListItem>(items, title) {
    /**
     * The id is the subclass name, so any two sections of the same kind, such as two
     * MEAL_SECTIONs, share an id.
     */
    override val id: String get() = javaClass.name

    data class SUMMARY(
        override var items: List<SummaryListItem>,
    ) : SummarySection(items, null)

    data class MACRONUTRIENTS(
        override var items: List<SummaryListItem>,
    ) : SummarySection(items, null)

    data class NUTRIENTS(
        override var items: List<SummaryListItem>,
    ) : SummarySection(items, null)

    data class MEAL_SECTION(
        override var items: List<SummaryListItem>,
        override var title: String?,
    ) : SummarySection(items, title)
}
