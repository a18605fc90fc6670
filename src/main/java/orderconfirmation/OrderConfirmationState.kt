package orderconfirmation

import androidx.lifecycle.f0_2
import app.mvp.ComponentModels
import app.orderstatus.model.OrderItems

/** The order confirmation screen's state: its header, its order sections and its bottom toolbar. */
class OrderConfirmationState(
    val header: f0_2<ComponentModels.TitledButtonPair> = f0_2(),
    val items: f0_2<List<OrderItems>> = f0_2(),
    val toolbar: f0_2<ComponentModels.ConfigurableItem> = f0_2()
)
