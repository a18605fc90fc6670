/*
 * Defines five store section variants over SectionContent<StoreItem>, each passing its items,
 * title and subtitle up to the base constructor. The sealed parent derives one id from the
 * variant, and three variants also carry a StoreSectionModel. Every variant exposes visibility,
 * header and detachView as read-through views of its own items, subtitle and title.
 */
package app.shop

import app.mvp.ComponentModels.SectionContent
import com.calnolix.calnolix.models.storeSection.StoreSectionModel

/**
 * Being sealed makes the when in id exhaustive, so adding a variant requires adding a branch
 * there.
 */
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
     * UserInfoSection, CategorySection and GridSection use only the class name, so every section of one of these types
     * gets the same id. AvailabilitySection and ProductSection use model.id, or the class name when it is null.
     * For example, a ProductSection whose model.id is "42" gives "42_section".
     */
    override val id: String
        get() = when (this) {
            is UserInfoSection -> javaClass.name
            is AvailabilitySection -> "${model.id ?: javaClass.name}"
            is CategorySection -> "${javaClass.name}"
            is GridSection -> "${javaClass.name}"
            is ProductSection -> "${model.id ?: javaClass.name}"
        } + "_section"

    /**
     * All arguments have defaults, so UserInfoSection() is an empty section with no title or subtitle.
     */
    data class UserInfoSection(
        override var items: List<StoreItem> = emptyList(),
        override var title: String? = null,
        override var subtitle: String? = null
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        /**
         * These getters read the overriding vars, so a later reassignment of items, subtitle or
         * title shows up here, while the base constructor only received the initial values.
         */
        val visibility: List<StoreItem>
            get() = items

        val header: String?
            get() = subtitle

        val detachView: String?
            get() = title
    }

    /**
     * Data class equality includes model, so two sections with the same items but different models
     * are not equal.
     */
    data class AvailabilitySection(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?,
        val model: StoreSectionModel
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        val visibility: List<StoreItem>
            get() = items

        val header: String?
            get() = subtitle

        val detachView: String?
            get() = title
    }

    /**
     * The model takes part in equals and hashCode but not in id, so two unequal CategorySections
     * share one id.
     */
    data class CategorySection(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?,
        val model: StoreSectionModel
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        val visibility: List<StoreItem>
            get() = items

        val header: String?
            get() = subtitle

        val detachView: String?
            get() = title
    }

    /**
     * Has no model, so equality rests on items, title and subtitle alone.
     */
    data class GridSection(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        val visibility: List<StoreItem>
            get() = items

        val header: String?
            get() = subtitle

        val detachView: String?
            get() = title
    }

    /**
     * Equality includes model, and every ProductSection whose model.id is null gets the same id.
     */
    data class ProductSection(
        override var items: List<StoreItem>,
        override var title: String?,
        override var subtitle: String?,
        val model: StoreSectionModel,
    ) : StoreSection2(
        items = items,
        title = title,
        subtitle = subtitle
    ) {
        val visibility: List<StoreItem>
            get() = items

        val header: String?
            get() = subtitle

        val detachView: String?
            get() = title
    }
}
