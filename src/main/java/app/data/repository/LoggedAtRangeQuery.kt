/*
 * Filters a Realm query to rows whose loggedAt falls between the start of startDate's day and the
 * end of endDate's day, oldest first.
 */
package app.data.repository

import app.dates.DateUtils
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Date

internal class LoggedAtRangeQuery(private val startDate: Date, private val endDate: Date) :
    (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.between(
            "loggedAt",
            DateUtils.startOfDay(startDate),
            DateUtils.endOfDay(endDate)
        )
        query.realm.c()
        query.sort("loggedAt", Sort.ASCENDING)
    }
}
