/*
 * Sealed set of section contents that hold UpgradeRow items for the shared section model. Only
 * DetailsList carries a title; FeatureList and OptionList always pass null to the superclass.
 */
package app.purchase.options

import app.mvp.ComponentModels

sealed class OptionSection(items: List<UpgradeRow>, title: String?) : ComponentModels.SectionContent<UpgradeRow>(items, title) {
    // The string forms use the short section labels instead of the class names.
    data class DetailsList(
        override var items: List<UpgradeRow>,
        override var title: String?
    ) : OptionSection(items, title) {
        override fun toString(): String = "DETAILS(items=$items, title=$title)"
    }

    data class FeatureList(
        override var items: List<UpgradeRow>
    ) : OptionSection(items, null) {
        override fun toString(): String = "FEATURE(items=$items)"
    }

    data class OptionList(
        override var items: List<UpgradeRow>

    ) : OptionSection(items, null) {
        override fun toString(): String = "OPTION(items=$items)"
    }

    /**
     * Uses the runtime class name, so every section of one subtype shares an id; two FeatureList
     * instances have the same id.
     */
    override val id: String get() = this.javaClass.name
}
