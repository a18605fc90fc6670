/*
 * A closed set of shop events. Loaded carries the store, location, cart and nutrition target, and
 * any of them may be null. Failed carries the thrown error, and the two selection events carry the
 * chosen item or tab. The ten remaining events are payload-free objects, so each is a single
 * shared instance.
 */
package app.shop

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel

sealed class ShopEvent {

    class Loaded(
        val store: StoreModel?,
        val location: LocationModel?,
        val cart: ShoppingCartModel?,
        val nutritionTarget: NutritionTargetModel?
    ) : ShopEvent()

    class Failed(val error: Throwable) : ShopEvent()

    class ItemSelected(val item: StoreItem) : ShopEvent()

    class GridItemSelected(val gridItem: ShopState) : ShopEvent()

    object Dismiss: ShopEvent()

    object Start: ShopEvent()

    object Back: ShopEvent()

    object Close: ShopEvent()

    object Cancel: ShopEvent()

    object Retry: ShopEvent()

    object Refresh: ShopEvent()

    object Submit: ShopEvent()

    object Open: ShopEvent()

    object Clear: ShopEvent()
}
