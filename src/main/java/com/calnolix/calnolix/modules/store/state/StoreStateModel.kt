package com.calnolix.calnolix.modules.store.state

import androidx.annotation.Keep
import androidx.lifecycle.f0_2
import app.shop.ProductHeader
import app.shop.StoreSection2
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel

/**
 * Every field defaults to its own new f0_2, so a no-argument instance shares no containers with
 * another instance.
 */
class StoreStateModel(
    var config: f0_2<Config> = f0_2(),
    var sections: f0_2<List<StoreSection2>> = f0_2(),
    var header: f0_2<ProductHeader> = f0_2(),
    var emptyStateView: f0_2<EmptyStateView> = f0_2(),
    var toolbar: f0_2<SheetState> = f0_2(),
    var store: f0_2<StoreModel> = f0_2(),
    var storeId: f0_2<String> = f0_2(),
    var promoCode: f0_2<String> = f0_2(),
    var cart: f0_2<ShoppingCartModel> = f0_2(),
    var nutritionTarget: f0_2<NutritionTargetModel> = f0_2(),
    var location: f0_2<LocationModel> = f0_2(),
    var isLoading: f0_2<Boolean> = f0_2(),
    var shouldShowOptions: f0_2<Boolean> = f0_2()
) {
    @Keep
    enum class Config {
        ERROR,
        ADD_LOCATION,
        STANDARD,
        EXPLORE,
        OPTIONS,
        NO_STORES_AVAILABLE,
        VENDOR_UNAVAILABLE
    }
}
