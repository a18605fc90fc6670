package app.options

import app.mvp.ComponentModels

sealed class OptionSection(
    items: List<ListItem>,
    title: String?,
    subtitle: String?
) : ComponentModels.SectionContent<ListItem>(items, title, subtitle) {

    /**
     * Each id is the class name plus "_section", so it differs per subclass but is shared by all
     * instances of one subclass.
     */
    override val id: String
        get() = when (this) {
            is OPTION -> javaClass.name + "_section"
            is LOCATION -> javaClass.name + "_section"
            is GRID -> javaClass.name + "_section"
        }

    /**
     * Unlike OPTION and LOCATION, GRID has no defaults and needs all three values.
     */
    data class GRID(
        override var items: List<ListItem>,
        override var title: String?,
        override var subtitle: String?
    ) : OptionSection(items, title, subtitle)

    data class OPTION(
        override var items: List<ListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : OptionSection(items, title, subtitle)

    data class LOCATION(
        override var items: List<ListItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : OptionSection(items, title, subtitle)

}
