/*
 * Routes one click to one of ten listener callbacks. Each public or internal constructor stores a
 * listener and a state object as plain Any through the private constructor and records a kind
 * number. onClick switches on that number, casts both objects back to the types that constructor
 * took, and calls the matching method.
 */
package app.ui.cart

import android.view.View
import app.checkout2.ToolbarState
import app.checkout3.CheckoutToolbar
import app.zenvodex.reducer.UnitButton
import app.zenvodex.rows2.ZenvoDexRow
import app.login.rows.ButtonRow
import app.mealdetail.rows.Toolbar
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.modules.store.state.EmptyStateView
import com.calnolix.calnolix.modules.store.state.SheetState
import com.calnolix.calnolix.modules.storeDetail.StoreDetailSection
import menu.detail2.MenuItemDetailToolbar
import search.SearchToolbar
import app.mvp.ComponentModels
import storeview.StoreErrorView
import store.cart.StoreCartToolbar

class ClickHandler private constructor(val listener: Any, val state: Any) : View.OnClickListener {

    // Selects which listener and state pair onClick dispatches to.
    var toolKind = 0
        /**
         * The kind is writable only inside the class and is set only by the secondary
         * constructors, so it stays paired with the stored types.
         */
        private set

    /**
     * The private constructor runs first, and the body then sets the kind, here 0, which is also
     * the default.
     */
    constructor(
        listener: CartToolbar.ToolbarListener,
        state: app.cart.ui2.Toolbar
    ) : this(listener as Any, state as Any) {
        toolKind = 0
    }

    constructor(
        listener: CheckoutToolbar.ToolbarListener,
        state: ToolbarState
    ) : this(listener as Any, state as Any) {
        toolKind = 1
    }

    constructor(listener: ZenvoDexRow, state: UnitButton) : this(
        listener as Any,
        state as Any
    ) {
        toolKind = 2
    }

    constructor(
        listener: ButtonRow.ButtonClickListener,
        state: ButtonRow
    ) : this(listener as Any, state as Any) {
        toolKind = 3
    }

    constructor(
        listener: MenuItemDetailToolbar.MenuItemListener,
        state: Toolbar
    ) : this(listener as Any, state as Any) {
        toolKind = 4
    }

    /**
     * Unlike the others, this constructor is internal, so this pairing can be built only within
     * the same module.
     */
    internal constructor(
        listener: BaseToolbarView.ToolbarListener,
        state: app.lesson.detail.Toolbar
    ) : this(listener as Any, state as Any) {
        toolKind = 5
    }

    constructor(
        listener: SearchToolbar.Listener,
        state: ComponentModels.ConfigurableItem
    ) : this(listener as Any, state as Any) {
        toolKind = 6
    }

    constructor(
        listener: EmptyStateView,
        state: StoreErrorView.RetryListener
    ) : this(listener as Any, state as Any) {
        toolKind = 7
    }

    constructor(
        listener: StoreCartToolbar.CartListener,
        state: SheetState.CartSheetState
    ) : this(listener as Any, state as Any) {
        toolKind = 8
    }

    constructor(
        listener: app.ui.views.CartToolbar.StoreDetailListener,
        state: StoreDetailSection.Content
   ) : this(listener as Any, state as Any) {
        toolKind = 9
    }

    /**
     * Any kind other than 0 to 8 falls into the last branch, which is where kind 9 lands.
     */
    override fun onClick(v: View) {
        when (toolKind) {
            0 -> (listener as CartToolbar.ToolbarListener).onStateSelected((state as app.cart.ui2.Toolbar))
            1 -> (listener as CheckoutToolbar.ToolbarListener).onStateSelected((state as ToolbarState))
            // Here the listener is the row itself, and the click goes to its clickListener
            // together with the unit button.
            2 -> (listener as ZenvoDexRow).clickListener.onRowClick((state as UnitButton))
            // The button row is passed as its state button plus its item, not as the row itself.
            3 -> (listener as ButtonRow.ButtonClickListener).onButtonClick(
                (state as ButtonRow).state.button,
                (state as ButtonRow).item
            )
            4 -> (listener as MenuItemDetailToolbar.MenuItemListener).onMenuItemSelected((state as Toolbar))
            5 -> (listener as BaseToolbarView.ToolbarListener).onButtonClick((state as app.lesson.detail.Toolbar))
            6 -> (listener as SearchToolbar.Listener).onToolbarChanged((state as ComponentModels.ConfigurableItem))
            // The retry callback fires only when the empty-state view has a button; with a null
            // button the click is ignored.
            7 -> if ((listener as EmptyStateView).button != null) (state as StoreErrorView.RetryListener).onRetry()
            8 -> (listener as StoreCartToolbar.CartListener).onCheckout((state as SheetState.CartSheetState))
            else -> (listener as app.ui.views.CartToolbar.StoreDetailListener).onCartChanged((state as StoreDetailSection.Content  ))
        }
    }


    
}
