/*
 * Turns a click on an order row into an order toggle on the fragment's presenter; the click is
 * dropped while the presenter is null.
 */
package app.profile

import app.dashboard.ScreenState
import com.calnolix.calnolix.modules.profile.ProfileFragment
import profile.rows.OrderRow

class ProfileItemClickBridge(val fragment: ProfileFragment) : OrderRow.OrderListener {

    override fun onOrderClick(item: ScreenState.OrderState) {
        fragment.presenter?.onItemToggle(item)
    }
}
