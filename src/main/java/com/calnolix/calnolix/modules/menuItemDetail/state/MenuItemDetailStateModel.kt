/*
 * Holds the menu item detail screen's observable state as separate LiveData holders, one for each
 * piece of screen data. Config tells whether the screen is adding or reviewing.
 */
package com.calnolix.calnolix.modules.menuItemDetail.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import app.mealdetail.rows.Header
import app.mealdetail.rows.Section
import app.mealdetail.rows.Toolbar

/**
 * Every holder starts with no value, so observers see nothing until one is set. Only isLoading is
 * val; the others can be replaced as holders.
 */
class MenuItemDetailStateModel(

    var config: MutableLiveData<Config> = MutableLiveData(),

    var header: MutableLiveData<Header> = MutableLiveData(),

    var sections: MutableLiveData<List<Section>> = MutableLiveData(),

    var toolbar: MutableLiveData<Toolbar> = MutableLiveData(),

    var lineItem: MutableLiveData<ShoppingCartItemModel> = MutableLiveData(),

    var product: MutableLiveData<ProductModel> = MutableLiveData(),

    var storeId: MutableLiveData<String> = MutableLiveData(),

    var promoCode: MutableLiveData<String> = MutableLiveData(),

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
) {

    @Keep
    enum class Config {
        ADDING, REVIEWING;
    }
}
