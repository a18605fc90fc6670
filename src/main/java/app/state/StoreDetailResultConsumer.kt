/*
 * An Rx Consumer whose type code picks how one emitted value is handled for the store detail
 * interactor. Codes 0 and 3 log a section-viewed event, 1 and 4 pass loaded store detail to the
 * presenter, and 2 and 5 report store errors. Code 6 reports a section error, 7 sets cart
 * analytics properties, 8 reports an SKU error, and any other code a cart error. Each code must be
 * paired with the matching value type, since the casts assume it.
 */
package app.state

import app.actions.AnalyticsTracker

import app.analytics.AnalyticsEvent
import app.api.ValueHolder
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor
import rx.Consumer

class StoreDetailResultConsumer(
        val interactor: StoreDetailInteractor,
        val type: Int
) : Consumer<Any?> {

    /**
     * Presenter calls use safe calls, so results that arrive after the presenter is gone are
     * dropped, while the analytics calls still run.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // For codes 0, 1, 3 and 4 the value must be a Pair whose first element is a
                // StoreDetail; otherwise the cast throws ClassCastException.
                val pair = t as Pair<*, *>
                interactor.eventLogger.track(
                        AnalyticsEvent.StoreSectionViewedEvent(
                                (pair.first as StoreDetailInteractor.StoreDetail).storeSection))
            }
            1 -> {
                val pair = t as Pair<*, *>
                val section = pair.first as StoreDetailInteractor.StoreDetail
                // The section's title is passed in the imageUrl position, and the pair's second
                // element must be a StoreModel.
                interactor.presenter?.onStoreDetailLoaded(
                        section.storeSection, section.cart, section.title, pair.second as StoreModel)
            }
            2 -> {
                val throwable = t as Throwable
                interactor.presenter?.onStoreError(throwable)
            }
            3 -> {
                val pair = t as Pair<*, *>
                interactor.eventLogger.track(
                        AnalyticsEvent.StoreSectionViewedEvent(
                                (pair.first as StoreDetailInteractor.StoreDetail).storeSection))
            }
            4 -> {
                val pair = t as Pair<*, *>
                val section = pair.first as StoreDetailInteractor.StoreDetail
                interactor.presenter?.onStoreDetailLoaded(
                        section.storeSection, section.cart, section.title, pair.second as StoreModel)
            }
            5 -> {
                val throwable = t as Throwable
                interactor.presenter?.onStoreError(throwable)
            }
            6 -> {
                val throwable = t as Throwable
                interactor.presenter?.onSectionError(throwable)
            }
            7 -> {
                // Cart properties are set only when the event logger is an AnalyticsTracker, and
                // the held cart may be null.
                val holder = t as ValueHolder<*>
                (interactor.eventLogger as? AnalyticsTracker)?.setCartProperties(holder.value as ShoppingCartModel?)
            }
            8 -> {
                val throwable = t as Throwable
                interactor.presenter?.onSkuError(throwable)
            }
            else -> {
                val throwable = t as Throwable
                interactor.presenter?.onCartError(throwable)
            }
        }
    }

}
