/*
 * An ical4j DateTime for the given moment, marked as UTC on construction.
 */
package app.search

import net.fortuna.ical4j.model.DateTime
import java.util.Date

class DateStartRecurrence(date: Date) : DateTime(date) {
    init {
        isUtc = true
    }
}
