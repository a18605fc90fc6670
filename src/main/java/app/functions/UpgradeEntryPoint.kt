/*
 * Upgrade action hierarchy whose one subclass carries an UpgradeEntryPointEnum value.
 */
package app.functions

import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import app.mvp.Action

sealed class UpgradeEntryPoint : Action {

    class WithEntryPoint(val entryPoint: UpgradeEntryPointEnum) : UpgradeEntryPoint()
}
