/*
 * Navigation contract for the store detail screen. Each method takes the argument or state for one
 * destination: store args, a section, a view, a product state, or a loaded product paired with a
 * button state.
 */
package app.state

import app.mvp.BaseView
import com.calnolix.calnolix.modules.storeDetail.StoreDetailSection

interface StoreDetailPresenter : BaseView {

    fun navigateToStoreArgs(args: StoreDetailArgs)

    fun navigateToProfile(
            button: IntState,
            item: ProductState.Loaded
    )

    fun navigateToOrder(
            button: ErrorState,
            item: ProductState.Loaded
    )

    fun navigateToStoreDetail(args: StoreDetailSection)

    fun navigateToView(args: StoreDetailView)

    fun navigateToItem(product: ProductState)
}
