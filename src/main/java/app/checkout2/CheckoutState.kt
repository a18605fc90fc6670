package app.checkout2

import androidx.lifecycle.f0_2
import app.checkout.CheckoutAction
import app.checkout.distribution.FulfillmentType
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.store.StoreModel

/**
 * Default values are evaluated per construction, so each CheckoutState gets its own fresh holders
 * and separate instances never share one.
 */
class CheckoutState(
    val sections: f0_2<List<CheckoutSection>> = f0_2(),
    val toolbar: f0_2<ToolbarState> = f0_2(),
    val isLoading: f0_2<Boolean> = f0_2(),
    val isPurchasing: f0_2<Boolean> = f0_2(),
    val header: f0_2<ComponentModels.TitledButtonPair> = f0_2(),
    val purchaseOrder: f0_2<PurchaseOrderModel> = f0_2(),
    val distributionMethods: f0_2<List<FulfillmentType>> = f0_2(),
    val shippingOptions: f0_2<List<ShippingOptionModel>> = f0_2(),
    val selectedShippingOptionId: f0_2<String> = f0_2(),
    val defaultCard: f0_2<CardModel> = f0_2(),
    val clientSecret: f0_2<String> = f0_2(),
    val isPaymentReadyToCharge: f0_2<Boolean> = f0_2(),
    val toolbarDestination: f0_2<CheckoutAction> = f0_2(),
    val didLogBeginCheckoutEvent: f0_2<Boolean> = f0_2(),
    val store: f0_2<StoreModel> = f0_2()
)
