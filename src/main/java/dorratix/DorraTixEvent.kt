/*
 * Actions the DorraTix screen emits; the only one, Upgrade, carries an optional upgrade entry
 * point.
 */
package dorratix

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum

sealed class DorraTixEvent : Action {
    class Upgrade(val entryPoint: UpgradeEntryPointEnum?) : DorraTixEvent()
}
