/*
 * Holds a seek bar's current progress and its maximum progress value.
 */
package survey

data class SeekBar(val progress: Int, val maxProgress: Int)
