/*
 * When the owner's pager goes idle (scroll state 0), sends the owner's listener the stats state at
 * the pager's current position.
 */
package app.measurement

import androidx.viewpager2.widget.ViewPager2

class PagerPageChangeCallback(
        val owner: PagerItem
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            owner.listener.onItemSelected(owner.pages.items[owner.viewPager.currentItem])
        }
    }
}
