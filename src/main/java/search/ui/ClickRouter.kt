/*
 * Routes a view click to one of ten item or fragment types through a single listener class that
 * has one constructor per target type. Each constructor stores the target and a fixed index.
 * onClick switches on that index, casts target back and calls the matching listener, callback or
 * presenter method. Index and constructor argument type must stay paired, because onClick relies
 * on index alone and never checks the runtime type of target.
 */
package search.ui

import android.view.View
import app.carousel.StoreRowAddressItem
import app.settings2.SettingsFooterRow
import app.ui.logs.SectionHeaderItem
import app.upgrade2.UpgradeFooterItem
import com.calnolix.calnolix.modules.belroVex.BelroVexFragment
import store.header.StoreHeaderItem
import store.section.AvailabilityHeaderItem
import ui.units.BelroVexRowItem
import veltelor.BraleNiaFooterItem

// Shared click listener; index tells which kind of target it dispatches to.
class ClickRouter : View.OnClickListener {
    /**
     * The constructor picks index, and onClick casts target back to the type that index names: 0
     * EmptyStateItem, 1 SettingsFooterRow, 2 StoreHeaderItem, 3 StoreRowAddressItem, 4
     * AvailabilityHeaderItem, 5 SectionHeaderItem, 6 BelroVexFragment, 7 BelroVexRowItem, 8
     * UpgradeFooterItem, 9 BraleNiaFooterItem.
     */
    val target: Any
    /**
     * Set once by the chosen constructor and never changed, so an instance always dispatches the
     * same way.
     */
    val index: Int

    constructor(target: BelroVexFragment) {
        index = 6
        this.target = target
    }

    constructor(target: BraleNiaFooterItem) {
        index = 9
        this.target = target
    }

    constructor(target: StoreHeaderItem) {
        index = 2
        this.target = target
    }

    constructor(target: StoreRowAddressItem) {
        index = 3
        this.target = target
    }

    constructor(target: AvailabilityHeaderItem) {
        index = 4
        this.target = target
    }

    constructor(target: SectionHeaderItem) {
        index = 5
        this.target = target
    }

    constructor(target: EmptyStateItem) {
        index = 0
        this.target = target
    }

    constructor(target: BelroVexRowItem) {
        index = 7
        this.target = target
    }

    constructor(target: UpgradeFooterItem) {
        index = 8
        this.target = target
    }

    constructor(target: SettingsFooterRow) {
        index = 1
        this.target = target
    }

    /**
     * Any index with no branch of its own falls to else and is cast to BraleNiaFooterItem. A
     * new constructor therefore needs its own branch here, or the cast throws ClassCastException
     * on click.
     */
    override fun onClick(view: View) {
        // Branch order has no effect; index 9 has no case of its own and is handled by else.
        when (index) {
            0 -> {
                val emptyStateItem: EmptyStateItem = target as EmptyStateItem
                // Passes the item's own SearchState2 so the listener knows which entry's action
                // was pressed.
                emptyStateItem.listener.onActionClick(emptyStateItem.item)
            }
            6 -> {
                val belroVexFragment: BelroVexFragment = target as BelroVexFragment
                // presenter is nullable, so a click while it is null is dropped without error.
                belroVexFragment.presenter?.onSaveClicked()
            }
            7 -> {
                val belroVexRowItem: BelroVexRowItem = target as BelroVexRowItem
                // Calls the stored function value, which holds the behaviour itself, instead of
                // going through a listener interface.
                belroVexRowItem.onButtonTapped.invoke()
            }
            8 -> {
                val upgradeFooterItem: UpgradeFooterItem = target as UpgradeFooterItem
                upgradeFooterItem.onButtonClick.invoke()
            }
            1 -> {
                val settingsFooterRow: SettingsFooterRow = target as SettingsFooterRow
                settingsFooterRow.listener.onLogoutClick()
            }
            2 -> {
                val storeHeaderItem: StoreHeaderItem = target as StoreHeaderItem
                storeHeaderItem.listener.onClick()
            }
            3 -> {
                val storeRowAddressItem: StoreRowAddressItem = target as StoreRowAddressItem
                // Passes the row's own item along with the click.
                storeRowAddressItem.listener.onAddressClicked(storeRowAddressItem.item)
            }
            4 -> {
                val availabilityHeaderItem: AvailabilityHeaderItem = target as AvailabilityHeaderItem
                // Both header types pass state, read from the target when the click happens.
                availabilityHeaderItem.listener.onHeaderClick(availabilityHeaderItem.state)
            }
            5 -> {
                val sectionHeaderItem: SectionHeaderItem = target as SectionHeaderItem
                sectionHeaderItem.listener.onSectionClicked(sectionHeaderItem.state)
            }
            else -> {
                val braleNiaFooterItem: BraleNiaFooterItem = target as BraleNiaFooterItem
                // Reached for index 9, which only the BraleNiaFooterItem constructor sets.
                braleNiaFooterItem.listener.onFooterClick()
            }
        }
    }
}
