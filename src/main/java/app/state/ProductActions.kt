/*
 * Presenter contract for product actions: it shows a product, opens SKU or quantity dialogs for a
 * product id with an optional selected SKU and store, and raises or lowers quantity. When added as
 * a lifecycle observer, unregister runs on ON_DESTROY.
 */
package app.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.store.StoreModel

interface ProductActions : LifecyclePresenter {

    fun showProduct(product: ProductModel)

    fun showSkuDialog(productId: String, selectedSkuId: String?, store: StoreModel?)

    fun showQuantityDialog(productId: String, selectedSkuId: String?, store: StoreModel?)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun onIncreaseQuantity(product: ProductModel)

    fun onDecreaseQuantity(product: ProductModel)
}
