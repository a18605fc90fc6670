/*
 * Passes each button click from an empty-chart row, with its button and screen state, on to the
 * fragment's presenter; clicks are dropped while the presenter is null.
 */
package app.profile

import app.dashboard.ScreenState
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.profile.ProfileFragment
import profile.rows.EmptyStateChartRowModel

class ProfileDetailButtonBridge(val fragment: ProfileFragment) : EmptyStateChartRowModel.EmptyStateListener {
    override fun onEmptyStateButtonClick(button: ComponentModels.ButtonModel, item: ScreenState) {
        fragment.presenter?.onItemButtonClick(button, item)
    }
}
