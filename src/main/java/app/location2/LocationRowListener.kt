/*
 * Routes taps and long presses on location list items to the fragment's presenter. It does nothing
 * when the presenter is null.
 */
package app.location2

import android.view.View
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import locationselector2.LocationAddRow
import locationselector2.LocationRow

class LocationRowListener(
    private val fragment: LocationSelectorFragment,
    mode: Int
) : OnItemClickListener,
    OnItemLongClickListener {

    /**
     * Always returns true, so the long press counts as consumed even for add rows or when there is
     * no presenter.
     */
    override fun onItemLongClick(data: Item<*>, view: View): Boolean {
        fragment.presenter?.apply {
            when(data) {
                is LocationRow -> {
                    onLocationRowLongClicked(data.item)
                }
            }
        }
        return true
    }

    override fun onItemClick(data: Item<*>, view: View) {
        fragment.presenter?.apply {
            // Add rows and location rows both reach `onLocationRowClicked`, each passing its own
            // item.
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
