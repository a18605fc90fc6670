/*
 * Closed set of settings-screen actions: an upgrade click carrying an optional entry point, and
 * eight parameterless clicks as singleton objects, so a when over them can be exhaustive.
 */
package settings

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum

sealed class SettingsAction : Action {
  class UpgradeClick(val entryPoint: UpgradeEntryPointEnum?) : SettingsAction()
  object AddClick : SettingsAction()
  object BackClick : SettingsAction()
  object CloseClick : SettingsAction()
  object HelpClick : SettingsAction()
  object SaveClick : SettingsAction()
  object RefreshClick : SettingsAction()
  object RetryClick : SettingsAction()
  object ReloadClick : SettingsAction()
}
