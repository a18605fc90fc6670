// Stands in for AndroidX ViewPager's PagerAdapter under its renamed name.
package t1

typealias a_2 = androidx.viewpager.widget.PagerAdapter
