/*
 * ViewPager adapter whose pages are prebuilt PickupLocationView instances held in items; each
 * page's key object is the view itself.
 */
package pickup.location2

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.screen.ScreenUtils

class PickupLocationPagerAdapter : PagerAdapter() {

    var items: List<PickupLocationView> = emptyList()

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as? View)
    }

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is added to the container as it is, so it must not already have a parent when
        // its page is instantiated.
        val view = items[position]
        view.apply {
            container.elevation = ScreenUtils.dpToPx(30f).toFloat()
            container.addView(this)
        }
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // Always reports the page as changed so it gets recreated
        return -2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view === `object`
    }
}
