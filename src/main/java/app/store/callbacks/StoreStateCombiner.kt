/*
 * Zips a cart and a nutrition target into one CombinedStore, with the store and location fixed at
 * construction.
 */
package app.store.callbacks

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.store.StoreInteractor.CombinedStore
import io.reactivex.rxjava3.functions.BiFunction

class StoreStateCombiner<T1,T2,R>(val store:StoreModel, val location:LocationModel?) : BiFunction<T1,T2,R> {
    override fun apply(a: T1, b:T2): R {
        // The first input is the cart holder and the second the nutrition holder; either unwrapped
        // value may be null.
        return CombinedStore(
                store,
                (a as ValueHolder<ShoppingCartModel>).value,
                location,
                (b as ValueHolder<NutritionTargetModel>).value
        ) as R
    }
}
