/*
 * Applies one LiveData stream's values to the fragment, picking the stream by selector: 0 sets the
 * header button pair, 1 rebuilds the item list, and any other number binds the toolbar. Each value
 * is cast to the type its selector expects, so the header accepts null while a null toolbar value
 * throws at the cast.
 */
package orderconfirmation

import androidx.lifecycle.Observer
import app.mvp.ComponentModels.ConfigurableItem
import app.mvp.ComponentModels.TitledButtonPair
import app.orderstatus.model.OrderItems
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationFragment
import com.xwray.groupie.Section
import order.confirmation.OrderConfirmationRow

class OrderConfirmationObserver(
    val fragment: OrderConfirmationFragment,
    val selector: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                value as TitledButtonPair?
                fragment.applyHeaderState(value)
            }
            1 -> {
                value as List<OrderItems>
                // Each OrderItems becomes one Section holding a row per item, built with that
                // item's own state.
                val groups = value.map {
                    Section().apply {
                        update(
                            it.items.map { navigation ->
                                OrderConfirmationRow(
                                    navigation,
                                    navigation.state
                                )
                            }
                        )
                    }
                }.toMutableList().apply {
                    // The results adapter, when present, goes first, ahead of every order section.
                    fragment.resultsAdapter?.let { add(0, it) }
                }

                fragment.itemAdapter?.update(groups)
            }
            else -> {
                value as ConfigurableItem
                fragment.apply {
                    toolbarDecorator?.bind(value, ToolbarNavigationListener(fragment, value))
                    // A HIDDEN item is still bound, but showToolbar is not called.
                    if (value.config != ConfigurableItem.ItemState.HIDDEN) toolbarDecorator?.showToolbar()
                }
            }
        }
    }
}
