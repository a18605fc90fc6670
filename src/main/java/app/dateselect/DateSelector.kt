/*
 * Declares stepping the selected date back or forward and observing it.
 */
package app.dateselect

import java.util.Date
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface DateSelector {
    fun increment()
    fun decrement()
    fun observeDate(): BehaviorSubject<Date>
}
