package app.lifecycle

import com.calnolix.calnolix.R

/**
 * The attribute set of the pager indicator, read by index in declaration order
 * (res/values/attrs_common.xml).
 */
object PagerIndicatorStyles {
    val indicatorAttributes: IntArray get() = R.styleable.ViewPagerIndicator
}
