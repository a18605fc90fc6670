/*
 * Steps a day count up or down and republishes the matching date. Both subjects live in the
 * companion, so every instance shares one count and one date.
 */
package app.dateselect

import app.dates.DateUtils
import app.dates.days
import java.util.Date
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DateCounter : DateSelector {

  override fun increment() {
    // blockingFirst returns at once because the subject starts with 0 and always holds a value.
    countSubject.blockingFirst()?.let {
      countSubject.onNext(it+1)
    }
  }

  override fun observeDate(): BehaviorSubject<Date> = dateSubject
  override fun decrement() {
    countSubject.blockingFirst()?.let{
      countSubject.onNext(it-1)
    }
  }

  companion object{
    val instance: DateCounter = DateCounter()

    val dateSubject: BehaviorSubject<Date> = BehaviorSubject.createDefault(CurrentDate.today)
    val countSubject : BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    init {
      // Each count moves the selected date that many days from the day the app started.
      countSubject.subscribe { dateSubject.onNext(DateUtils.addOffset(CurrentDate.today, it.days)) }
    }
  }

}
