/*
 * Holds checkout screen state as a bundle of observable LiveData holders, one per piece of data:
 * visible sections, toolbar and header, loading and purchasing flags, and order, shipping, payment
 * and store data. It has no logic of its own; writers set values and observers react, so every
 * holder is shared by whoever has this instance.
 */
package app.checkout2

import androidx.lifecycle.MutableLiveData
import app.checkout.CheckoutAction
import app.checkout.distribution.FulfillmentType
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.store.StoreModel

/**
 * Each default holder is created without an initial value, so its value reads null until first
 * set; callers may pass their own holders instead.
 */
class CheckoutState(
    val sections: MutableLiveData<List<CheckoutSection>> = MutableLiveData(),
    val toolbar: MutableLiveData<ToolbarState> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val isPurchasing: MutableLiveData<Boolean> = MutableLiveData(),
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val purchaseOrder: MutableLiveData<PurchaseOrderModel> = MutableLiveData(),
    val distributionMethods: MutableLiveData<List<FulfillmentType>> = MutableLiveData(),
    val shippingOptions: MutableLiveData<List<ShippingOptionModel>> = MutableLiveData(),
    val selectedShippingOptionId: MutableLiveData<String> = MutableLiveData(),
    val defaultCard: MutableLiveData<CardModel> = MutableLiveData(),
    val clientSecret: MutableLiveData<String> = MutableLiveData(),
    val isPaymentReadyToCharge: MutableLiveData<Boolean> = MutableLiveData(),
    val toolbarDestination: MutableLiveData<CheckoutAction> = MutableLiveData(),
    val didLogBeginCheckoutEvent: MutableLiveData<Boolean> = MutableLiveData(),
    val store: MutableLiveData<StoreModel> = MutableLiveData()
)
