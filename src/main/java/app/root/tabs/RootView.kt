/*
 * View contract exposing the root state model, tab switching and event display.
 */
package app.root.tabs

import com.calnolix.calnolix.modules.root.RootStateModel
import app.mvp.BaseView

interface RootView : BaseView {
    val state: RootStateModel
    fun showTab(tabItem: TabItem)
    fun showEvent(event: RootEvent?)
}
