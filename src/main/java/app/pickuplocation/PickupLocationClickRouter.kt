/*
 * Click listener that calls back-pressed on the fragment's view model when kind is 0 and confirm
 * for any other kind; nothing happens while the view model is null.
 */
package app.pickuplocation

import android.view.View
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment

internal class PickupLocationClickRouter(private val fragment: PickupLocationSelectorFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.viewModel?.onBackPressed()
            }
            else -> {
                fragment.viewModel?.onConfirmClicked()
            }
        }
    }
}
