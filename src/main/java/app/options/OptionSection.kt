/*
 * Three kinds of options-list section content, each passing its items, title and subtitle to
 * ComponentModels.SectionContent.
 */
package app.options

import app.mvp.ComponentModels

sealed class OptionSection(
    items: List<ListItem>,
    title: String?,
    subtitle: String?
) : ComponentModels.SectionContent<ListItem>(items, title, subtitle) {

    /**
     * The id is the nested class name plus "_section", for example
     * "app.options.OptionSection$OptionSectionGrid_section". All sections of one kind share an id
     * whatever their items or titles.
     */
    override val id: String
        get() = when (this) {
            is OptionSectionOption -> javaClass.name + "_section"
            is OptionSectionLocation -> javaClass.name + "_section"
            is OptionSectionGrid -> javaClass.name + "_section"
        }

    /**
     * Unlike OptionSectionOption and OptionSectionLocation, OptionSectionGrid has no defaults and needs all three values.
     */
    data class OptionSectionGrid(
        override var items: List<ListItem>,
        override var title: String?,
        override var subtitle: String?
    ) : OptionSection(items, title, subtitle)

    /**
     * With all defaults, OptionSectionOption() is an empty section with no title or subtitle.
     */
    data class OptionSectionOption(
        override var items: List<ListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : OptionSection(items, title, subtitle)

    data class OptionSectionLocation(
        override var items: List<ListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : OptionSection(items, title, subtitle)

}
