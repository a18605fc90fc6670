/*
 * Forwards a toolbar button click to the fragment's presenter, if present, as onNavigationClick.
 */
package orderconfirmation

import app.mvp.ComponentModels.ConfigurableItem
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationFragment

class ToolbarNavigationListener(
    val fragment: OrderConfirmationFragment,
    val toolbar: ConfigurableItem
): BaseToolbarView.ToolbarListener {
    override fun onButtonClick(toolbar: ConfigurableItem) {
        // Passes the constructor's item, ignoring the clicked parameter.
        fragment.presenter?.onNavigationClick(this.toolbar)
    }
}
