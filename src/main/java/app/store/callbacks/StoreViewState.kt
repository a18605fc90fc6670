/*
 * Lists the states the store screen can be driven into, as a closed set of app.mvp.Action values
 * so that a when over them can be exhaustive.
 */
package app.store.callbacks

import app.mvp.Action
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.store.StoreModel

sealed class StoreViewState : Action {
    /**
     * These are plain classes, not data classes, so two states compare by identity even when their
     * fields are equal.
     */
    class ToggleState constructor(val enabled: Boolean) : StoreViewState()
    class StoreState(val store: StoreModel) : StoreViewState()
    class SectionState constructor(val sectionId:String, val store: StoreModel) : StoreViewState()
    class CategoryState constructor(val category: ProductCategoryModel, val store: StoreModel) : StoreViewState()
    class ProductState constructor(val product: ProductModel, val label: String?) : StoreViewState()
    object EmptyState : StoreViewState()
    object LoadingState : StoreViewState()
    object IdleState : StoreViewState()
}
