/*
 * Matches a cart item when its skuId equals the skuId of the item given at construction.
 */
package app.store2

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel

public class SkuEqualsPredicate(val item: ShoppingCartItemModel) : (ShoppingCartItemModel) -> Boolean {

    public override fun invoke(it: ShoppingCartItemModel): Boolean {
        return it.skuId == item.skuId
    }

}
