package survey

/**
 * Immutable; a new progress value yields a new row through onChangeUpdateWithState.
 */
data class BodyTypeRow(val seekBar: SeekBar, val imageRes: Int,

  /**
   * Builds the row for a new seek bar progress value.
   */
  val onChangeUpdateWithState: (Int) -> BodyTypeRow
)
