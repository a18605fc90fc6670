/*
 * Lists the presenter calls the fragment makes: attach screen, pass arguments, forward navigation
 * clicks, read state.
 */
package orderconfirmation

import app.mvp.BaseView
import app.mvp.ComponentModels.ConfigurableItem

interface OrderConfirmationView : BaseView
{
    fun attachView(view: OrderConfirmationScreen)
    fun onNavigationClick(config: ConfigurableItem)
    fun setArgs(args: OrderConfirmationArgs)
    fun getState(): OrderConfirmationState
}
