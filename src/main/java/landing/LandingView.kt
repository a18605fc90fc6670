/*
 * Presenter operations called by the landing screen's listeners and observers; LandingPresenter
 * implements them.
 */
package landing

import app.barcode.ScreenLayout
import app.landing.PageItem
import app.mvp.BaseView

interface LandingView : BaseView {
    fun attachHost(host: LandingHost)
    fun getState(): ScreenLayout
    fun onItemSelected(item: PageItem)
    fun onLoginClicked()
    fun onSignUpClicked()
}
