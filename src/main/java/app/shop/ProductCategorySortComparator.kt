/*
 * Orders product categories by ascending sortNumber. Under compareValues, a null sort number sorts
 * before any value.
 */
package app.shop

import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import java.util.Comparator

class ProductCategorySortComparator : Comparator<ProductCategoryModel> {
    override fun compare(a: ProductCategoryModel, b: ProductCategoryModel): Int = compareValues(a.sortNumber, b.sortNumber)
}
