/*
 * Contract the find-store fragment uses to reach its view model: layout state, view attachment and
 * button taps.
 */
package findstore

import app.mvp.BaseView
import app.barcode.ScreenLayout

interface FindStorePresenter : BaseView {
    val state: ScreenLayout

    fun onShopNowClicked()
    fun attachView(view: FindStoreView?)
    fun onLookAroundClicked()
}
