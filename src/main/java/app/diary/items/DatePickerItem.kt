/*
 * One date choice: a required Date value and an optional display title.
 */
package app.diary.items

import java.util.Date

data class DatePickerItem(val value: Date,
                          val title: CharSequence?)
