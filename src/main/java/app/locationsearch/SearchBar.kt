/*
 * Holds the search text field model and whether loading is under way.
 */
package app.locationsearch

import app.mvp.ComponentModels

data class SearchBar(
  val editText: ComponentModels.TextFieldModel,
  val isLoading: Boolean
)
