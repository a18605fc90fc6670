/*
 * Navigation requests the store detail screen sends to its router: open a store, add an address,
 * or open a product.
 */
package app.state

import app.mvp.Action
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.store.StoreModel

sealed class StoreDetailAction : Action {
    class OpenStore(val store: StoreModel) : StoreDetailAction()
    object AddAddress : StoreDetailAction()
    class OpenProduct(val product: ProductModel, val storeId: String?) : StoreDetailAction()
}
