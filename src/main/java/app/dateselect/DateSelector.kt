package app.dateselect

import java.util.Date

/**
 * Selection moves in steps; observeDate emits each resulting date.
 */
interface DateSelector {
    fun increment()
    fun decrement()
    fun observeDate(): pu.a_2<Date>
}
