/*
 * Orders meal entries by updatedAt from newest to oldest. A missing timestamp counts as the time
 * of the comparison, so that entry sorts first.
 */
package app.search2

import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import java.util.Date
import kotlin.comparisons.compareValues

class MealEntryUpdatedAtComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    val secondUpdatedAt = (second as MealEntryModel).updatedAt ?: Date()
    val firstUpdatedAt = (first as MealEntryModel).updatedAt ?: Date()
    // The swapped arguments make later times sort earlier: 20 before 10.
    return compareValues(secondUpdatedAt, firstUpdatedAt)
  }
}
