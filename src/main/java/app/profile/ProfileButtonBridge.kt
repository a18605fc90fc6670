/*
 * Passes each button click from an empty-orders row, with its button and screen state, on to the
 * fragment's presenter; clicks are dropped while the presenter is null.
 */
package app.profile

import app.dashboard.ScreenState
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.profile.ProfileFragment
import profile.rows.EmptyOrdersRow

class ProfileButtonBridge(val fragment: ProfileFragment) : EmptyOrdersRow.EmptyStateListener {

    override fun onItemClick(button: ComponentModels.ButtonModel, item: ScreenState) {
        fragment.presenter?.onItemButtonClick(button, item)
    }
}
