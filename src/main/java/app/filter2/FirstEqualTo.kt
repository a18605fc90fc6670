/*
 * Returns the first item equal to target by ==, or null.
 */
package app.filter2

class FirstEqualTo(val target: Any?) : Function1<Iterable<Any?>, Any?> {
  public override fun invoke(items: Iterable<Any?>): Any? = items.firstOrNull { it == target }
}
