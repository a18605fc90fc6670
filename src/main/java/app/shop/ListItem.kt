package app.shop

import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import java.io.Serializable

sealed class ListItem : Serializable {

    data class CATEGORY(
        val viewModel: CategoryCard,
        val model: ProductCategoryModel
    ) : ListItem()

    data class MENU_ITEM(
        val state: MenuItemCard,
        val model: ProductModel
    ) : ListItem()

    data class SEE_MORE(
        val viewModel: SeeMoreCard,
        val sectionId: String?
    ) : ListItem()

    /**
     * Falls back to the class name when the id is null. Every id-less item of one kind then shares
     * that single stable id.
     */
    fun getStableId(): String {
        return when(this) {
            is CATEGORY -> model.id ?: javaClass.name
            is MENU_ITEM -> model.id ?: javaClass.name
            is SEE_MORE -> sectionId ?: javaClass.name
        }
    }
}
