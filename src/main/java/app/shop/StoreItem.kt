/*
 * Serializable store-list rows: addresses, locations, menu and category sections, and option
 * grids. Section variants also expose their ListItem children as an IdentifiedGroup. Each row's id
 * prefers a location or section model id and falls back to the variant's class name.
 */
package app.shop

import app.mvp.ComponentModels.IdentifiedGroup
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import java.io.Serializable

sealed class StoreItem : Serializable {
    /**
     * The when covers every concrete subclass, so adding a new variant stops this from compiling
     * until it gets a branch.
     */
    val id: String get() {
        return when (this) {
            is AddressItem -> {
                // A missing location and a missing locationId both fall back to the class name, so
                // those addresses share one id.
                val id = location?.locationId
                id ?: javaClass.name
            }
            is LocationItem -> {
                val id = model.locationId
                id ?: javaClass.name
            }
            is SectionItem.CategoryItem -> javaClass.name
            is GridItem -> javaClass.name
            is SectionItem.MenuItemSection -> {
                val id = model.id
                id ?: javaClass.name
            }
        }
    }

    data class AddressItem(
        val viewModel: AddressRow,
        val location: LocationModel?
    ) : StoreItem() {
        override fun toString(): String = "ADDRESS(viewModel=$viewModel, model=$location)"
    }

    data class LocationItem(
        val viewModel: LocationRow,
        val model: LocationModel
    ) : StoreItem() {
        override fun toString(): String = "LOCATION(viewModel=$viewModel, model=$model)"
    }

    sealed class SectionItem(
        override val items: List<ListItem>,
        open val model: StoreSectionModel,
    ) : StoreItem(), IdentifiedGroup<ListItem> {
        data class MenuItemSection(
            override val items: List<ListItem>,
            override val model: StoreSectionModel,
        ) : SectionItem(items, model) {
            override fun toString(): String = "MENU_ITEM(items=$items, model=$model)"
        }

        data class CategoryItem(
            override val items: List<ListItem>,
            override val model: StoreSectionModel,
        ) : SectionItem(items, model) {
            override fun toString(): String = "CATEGORY(items=$items, model=$model)"
        }
    }

    /**
     * The grid's id is its own class name, not the id of the wrapped OptionsItem.
     */
    data class GridItem(
        val state: OptionsItem
    ) : StoreItem() {
        override fun toString(): String = "GRID(state=$state)"
    }
}
