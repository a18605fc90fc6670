/*
 * Immutable model pairing an image resource with title and subtitle text.
 */
package app.common.graphic

data class Graphic(val imageRes: Int, val titleText: CharSequence, val subtitleText: CharSequence)
