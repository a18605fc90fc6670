package app.upgrade

import app.billing.PackageSelector
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ConfigurableItem.ItemState
import app.purchase.options.Footer
import app.purchase.options.UpgradeItemsFactory
import app.purchase.options.UpgradeRow
import app.purchase.options.UpgradeState
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/** The paywall: packages offered as option rows, one of them chosen, and a purchase button that shows progress. */
fun ScreenReducers.reducePaywall(state: UpgradeContent, action: UpgradeState) {
    fun button(config: ItemState) {
        state.toolbar.value = ComponentModels.ConfigurableItem(context.getString(R.string.upgrade_toolbar_button_title), null, config)
    }
    when (action) {
        UpgradeState.Loading -> {
            state.header.value = ComponentModels.TitledButtonPair(
                title = context.getString(R.string.upgrade_header_title_go_premium),
                trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
            )
            state.isLoading.value = true
        }
        is UpgradeState.Loaded -> {
            // A package chosen before a reload stays chosen.
            val chosen = state.selectedPackage.value?.takeIf { it in action.packages }
                ?: PackageSelector.selectDefaultPackage(action.packages)
            state.packages.value = action.packages
            state.selectedPackage.value = chosen
            state.sections.value = UpgradeItemsFactory(context).createItems(action.packages, chosen)
            state.footer.value = Footer(ComponentModels.ButtonModel(context.getString(R.string.upgrade_footer_button_title_privacy_policy)))
            state.isLoading.value = false
            button(ItemState.STANDARD)
        }
        is UpgradeState.Content -> {
            val row = action.item as? UpgradeRow.OptionRow ?: return
            state.selectedPackage.value = row.purchasesPackage
            state.sections.value = UpgradeItemsFactory(context).createItems(state.packages.value.orEmpty(), row.purchasesPackage)
        }
        UpgradeState.Dismissed -> button(ItemState.LOADING)
        UpgradeState.Idle, UpgradeState.Failed, UpgradeState.Restored -> {
            state.isLoading.value = false
            if (state.toolbar.value != null) button(ItemState.STANDARD)
        }
    }
}
