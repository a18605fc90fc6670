/*
 * Callbacks from the store detail data layer to its presenter. There is a loading signal, success
 * notices for sections, store detail and cart, and a separate error callback for store, section,
 * SKU and cart failures.
 */
package app.state

import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel

interface StoreDetailCallbacks {

    fun onLoading()

    fun onSectionsLoaded()

    fun onStoreDetailLoaded(
            section: StoreSectionModel,
            cart: ShoppingCartModel?,
            imageUrl: String?,
            store: StoreModel
    )

    fun onStoreError(error: Throwable)

    fun onSectionError(error: Throwable)

    fun onSkuError(error: Throwable)

    fun onCartLoaded()

    fun onCartError(error: Throwable)

}
