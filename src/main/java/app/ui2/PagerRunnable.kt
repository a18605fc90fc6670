package app.ui2

import androidx.viewpager2.widget.ViewPager2
import app.diary.items.FocusableList
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.log.LogFragment
import com.xwray.groupie.Group

/**
 * Puts the day's summary and nutrient pages into the log's pager and turns to the focused one.
 * Posted to the pager, so it runs after the current layout pass; a destroyed view is skipped.
 */
class PagerRunnable(val fragment: LogFragment, val contents: List<Group>, val focusable: FocusableList) : Runnable {
    override fun run() {
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.pager) ?: return
        fragment.pagerAdapter.update(contents)
        val index = focusable.index.coerceIn(0, (contents.size - 1).coerceAtLeast(0))
        if (pager.currentItem != index) pager.setCurrentItem(index, false)
    }
}
