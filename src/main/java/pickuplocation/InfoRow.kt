/*
 * Holds an info row's integer icon and its optional title and subtitle texts.
 */
package pickuplocation

data class InfoRow(
    val icon: Int,
    val titleText: String?,
    val subtitleText: String?,
  )
