/*
 * Predicate that accepts a weight picker item whose value equals the target.
 */
package survey

class DoubleMatchPredicate(val target: Double?) : (WeightPickerItem) -> Boolean {
  override fun invoke(item: WeightPickerItem) = item.value == target
}
