/*
 * Top-level forms of the DateUtils offset helpers, passing arguments straight through.
 */
package app.dates

import java.util.Date

fun subtractOffset(date: Date, offset: DateOffset): Date = DateUtils.subtractOffset(date, offset)

fun addOffset(date: Date, offset: DateOffset): Date = DateUtils.addOffset(date, offset)
