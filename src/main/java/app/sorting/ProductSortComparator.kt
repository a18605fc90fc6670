/*
 * Orders products by ascending sortNumber; for example 2 sorts before 5, and equal numbers tie.
 */
package app.sorting

import com.calnolix.calnolix.models.product.ProductModel

import java.util.Comparator

internal class ProductSortComparator<T> : Comparator<ProductModel> {
    override fun compare(p0: ProductModel, p1: ProductModel): Int{
        return compareValues(p0.sortNumber, p1.sortNumber)
    }
}
