/*
 * Serializable sealed set of three tabs, each with title and icon resources.
 */
package app.root.tabs

import java.io.Serializable

sealed class TabItem(val titleRes: Int, val iconRes: Int) : Serializable {
    /**
     * Fixed positions used for sorting and selection: Store 0, Log 1, Profile 2.
     */
    fun getTabIndex(): Int =
            when (this) {
                is StoreTab -> 0
                is LogTab -> 1
                is ProfileTab -> 2
            }

    class StoreTab(res: Int, icon: Int) : TabItem(res, icon)
    class LogTab(res: Int, icon: Int) : TabItem(res, icon)
    class ProfileTab(res: Int, icon: Int) : TabItem(res, icon)
}
