/*
 * Lists the outcomes that one store data load can report. A single success carries the store,
 * location, cart and nutrition targets together, and any of them may be null. Failures are
 * reported per source, plus one for updates. Separate entries cover start, completion, empty,
 * refresh and retry.
 */
package app.store.callbacks

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel

interface StoreDataCallback {
    fun onLoadStarted()
    fun onDataLoaded(
        store: StoreModel?,
        location: LocationModel?,
        cart: ShoppingCartModel?,
        nutritions: NutritionTargetModel?
    )
    fun onEmpty()
    fun onStoreLoadError(exception: Throwable)
    fun onLocationLoadError(exception: Throwable)
    fun onCartLoadError(exception: Throwable)
    fun onNutritionLoadError(exception: Throwable)
    fun onUpdateError(exception: Throwable)
    fun onLoadCompleted()
    fun onRefresh()
    fun onRetry()
}
