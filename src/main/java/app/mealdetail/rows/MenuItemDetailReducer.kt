/*
 * Applies menu item detail events to a shared state model by writing new values into its holders;
 * nothing is returned. ConfigLoaded has to come first, because every later branch that needs the
 * config returns without any change while it is unset. After a product load, a size or option
 * pick, or a quantity change, the product, cart line item, sections, header and footer are rebuilt
 * together from the product and config, so they stay consistent. The toolbar-only events just
 * switch the footer's item state.
 */
package app.mealdetail.rows

import android.content.Context
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel

class MenuItemDetailReducer(context: Context) {

    /**
     * Builds the header, footer and section states from the product, cart item and config; every
     * branch that changes what is shown goes through it.
     */
    private val calculator: MenuItemDetailMapper = MenuItemDetailMapper(context)

    fun reduce(state: MenuItemDetailStateModel, action: MenuItemDetailEvent) {
        when (action) {
            is MenuItemDetailEvent.ConfigLoaded -> {
                val config = action.config
                // With no product yet, the header and footer are built from null, and isLoading
                // stays true until ProductLoaded or DismissClicked clears it.
                val header = calculator.toHeaderState(null)
                val footer = calculator.buildFooterState(null, config)
                state.config.value = config
                state.header.value = header
                state.toolbar.value = footer
                state.isLoading.value = true
            }
            is MenuItemDetailEvent.ProductLoaded -> {
                // A ProductLoaded that arrives before any config is dropped, since mapping to a
                // cart item needs the config.
                val config = state.config.value ?: return
                val item = mapToCartItem(action.product, config)
                val footer = calculator.buildFooterState(item, config)
                val header = calculator.toHeaderState(action.product)
                val sections = calculator.buildSections(action.product, item)

                state.isLoading.value = false
                state.header.value = header
                state.toolbar.value = footer
                state.sections.value = sections
                state.lineItem.value = item
                state.product.value = action.product
            }
            is MenuItemDetailEvent.DismissClicked -> {
                state.isLoading.value = false
            }
            is MenuItemDetailEvent.ItemClicked -> {
                val config = state.config.value ?: return
                // Selection changes need a loaded product and return otherwise; the cart item may
                // still be null here.
                var product = state.product.value?.copy() ?: return
                var cartItem = state.lineItem.value?.copy()
                when (val clickedItem = action.item) {
                    is RowItem.SizeOptionItem -> {
                        product.selectedSize = clickedItem.model
                        // The current cart quantity, or 1.0 when there is no cart item, is written
                        // onto the selected SKU, so the remapped cart item keeps the chosen
                        // quantity across a size change.
                        product.selectedSku?.quantity = cartItem?.quantity ?: 1.0
                        cartItem = mapToCartItem(product, config)
                        val sections = calculator.buildSections(product, cartItem)
                        val footer = calculator.buildFooterState(cartItem, config)

                        state.sections.value = sections
                        state.product.value = product
                        state.lineItem.value = cartItem
                        state.toolbar.value = footer
                    }
                    is RowItem.OptionItem -> {
                        // The selected options map is read only, so a mutable copy is edited and
                        // stored back; picking again for the same optionId replaces its earlier
                        // value.
                        var options = product.selectedOptionValues.toMutableMap()
                        options[clickedItem.optionId] = clickedItem.value
                        product.selectedOptionValues = options.toMap()
                        product.selectedSku?.quantity = cartItem?.quantity ?: 1.0
                        cartItem = mapToCartItem(product, config)
                        val sections = calculator.buildSections(product, cartItem)
                        val footer = calculator.buildFooterState(cartItem, config)

                        state.sections.value = sections
                        state.product.value = product
                        state.lineItem.value = cartItem
                        state.toolbar.value = footer
                    }
                    else -> {}
                }
            }
            is MenuItemDetailEvent.ButtonClicked -> {
                val clickedButton = action.button
                // Quantity buttons do nothing until a product with a selected SKU and a config are
                // both present.
                val quantity = state.product.value?.selectedSku?.quantity ?: return
                val config = state.config.value ?: return
                var finalQuantity = quantity
                when (clickedButton) {
                    is QuantityButton.IncrementButton -> {
                        finalQuantity++
                    }
                    is QuantityButton.DecrementButton -> {
                        // In ADDING the quantity never goes below 1: from 1.0 the result 0.0 is
                        // rejected and 1.0 stays. In REVIEWING 0 is allowed, so 1.0 becomes 0.0
                        // and a further decrement leaves it at 0.0.
                        val updatedQuantity = finalQuantity - 1.0
                        finalQuantity = when (config) {
                            MenuItemDetailStateModel.Config.ADDING -> if (updatedQuantity > 0) updatedQuantity else finalQuantity
                            MenuItemDetailStateModel.Config.REVIEWING -> if (updatedQuantity >= 0) updatedQuantity else finalQuantity
                        }
                    }
                }
                // The new quantity is stored by swapping in an updated SKU, matched by id, within
                // a copied SKU list.
                val sku = state.product.value?.selectedSku?.copy(quantity = finalQuantity)
                val skus = state.product.value?.skus?.mapNotNull {
                    if (it.id == sku?.id) sku else it
                }
                val product = state.product.value?.copy(skus = skus) ?: return
                val cartItem = mapToCartItem(product, config)
                val sections = calculator.buildSections(product, cartItem)

                state.sections.value = sections
                state.product.value = product
                state.lineItem.value = cartItem
                state.toolbar.value = calculator.buildFooterState(cartItem, config)
            }

            is MenuItemDetailEvent.AddToCartClicked,
            is MenuItemDetailEvent.CollapseClicked,
            is MenuItemDetailEvent.ShareClicked,
            is MenuItemDetailEvent.RefreshClicked,
            is MenuItemDetailEvent.CloseClicked,
            is MenuItemDetailEvent.BackClicked,
            is MenuItemDetailEvent.CancelClicked,
            is MenuItemDetailEvent.ExpandClicked -> {
                // These events only reset the footer to the STANDARD item state and keep its price
                // text; with no footer yet they do nothing.
                val toolbarState = state.toolbar.value?.let { it.copy(priceText = it.priceText, config = ComponentModels.ConfigurableItem.ItemState.STANDARD) } ?: return
                state.toolbar.value = toolbarState
            }

            is MenuItemDetailEvent.SubmitClicked -> {
                // Submitting switches the footer to LOADING, and it stays there until one of the
                // events above resets it to STANDARD.
                val toolbarState = state.toolbar.value?.let { it.copy(priceText = it.priceText, config = ComponentModels.ConfigurableItem.ItemState.LOADING) } ?: return
                state.toolbar.value = toolbarState
            }
        }
    }

    /**
     * Maps the product to a cart line item through ProductMapper and then sets its quantity by
     * config; returns null whenever the mapper does. In ADDING, a selected SKU quantity of 0.0 or
     * null gives 1.0, and 3.0 keeps the mapper's quantity.
     */
    private fun mapToCartItem(product: ProductModel, config: MenuItemDetailStateModel.Config): ShoppingCartItemModel? {
        val cartItem = ProductMapper.mapFromModelToLineItem(product)

        if (cartItem != null) {
            when (config) {
                MenuItemDetailStateModel.Config.ADDING -> {
                    val selectedSkuQuantity = product.selectedSku?.quantity

                    // A newly added item starts at one unless its selected SKU already has a quantity
                    cartItem.quantity = if (selectedSkuQuantity == 0.0 || selectedSkuQuantity == null) {
                        1.0
                    } else {
                        cartItem.quantity
                    }
                }
                // Reviewing keeps the mapper's quantity unchanged, so a reviewed item may stay at
                // 0.
                MenuItemDetailStateModel.Config.REVIEWING -> {
                    cartItem.quantity = cartItem.quantity
                }
            }
        }

        return cartItem
    }
}
