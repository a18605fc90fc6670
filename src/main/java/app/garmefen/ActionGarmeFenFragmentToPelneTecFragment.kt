/*
 * Carries destinationId for R.id.action_garmeFenFragment_to_pelneTecFragment. Each read of
 * arguments builds a new Bundle in which the id is written under "destinationId", even when it is
 * null.
 */
package app.garmefen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R

data class ActionGarmeFenFragmentToPelneTecFragment(
    val destinationId: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_garmeFenFragment_to_pelneTecFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("destinationId", this.destinationId)
        return result
    }
}
