package app.logsummary

/**
 * Holds the state of a three-column summary row, with a title and subtitle per column, plus main
 * and over ring progress values.
 */
data class SummaryRow(
    val titleLeft: CharSequence,
    val subtitleLeft: CharSequence,
    val titleMiddle: CharSequence,
    val subtitleMiddle: CharSequence,
    val titleRight: CharSequence,
    val subtitleRight: CharSequence,
    val mainRingProgress: Double,
    val overRingProgress: Double,
)
