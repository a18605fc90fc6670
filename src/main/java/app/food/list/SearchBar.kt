/*
 * Holds a search bar's entered text and placeholder, either of which may be null.
 */
package app.food.list

import java.io.Serializable

data class SearchBar (val text: String?, val placeholder: String?): Serializable
