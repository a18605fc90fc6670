package app.location2

import android.view.View
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorFragment
import gr.h_2
import gr.k_2
import gr.l_2
import locationselector2.LocationAddRow
import locationselector2.LocationRow

class LocationRowListener(
    private val fragment: LocationSelectorFragment,
    mode: Int
) : k_2,
    l_2 {

    /**
     * Only location rows react to a long click, but this always returns true, so the event is
     * consumed even for the add row.
     */
    override fun a(data: h_2<*>, view: View): Boolean {
        fragment.presenter?.apply {
            when(data) {
                is LocationRow -> {
                    onLocationRowLongClicked(data.item)
                }
            }
        }
        return true
    }

    /**
     * Both row types pass their item to the same click handler.
     */
    override fun g(data: h_2<*>, view: View) {
        fragment.presenter?.apply {
            when(data) {
                is LocationAddRow -> {
                    onLocationRowClicked(data.item)
                }
                is LocationRow -> {
                    onLocationRowClicked(data.item)
                }
            }
        }
    }
}
