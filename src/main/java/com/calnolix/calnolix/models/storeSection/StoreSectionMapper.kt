/*
 * Converts a store section between the generated StoreSection JSON type and StoreSectionModel. The
 * JSON type string becomes a CategoryKey on the way in, and the key's own key value is written on
 * the way out. Nested locations, categories and products are converted element by element through
 * their own mappers.
 */
package com.calnolix.calnolix.models.storeSection

import category.CategoryKey
import com.calnolix.codegen.models.StoreSection
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.productCategory.ProductCategoryMapper

object StoreSectionMapper {
    fun mapFromJsonToModel(section: StoreSection?): StoreSectionModel? {
        if(section == null) {
            return null
        }

        // Unknown type strings map to no type
        var type: CategoryKey?
        when(section.type) {
            "category" -> {
                // For example, a section whose type is "category" gets CategoryKey.CategoryType,
                // while "Category" or "" falls to the else branch.
                type = CategoryKey.CategoryType
            }
            "menu_item" -> {
                type = CategoryKey.MenuItemType
            }
            "location" -> {
                type = CategoryKey.LocationType
            }
            "vendor" -> {
                type = CategoryKey.VendorType
            }
            else -> {
                type = null
            }
        }

        // mapNotNull drops any element its nested mapper returns null for. Categories and products
        // are then sorted by sortNumber, and locations keep their JSON order. A missing source
        // list stays null rather than becoming empty.
        return StoreSectionModel(
            availableLocations = section.availableLocations?.mapNotNull({ LocationMapper.mapFromJsonToModel(it)}),
            categories = section.categories?.mapNotNull { ProductCategoryMapper.mapFromJsonToModel(it) }?.sortedBy { category -> category.sortNumber },
            id = section.id,
            products = section.menuItems?.mapNotNull { ProductMapper.mapFromJsonToModel(it) }?.sortedBy { category -> category.sortNumber },
            sortNumber = section.sortNumber,
        subtitle = section.subtitle,
        title = section.title,
        type = type)
    }

    fun mapFromModelToJson(model: StoreSectionModel?): StoreSection? {
        if(model == null) {
            return null
        }
        val id = model.id
        val title = model.title
        val subtitle = model.subtitle
        val sortNumber = model.sortNumber
        val type = model.type
        // A section with no mapped type is written back with a null type string.
        val typeKey = type?.key
        // This direction does not sort, so lists go out in the model's current order. Products are
        // written to the JSON menuItems field, matching where they were read from.
        val products = model.products?.mapNotNull({ ProductMapper.mapFromModelToJson(it)  } )
        val categories = model.categories?.mapNotNull({ProductCategoryMapper.mapFromModelToJson(it)})
        val locations = model.availableLocations?.mapNotNull({LocationMapper.mapFromModelToJson(it)})

        return StoreSection(
            id = id,
            title = title,
            subtitle = subtitle,
            sortNumber = sortNumber,
            type = typeKey,
            menuItems = products,
            categories = categories,
            availableLocations = locations)
    }
}
