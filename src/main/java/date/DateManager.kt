package date

import app.dateselect.DateCounter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date

/**
 * The date the user is working on (logging food or meals for): the day the Log shows, as DateCounter holds it.
 */
object DateManager {
    val selectedDate: BehaviorSubject<Date> = BehaviorSubject.create<Date>().also { DateCounter.dateSubject.subscribe(it) }
}
