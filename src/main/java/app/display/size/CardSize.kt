/*
 * Closed set of card sizes, one singleton each, compared by exact class and value. A copy that is
 * a separate instance, such as a deserialized one, still equals its singleton.
 */
package app.display.size

import java.io.Serializable
import java.util.Objects

/**
 * Card display sizes, keyed by their `value`.
 */
public sealed class CardSize(public val value: String) : Serializable {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    return if (other is CardSize) value == other.value else super.equals(other)
  }

  public override fun hashCode(): Int {
    return Objects.hash(value)
  }

  public object Large : CardSize("large")

  public object Regular : CardSize("regular")

  public companion object
}
