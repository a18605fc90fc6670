/*
 * Sorts cart items by estimated distribution date, earliest first.
 */
package app.cart.ui2

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel

class DistributionDateComparator: Comparator<ShoppingCartItemModel> {
    override fun compare(first: ShoppingCartItemModel, second: ShoppingCartItemModel): Int {
        // compareValues ranks a null date before any set date and treats two nulls as equal.
        return compareValues(first.estimatedDistributionDate, second.estimatedDistributionDate)
    }
}
