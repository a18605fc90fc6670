/*
 * Orders products by estimatedDistributionDate from latest to earliest. A product without a date
 * gets the current time, so it sorts ahead of products dated in the past.
 */
package app.search2

import com.calnolix.calnolix.models.product.ProductModel
import java.util.Date
import kotlin.comparisons.compareValues

class ProductDistributionDateComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    val secondEstimatedDistributionDate = (second as ProductModel).estimatedDistributionDate ?: Date()
    val firstEstimatedDistributionDate = (first as ProductModel).estimatedDistributionDate ?: Date()
    // The arguments are swapped: dates 10 for first and 20 for second give a positive result,
    // which puts first after second.
    return compareValues(secondEstimatedDistributionDate, firstEstimatedDistributionDate)
  }
}
