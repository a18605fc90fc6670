/*
 * Holds one Date, captured once when this object is first initialized.
 */
package app.dateselect

import java.util.Date

object CurrentDate {
  val today : Date = Date()
}
