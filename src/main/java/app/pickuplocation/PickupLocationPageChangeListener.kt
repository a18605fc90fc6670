/*
 * Reports the focused pickup location to the view model once paging comes to rest; scroll progress
 * and page selection callbacks are ignored.
 */
package app.pickuplocation

import androidx.viewpager.widget.ViewPager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment

internal class PickupLocationPageChangeListener(private val fragment: PickupLocationSelectorFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // when state is not scrolling, we can find which tab is focused
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Pager position indexes sectionItems directly, so the two must hold the same items in
            // the same order, or the lookup fails or picks the wrong location.
            val item = fragment.sectionItems[(fragment.findCachedViewById(R.id.pager) as ViewPager).currentItem]
            fragment.viewModel?.onLocationFocused(item)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = Unit
}
