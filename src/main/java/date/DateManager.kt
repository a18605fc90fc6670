package date

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date

/**
 * The date the user is working on (logging food or meals for); empty until a screen sets one.
 */
object DateManager {
    val selectedDate: BehaviorSubject<Date> = BehaviorSubject.create()
}
