/*
 * Reports the scroll position as a fraction of the scrollable range to the fragment's presenter.
 */
package blogDetail

import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import com.calnolix.calnolix.R

class ScrollProgressListener(
    private val fragment: BlogDetailFragment
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        with(fragment) {
            if ((view?.findViewById<ScrollView>(R.id.scrollView) != null)) {
                // The range is the first child's bottom minus the ScrollView height. For example,
                // content ending at 3000 in a 1000px view gives 2000, so scrollY 500 reports 0.25.
                // A zero range reports nothing.
                val maxScroll = requireView().findViewById<ScrollView>(R.id.scrollView)
                    .getChildAt(0).bottom - requireView().findViewById<ScrollView>(R.id.scrollView).height
                val currentScroll = requireView().findViewById<ScrollView>(R.id.scrollView).scrollY
                val scrollProgress = (currentScroll.toDouble() / maxScroll.toDouble())

                if (maxScroll != 0) presenter?.onScrollProgress(scrollProgress)
            }
        }
    }
}
