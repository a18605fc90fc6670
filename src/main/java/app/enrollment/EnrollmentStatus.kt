/*
 * Represents enrollment as three singleton states whose equality depends on class and string
 * value, so deserialized copies still match.
 */
package app.enrollment

import java.io.Serializable
import java.util.Objects

sealed class EnrollmentStatus(val value: String) : Serializable {

  companion object

  object NotEnrolled : EnrollmentStatus("not_enrolled")

  object Enrolled : EnrollmentStatus("enrolled")

  object Completed : EnrollmentStatus("completed")

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o?.javaClass != javaClass) return false
    return if (o is EnrollmentStatus) {
      value == o.value
    } else {
      super.equals(o)
    }
  }

  /**
   * Hashes only value, consistent with equals.
   */
  override fun hashCode(): Int {
    return Objects.hash(value)
  }
}
