/*
 * Holds the left and right title texts shown for one entry row.
 */
package app.ixsavio.chart

data class EntryRow(val titleLeftText: CharSequence, val titleRightText: CharSequence)
