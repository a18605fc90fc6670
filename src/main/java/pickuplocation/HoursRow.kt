/*
 * Holds an hours row's optional left and right texts and whether it is emphasized.
 */
package pickuplocation

data class HoursRow(
    val titleTextLeft: String?,
    val titleTextRight: String?,
    val isEmphasized: Boolean,
  )
