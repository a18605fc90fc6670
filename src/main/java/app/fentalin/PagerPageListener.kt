package app.fentalin

import androidx.viewpager2.widget.ViewPager2

class PagerPageListener(val pagerRow: PagerRowItem) : ViewPager2.OnPageChangeCallback() {
    // On 0, hands the item of the page currently shown to the row's listener.
    override fun onPageScrollStateChanged(value: Int) {
        if (value == 0) {
            // currentItem indexes content.items directly, so the list must cover every page the
            // pager shows.
            pagerRow.listener.onItemSelected(pagerRow.content.items[pagerRow.viewPager.currentItem])
        }
    }
}
