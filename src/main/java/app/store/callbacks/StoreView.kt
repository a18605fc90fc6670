/*
 * Screen-side contract for the store. Besides exposing the current state model, it takes separate
 * calls for showing sections, cards, product detail and banners, for ending loading, for
 * navigating with store args, for setting the item listener and for sheet state changes.
 */
package app.store.callbacks

import app.mvp.BaseView
import app.shop.IconCard
import app.shop.ButtonCard
import app.shop.ListItem
import app.shop.ShopState
import app.shop.StoreItem
import app.shop.StoreSection2
import com.calnolix.calnolix.modules.store.state.SheetState
import com.calnolix.calnolix.modules.store.state.StoreStateModel

interface StoreView : BaseView {
    val state: StoreStateModel
    fun showSection(itemAdapter: ListItem)
    /**
     * Navigation here takes the store's own args type, not one of the direction classes.
     */
    fun navigateTo(dir: StoreFragmentArgs)
    fun showFilter(model: ButtonCard, listener: ListItem.MenuItem2)
    fun showOrderStatus(card: IconCard, listener: ListItem.MenuItem2)
    fun hideLoading()
    fun dismissLoading()
    fun setItemListener(listener: StoreItemListener)
    fun showProductDetail(productDetailStateModel: ShopState)
    fun showMenuItem(model: StoreItem)
    fun showBanner(section: StoreSection2)
    /**
     * Takes a sheet state directly, the same kind of value StoreStateObserver handles for type 2.
     */
    fun onStoreStateChanged(s: SheetState)
}
