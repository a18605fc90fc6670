/*
 * Row for date entry that holds a single button model.
 */
package app.ixsavio.entry

import app.mvp.ComponentModels

data class DateRow(val button: ComponentModels.ButtonModel)
