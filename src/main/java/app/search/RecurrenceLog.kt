package app.search

import android.util.Log
import net.fortuna.ical4j.model.a_2

/** Debug output of the recurrence expansion steps, written only while the rule's log is on. */
object RecurrenceLog {
    fun debug(message: String, dates: Any?, log: a_2.Log) {
        if (log.a()) Log.d("Recurrence", message + dates)
    }
}
