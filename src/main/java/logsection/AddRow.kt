/*
 * Holds the display state of an add row: an optional title and an integer icon.
 */
package logsection

data class AddRow(
    val title: CharSequence?,
    val icon: Int,
  )
