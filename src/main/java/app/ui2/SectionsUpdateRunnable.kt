package app.ui2

import com.calnolix.calnolix.modules.search.SearchFragment
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import com.xwray.groupie.Group

/**
 * Puts the search groups, followed by the footer section, into the fragment's adapter: DIFF
 * updates the rows in place, NONE replaces them and scrolls back to the top. A destroyed view
 * (no footer section) is skipped.
 */
class SectionsUpdateRunnable(
    val refreshStyle: SearchStateModel.RefreshStyle,
    val fragment: SearchFragment,
    val groups: List<Group>
) : Runnable {
    override fun run() {
        val footer = fragment.diffHelper ?: return
        if (refreshStyle == SearchStateModel.RefreshStyle.DIFF) {
            fragment.adapter.update(groups + footer)
        } else {
            fragment.adapter.clear()
            fragment.adapter.addAll(groups + footer)
            fragment.linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
}
