/*
 * Declares the user actions that a store screen presenter handles: adding to and removing from the
 * cart, tapping a product, and choosing a location either by model or by a nullable id.
 */
package app.store.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.product.ProductModel

interface StoreActionListener  : LifecyclePresenter {
    /**
     * Because of this annotation, unregister runs when a lifecycle this object observes reaches
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
    fun onAddToCart(product: ProductModel)
    fun onLocationSelected(location: LocationModel)
    fun onLocationIdSelected(locationId: String?)
    fun onProductClick(product: ProductModel)
    fun onRemoveFromCart(product: ProductModel)
}
