/*
 * Resolves the canonical names of FirstType and SecondType once, when the object initializes.
 */
package app.reflect

import types.FirstType
import types.SecondType

object ClassNames {
  val firstClassName: String = FirstType::class.java.getCanonicalName() as String

  val secondClassName: String = SecondType::class.java.getCanonicalName() as String
}
