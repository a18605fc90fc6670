/*
 * One picker choice: a date and an optional display title.
 */
package app.ixsavio.entry

import java.util.Date

data class DatePickerItem(
    val value: Date,
    val title: CharSequence?
)
