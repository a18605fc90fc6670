/*
 * Declares the profile view's actions: reloading, opening or updating items and sections, toggling
 * an order, handling item buttons and receiving message events, all on top of BaseView.
 */
package app.profile

import app.dashboard.ContentState
import app.dashboard.ScreenState
import app.mvp.BaseView
import app.mvp.ComponentModels
import app.nutrition.screen.ScreenLiveData

interface ProfileFragmentActions : BaseView {

    /**
     * The row bridges reach the presenter through this property, and they call it with ?. because
     * it may be null.
     */
    val presenter: ScreenLiveData?

    fun reloadProfile()

    fun openItemDetail(itemData: ScreenState?)

    fun updateSection(itemData: ContentState?)

    fun onItemToggle(order: ScreenState.OrderState)

    fun onItemButtonClick(button: ComponentModels.ButtonModel, item: ScreenState)

    fun onEvent(messageEvent: ProfileItemListener)
}
