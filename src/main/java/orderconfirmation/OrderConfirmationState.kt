package orderconfirmation

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import app.orderstatus.model.OrderItems

/** The order confirmation screen's state: its header, its order sections and its bottom toolbar. */
class OrderConfirmationState(
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val items: MutableLiveData<List<OrderItems>> = MutableLiveData(),
    val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData()
)
