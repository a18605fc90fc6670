package landing

import androidx.viewpager2.widget.ViewPager2
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.landing.LandingFragment

// Reports the current page once scrolling has settled.
class LandingPageCallback(private val fragment: LandingFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // Only the idle state reports, so one swipe reports once rather than on every scroll
        // frame.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // Nothing is reported until a pager has been bound as pagerModel. An index past the
            // items throws.
            val selectedItem = fragment.pagerModel
                ?.items
                ?.get(fragment.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)

            selectedItem?.let {
                fragment.presenter?.onItemSelected(it)
            }
        }
    }
}
