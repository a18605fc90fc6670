/*
 * Contract the pickup location screen implements: bind navigation args, render the toolbar, items
 * and alerts, and expose its state model.
 */
package app.renravo

import app.mvp.BaseView
import app.mvp.ComponentModels
import pickuplocation.PickupLocationItem
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel

interface RenraVoView :
    BaseView {

    fun bindArgs(args: RenraVoFragmentArgs)

    fun setToolbar(toolbarItem: ComponentModels.ConfigurableItem)
    fun showPickupItem(groupItem: PickupLocationItem)
    fun showAlerts(alerts: RenraVoAlerts)
    val state: RenraVoStateModel
}
