/*
 * Builds a map-marker view: it inflates the selector-marker layout into itself, takes a freshly
 * generated view id, and tints its card with the colour from the item's marker state.
 */
package pickup.location

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.pickup2.MapMarker
import app.pickup2.SelectorItem
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.pickup_location_selector_marker.view.*

class PickupLocationMarkerView(
    item: SelectorItem,
    context: Context,
) : ConstraintLayout(context) {

    // Assigned in init from the item, so it is set once construction finishes.
    internal lateinit var state: MapMarker

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.pickup_location_selector_marker, this)
        id = generateViewId()
        state = item.getState()
        state.color.tintCardBackground(cardView)
    }

}
