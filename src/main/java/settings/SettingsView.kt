/*
 * Settings view contract: attach a possibly null presenter, expose a layout, show a navigation
 * item and refresh the list.
 */
package settings

import app.mvp.BaseView
import app.settings.SettingsNavigation
import app.barcode.ScreenLayout

interface SettingsView : BaseView {

  fun attachPresenter(presenter: SettingsScreen?)

  fun getSettingsPresenter(): ScreenLayout?

  fun showItem(item: SettingsNavigation)
  fun refreshList()
}
