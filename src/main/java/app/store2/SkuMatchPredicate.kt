/*
 * Tests whether a cart item has the same skuId as the stored item, comparing nothing else.
 */
package app.store2

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel

public class SkuMatchPredicate(val item: ShoppingCartItemModel) : (ShoppingCartItemModel) -> Boolean {

    public override fun invoke(it: ShoppingCartItemModel): Boolean {
        return it.skuId == item.skuId
    }

}
