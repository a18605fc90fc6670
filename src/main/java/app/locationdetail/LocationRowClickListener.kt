/*
 * Click handler for the location detail lists. With SEARCH_ROWS it passes a clicked
 * LocationResultItem's row to onRowSelected; with any other type code it passes a
 * LocationTypeCardHolder's item to showSearchState.
 */
package app.locationdetail

import android.view.View
import app.location.detail2.LocationResultItem
import app.locationtype.ui.LocationTypeCardHolder
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

class LocationRowClickListener(private val fragment: LocationDetailFragment, private val type: Int) : OnItemClickListener {

    override fun onItemClick(item: Item<*>, view: View) {
        when (type) {
            // Clicks on items of any other class, and clicks while the presenter is null, are
            // ignored.
            SEARCH_ROWS -> if (item is LocationResultItem) fragment.presenter?.onRowSelected(item.item)
            else -> if (item is LocationTypeCardHolder) fragment.presenter?.showSearchState(item.item)
        }
    }

    companion object {
        const val SEARCH_ROWS = 0
    }
}
