package app.dateselect

import app.dates.DateUtils
import app.dates.days
import java.util.Date

class DateCounter : DateSelector {

  override fun increment() {
    countSubject.blockingFirst()?.let {
      countSubject.onNext(it+1)
    }
  }

  override fun observeDate(): pu.a_2<Date> = dateSubject
  override fun decrement() {
    countSubject.blockingFirst()?.let{
      countSubject.onNext(it-1)
    }
  }

  companion object{
    val instance: DateCounter = DateCounter()

    /**
     * Both subjects start from a value: today and a count of 0.
     */
    val dateSubject: pu.a_2<Date> = pu.a_2.c(CurrentDate.today)
    val countSubject : pu.a_2<Int> = pu.a_2.c(0)

    /**
     * Every count emission goes to INSTANCE_DATE, which recomputes dateSubject from the count.
     */
    init {
      // Each count moves the selected date that many days from the day the app started.
      countSubject.subscribe { dateSubject.onNext(DateUtils.addOffset(CurrentDate.today, it.days)) }
    }
  }

}
