/*
 * Navigation action from the profile screen to blog detail. It carries the post URL under the key
 * "mediumUrl".
 */
package app.profile

import android.os.Bundle
import com.calnolix.calnolix.R
import androidx.navigation.NavDirections

class ActionProfileFragmentToBlogDetailFragment(
  val mediumUrl: String
) : NavDirections {
  override val actionId: Int = R.id.action_profileFragment_to_blogDetailFragment

  /**
   * A new Bundle is built on each read, so changes made to a returned Bundle are not kept.
   */
  override val arguments: Bundle get() {
    val __result = Bundle()
    __result.putString("mediumUrl", mediumUrl)
    return __result
  }

  /**
   * Two actions are equal exactly when their URLs are equal, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProfileFragmentToBlogDetailFragment) return false
    if (mediumUrl != other.mediumUrl) return false
    return true
  }

  override fun hashCode(): Int = mediumUrl.hashCode()

  override fun toString(): String =
      "ActionProfileFragmentToBlogDetailFragment(mediumUrl=$mediumUrl)"
}
