package styles

import com.calnolix.calnolix.R

object Styleables {

    /**
     * The date picker's calendar attributes, in the order the calendar style reads them by index.
     */
    val materialCalendar: IntArray
        get() = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )
}
