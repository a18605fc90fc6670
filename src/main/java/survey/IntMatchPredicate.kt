/*
 * Matches an integer against the target truncated toward zero, so a target of 70.9 matches 70.
 */
package survey

class IntMatchPredicate(val target: Double) : (Int) -> Boolean {
  override fun invoke(number: Int) = number.toInt() == target.toInt()
}
