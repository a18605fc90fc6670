/*
 * Navigation action to the upgrade screen, carrying an upgrade entry point.
 */
package logsummary

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum

sealed class UpgradeDestination : Action {
  class EntryPointDestination(val entryPoint: UpgradeEntryPointEnum) : UpgradeDestination()
}
