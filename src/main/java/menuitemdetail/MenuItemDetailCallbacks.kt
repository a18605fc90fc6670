/*
 * Results the menu item detail interactor reports back: success callbacks for completed operations
 * and failure callbacks that carry the Throwable.
 */
package menuitemdetail

import com.calnolix.calnolix.models.product.ProductModel

interface MenuItemDetailCallbacks {
    fun onCartRefreshed()

    fun onDetailsClosed()

    fun onUpdateFailed(error: Throwable)

    fun onAddToCartFailed(error: Throwable)

    fun onFavoritesUpdated()

    fun onSaveFailed(error: Throwable)

    fun onRemoveFailed(error: Throwable)

    fun onLoadFailed(error: Throwable)

    fun onProductAdded()

    fun onProductLoaded(product: ProductModel)
}
