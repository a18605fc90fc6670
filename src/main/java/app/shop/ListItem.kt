/*
 * A closed set of serializable list entries, each pairing card data with its source model or
 * section.
 */
package app.shop

import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import java.io.Serializable

sealed class ListItem : Serializable {

    data class CategoryItem(
        val viewModel: CategoryCard,
        val model: ProductCategoryModel
    ) : ListItem()

    data class MenuItem2(
        val state: MenuItemCard,
        val model: ProductModel
    ) : ListItem()

    data class SeeMoreItem(
        val viewModel: SeeMoreCard,
        val sectionId: String?
    ) : ListItem()

    /**
     * Returns the model id, or the section id for SeeMoreItem. A null id falls back to the
     * subclass name, so null-id entries of the same kind share one key.
     */
    val stableId: String get() {
        return when(this) {
            is CategoryItem -> model.id ?: javaClass.name
            is MenuItem2 -> model.id ?: javaClass.name
            is SeeMoreItem -> sectionId ?: javaClass.name
        }
    }
}
