/*
 * Represents a difficulty as a closed set of three subclasses, each keyed by a string and compared
 * by both class and that string.
 */
package app.difficulty

import java.io.Serializable
import java.util.Objects

sealed class DifficultyLevel(val value: String) : Serializable {
  companion object

  class Easy : DifficultyLevel("easy") {
    companion object {
      /**
       * Shared instance, but Easy() can still create more; equals keeps them interchangeable.
       */
      val instance = Easy()
    }
  }

  class Hard : DifficultyLevel("hard") {
    companion object {
      val instance = Hard()
    }
  }

  class Medium : DifficultyLevel("medium") {
    companion object {
      val instance = Medium()
    }
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o?.javaClass != javaClass) return false
    return if (o is DifficultyLevel) {
      value == o.value
    } else {
      super.equals(o)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(value)
  }
}
