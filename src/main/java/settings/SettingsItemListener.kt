/*
 * Footer listener whose logout click only asks the fragment's view model to refresh its list, and
 * does nothing when the view model is null.
 */
package settings

import app.settings2.SettingsFooterRow
import com.calnolix.calnolix.modules.settings.SettingsFragment

class SettingsItemListener(private val fragment: SettingsFragment) : SettingsFooterRow.SettingsFooterListener {

  override fun onLogoutClick() {
    fragment.viewModel?.refreshList()
  }
}
