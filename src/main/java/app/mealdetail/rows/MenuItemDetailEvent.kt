/*
 * Defines the events the menu item detail screen can raise. Two carry loaded data (the config and
 * the product), two carry the tapped row or quantity button, and the rest are user actions with no
 * payload, declared as singleton objects.
 */
package app.mealdetail.rows

import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel

/**
 * Sealed, so a when over these events can be checked for exhaustiveness at compile time.
 */
sealed class MenuItemDetailEvent {
    class ConfigLoaded(val config: MenuItemDetailStateModel.Config) : MenuItemDetailEvent()
    class ProductLoaded(val product: ProductModel) : MenuItemDetailEvent()
    object DismissClicked : MenuItemDetailEvent()
    object AddToCartClicked : MenuItemDetailEvent()
    object ShareClicked : MenuItemDetailEvent()
    object CloseClicked : MenuItemDetailEvent()
    object ExpandClicked : MenuItemDetailEvent()
    object CollapseClicked : MenuItemDetailEvent()
    object RefreshClicked : MenuItemDetailEvent()
    object BackClicked : MenuItemDetailEvent()
    object CancelClicked : MenuItemDetailEvent()
    class ItemClicked(val item: RowItem) : MenuItemDetailEvent()
    class ButtonClicked(val button: QuantityButton) : MenuItemDetailEvent()
    object SubmitClicked : MenuItemDetailEvent()
}
