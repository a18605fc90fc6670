/*
 * View contract for store detail that adds, on top of MessageView, rendering of one
 * StoreDetailState.
 */
package app.state

import app.mvp.MessageView
import com.calnolix.calnolix.modules.storeDetail.StoreDetailState

interface StoreDetailView : MessageView {

    fun showStoreDetail(storeDetail: StoreDetailState)
}
