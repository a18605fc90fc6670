package app.dateselect

import ju.j_2
import st.c_2
import java.util.Date
import java.util.Objects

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
      val disposable: c_2 = countSubject.subscribe(DataConsumer.INSTANCE_DATE)
      Objects.requireNonNull(disposable, "disposable is null")
      j_2<c_2>().a(disposable)
    }
  }

}
