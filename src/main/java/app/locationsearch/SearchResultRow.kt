/*
 * Display state for one result row; title and subtitle may be null.
 */
package app.locationsearch

data class SearchResultRow(
  val icon: Int,
  val titleText: String?,
  val subtitleText: String?,
  val isLoading: Boolean
)
