/*
 * Wraps an Int in a closed set of serializable subclasses. The private constructor limits
 * subclasses to the nested ones, which hold 1 and 2. Two values are equal only if their classes
 * match exactly and their values are equal.
 */
package app.model.value

import java.io.Serializable
import java.util.Objects

/** Represents a typesafe container for integer values */
abstract class TaggedValue private constructor(val value: Int) : Serializable {

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      // Comparing classes first means a subclass instance never equals a different subclass.
      other?.javaClass != javaClass -> false
      other is TaggedValue -> this.value == other.value
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(value)
  }

  class PrimaryValue constructor() : TaggedValue(1) {
    companion object {
      val instance = PrimaryValue()
    }
  }

  class SecondaryValue constructor() : TaggedValue(2) {
    companion object {
      val instance = SecondaryValue()
    }
  }

  companion object
}
