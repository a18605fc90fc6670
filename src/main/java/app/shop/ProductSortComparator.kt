/*
 * Orders products by ascending sortNumber, and compareValues puts nulls first.
 */
package app.shop

import com.calnolix.calnolix.models.product.ProductModel
import java.util.Comparator

class ProductSortComparator : Comparator<ProductModel> {
    override fun compare(a: ProductModel, b: ProductModel): Int = compareValues(a.sortNumber, b.sortNumber)
}
