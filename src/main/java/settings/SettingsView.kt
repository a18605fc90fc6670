package settings

import app.mvp.BaseView
import app.settings.SettingsNavigation
import app.state.ScreenState

interface SettingsView : BaseView {

  fun attachPresenter(presenter: SettingsScreen)

  /**
   * Nullable, so callers must handle a missing state.
   */
  fun getSettingsPresenter(): ScreenState?

  fun showItem(item: SettingsNavigation)
  fun refreshList()
}
