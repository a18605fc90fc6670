/*
 * Groups the store screen's observable state, with one MutableLiveData per field, so that
 * observers can react to changes in each field separately. A container created with
 * MutableLiveData() holds null until a value is set. Fields can be replaced because they are var,
 * and observers attached to the old container would not see values set on the new one.
 */
package com.calnolix.calnolix.modules.store.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.shop.ProductHeader
import app.shop.StoreSection2
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel

/**
 * Every field defaults to its own new MutableLiveData, so a no-argument instance shares no containers with
 * another instance.
 */
class StoreStateModel(
    var config: MutableLiveData<Config> = MutableLiveData(),
    var sections: MutableLiveData<List<StoreSection2>> = MutableLiveData(),
    var header: MutableLiveData<ProductHeader> = MutableLiveData(),
    var emptyStateView: MutableLiveData<EmptyStateView> = MutableLiveData(),
    var toolbar: MutableLiveData<SheetState> = MutableLiveData(),
    var store: MutableLiveData<StoreModel> = MutableLiveData(),
    var storeId: MutableLiveData<String> = MutableLiveData(),
    var promoCode: MutableLiveData<String> = MutableLiveData(),
    var cart: MutableLiveData<ShoppingCartModel> = MutableLiveData(),
    var nutritionTarget: MutableLiveData<NutritionTargetModel> = MutableLiveData(),
    var location: MutableLiveData<LocationModel> = MutableLiveData(),
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    var shouldShowOptions: MutableLiveData<Boolean> = MutableLiveData()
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
