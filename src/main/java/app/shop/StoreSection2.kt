package app.shop

import app.mvp.ComponentModels.SectionContent
import com.calnolix.calnolix.models.storeSection.StoreSectionModel

sealed class StoreSection2(
    items: List<StoreItem>,
    title: String?,
    subtitle: String?,
) : SectionContent<StoreItem>(
    items = items,
    title = title,
    subtitle = subtitle
) {
    /**
     * USER_INFO, CATEGORY and GRID use only the class name, so every section of one of these types
     * gets the same id. AVAILABILITY and PRODUCT use model.id, or the class name when it is null.
     * For example, a PRODUCT whose model.id is "42" gives "42_section".
     */
    override val id2: String
        get() = when (this) {
            is USER_INFO -> javaClass.name
            is AVAILABILITY -> "${model.id ?: javaClass.name}"
            is CATEGORY -> "${javaClass.name}"
            is GRID -> "${javaClass.name}"
            is PRODUCT -> "${model.id ?: javaClass.name}"
        } + "_section"

    /**
     * All arguments have defaults, so USER_INFO() is an empty section with no title or subtitle.
     */
    data class USER_INFO(
        override var items: List<StoreItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        /**
         * In every subtype, header returns subtitle and detachView returns title.
         */
        override val visibility: List<StoreItem>
            get() = items

        override val header: String?
            get() = subtitle

        override val detachView: String?
            get() = title
    }

    /**
     * model is a constructor property, so it takes part in equals and hashCode here, as it does in
     * CATEGORY and PRODUCT.
     */
    data class AVAILABILITY(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?,
        val model: StoreSectionModel
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        override val visibility: List<StoreItem>
            get() = items

        override val header: String?
            get() = subtitle

        override val detachView: String?
            get() = title
    }

    data class CATEGORY(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?,
        val model: StoreSectionModel
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        override val visibility: List<StoreItem>
            get() = items

        override val header: String?
            get() = subtitle

        override val detachView: String?
            get() = title
    }

    data class GRID(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        override val visibility: List<StoreItem>
            get() = items

        override val header: String?
            get() = subtitle

        override val detachView: String?
            get() = title
    }

    data class PRODUCT(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?,
        val model: StoreSectionModel,
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        override val visibility: List<StoreItem>
            get() = items

        override val header: String?
            get() = subtitle

        override val detachView: String?
            get() = title
    }
}
