/*
 * Routes taps from several groupie lists, and errors from the payment repository, through one
 * class. The constructor used fixes the kind. Each click dispatches first on the kind and then on
 * the item's runtime type, to the target's presenter, view model or the fragment itself. Kinds 3
 * and 4 handle no clicks, and accept acts only when the target is a PaymentRepository.
 */
package settings

import android.view.View
import app.carousel.StoreLocationItem
import app.orders.PaymentRepository
import app.store.card.StoreCardOptionItem
import app.store.card.StoreCardSeeMoreItem
import app.store.card.StoreCategoryCard
import app.store.card.StoreMenuItemCard
import com.calnolix.calnolix.modules.settings.SettingsFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import com.calnolix.calnolix.modules.storeDetail.StoreDetailFragment
import com.calnolix.calnolix.modules.velviLio.VelviLioFragment
import com.xwray.groupie.Item
import controller.ViewController
import com.xwray.groupie.OnItemClickListener
import io.reactivex.rxjava3.functions.Consumer
import storedetail.StoreMenuItem
import store.selector.LocationRowItem
import store.selector.LocationSectionItem
import store.selector.OptionRowItem
import settingsrow.SettingsRowItem

/**
 * Row clicks of the shop's lists (store, store detail, store picker) and the payment repository's
 * failed ephemeral-key requests, and callbacks a view controller dispatches; the constructor
 * picks the kind.
 */
class CallbackHandler private constructor(private val kind: Int, private val target: Any) : OnItemClickListener, Consumer<Throwable> {
    /**
     * Each constructor pairs one target type with a fixed kind code, and the casts in onItemClick
     * rely on that pairing.
     */
    constructor(fragment: StoreFragment) : this(0, fragment)
    constructor(fragment: StoreDetailFragment) : this(1, fragment)
    constructor(fragment: VelviLioFragment) : this(2, fragment)
    constructor(repository: PaymentRepository) : this(3, repository)
    constructor(controller: ViewController) : this(4, controller)
    constructor(fragment: SettingsFragment) : this(5, fragment)

    /**
     * An item of any other type, or a null presenter, makes the tap do nothing.
     */
    override fun onItemClick(item: Item<*>, view: View) {
        when (kind) {
            0 -> {
                val fragment = target as StoreFragment
                // Category cards and see-more cards both open a section. A menu item card goes to
                // the fragment itself rather than to its presenter.
                when (item) {
                    is StoreMenuItemCard -> fragment.onImageClick(item.item)
                    is StoreCategoryCard -> fragment.presenter?.showSection(item.item)
                    is StoreCardSeeMoreItem -> fragment.presenter?.showSection(item.item)
                    is StoreCardOptionItem -> fragment.presenter?.showProductDetail(item.item)
                    is StoreLocationItem -> fragment.presenter?.showMenuItem(item.item)
                }
            }
            // Settings rows go to the fragment's view model rather than to a presenter.
            5 -> if (item is SettingsRowItem) (target as SettingsFragment).viewModel?.showItem(item.item)
            1 -> if (item is StoreMenuItem) (target as StoreDetailFragment).presenter?.navigateToItem(item.item)
            2 -> {
                // The presenter is read once, and all three row types go to showRow.
                val presenter = (target as VelviLioFragment).presenter
                when (item) {
                    is LocationRowItem -> presenter?.showRow(item.item)
                    is OptionRowItem -> presenter?.showRow(item.item)
                    is LocationSectionItem -> presenter?.showRow(item.item)
                }
            }
        }
    }

    /** A failed ephemeral-key request is recorded. */
    override fun accept(error: Throwable) {
        (target as? PaymentRepository)?.errorMapper?.recordError(error)
    }
}
