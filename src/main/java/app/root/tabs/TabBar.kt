/*
 * Serializable tab list with a selected position, mapped to that tab's navigation graph id.
 */
package app.root.tabs

import com.calnolix.calnolix.R
import java.io.Serializable

data class TabBar(var items: List<TabItem>, var selectedIndex: Int) : Serializable {
    /**
     * selectedIndex must lie within items, or indexing throws.
     */
    fun getNavGraphId(): Int =
            items[selectedIndex].let {
                when (it) {
                    is TabItem.LogTab -> R.id.log_nav_graph
                    is TabItem.StoreTab -> R.id.store_nav_graph
                    is TabItem.ProfileTab -> R.id.profile_nav_graph
                }
            }
}
