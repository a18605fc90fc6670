/*
 * Orders product categories by ascending sortNumber, so 1 comes before 3, and equal numbers
 * compare as 0.
 */
package app.sorting

import com.calnolix.calnolix.models.productCategory.ProductCategoryModel

import java.util.Comparator

internal class ProductCategorySortComparator<T> : Comparator<ProductCategoryModel> {
    override fun compare(p0: ProductCategoryModel, p1: ProductCategoryModel): Int{
        return compareValues(p0.sortNumber, p1.sortNumber)
    }
}
