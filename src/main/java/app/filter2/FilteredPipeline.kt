/*
 * Wraps a calculation so it only sees the items that pass predicate.
 */
package app.filter2

class FilteredPipeline<T, R>(
  val calculation: (List<T>) -> R,
  val predicate: (T) -> Boolean,
) : Function1<Iterable<T>, R> {
  public override fun invoke(items: Iterable<T>): R = calculation(items.filter { predicate(it) })
}
