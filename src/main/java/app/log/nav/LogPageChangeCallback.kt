/*
 * Listens to the log pager. When a swipe settles, it passes the item for the current page to the
 * presenter's onMealChanged.
 */
package app.log.nav

import androidx.viewpager2.widget.ViewPager2
import app.diary.items.ContentState
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.log.LogFragment

class LogPageChangeCallback(val fragment: LogFragment) : ViewPager2.OnPageChangeCallback() {
  // Once the pager is idle (state 0), report the page now shown.
  override fun onPageScrollStateChanged(scrollState: Int) {
    val state = fragment.pendingState
    when (scrollState) {
      // If pendingState or its items are null, it returns without a call. The item is cast to
      // ContentState, so any other item type throws.
      0 -> ((state?.items?.get(fragment.requireView().findViewById<ViewPager2>(R.id.pager).currentItem) ?: return) as ContentState).let {
        fragment.presenter?.onMealChanged(it)
      }
    }
  }
}
