/*
 * Describes the navigation action action_logFragment_to_blogDetailFragment, passing the optional
 * mediumUrl to the destination as a string in a Bundle.
 */
package app.log.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R

data class ActionLogToBlogDetail(val mediumUrl: String?) : NavDirections {

  override val actionId: Int = R.id.action_logFragment_to_blogDetailFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null mediumUrl is still written, as a null value under the key.
      result.putString("mediumUrl", this.mediumUrl)
      return result
    }

  override fun toString(): String = "ActionLogFragmentToBlogDetailFragment(mediumUrl=$mediumUrl)"
}
