/*
 * Turns LiveData emissions for the location detail screen into view updates on the fragment, with
 * the type code chosen at construction deciding how the untyped item is cast and applied. Section
 * lists become Groupie Sections of row items that report edits to the fragment's presenter through
 * text watchers, and these groups replace the results adapter's contents. The other codes drive
 * the header, the loading bar, the search bar and the footer held in resultsHolder.
 */
package app.locationdetail

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.location.detail2.AddressEditTextItem
import app.location.detail2.CityStateZipItem
import app.location.detail2.LocationResultItem
import app.location.detail2.SearchResultItem
import app.locationsearch.Footer
import app.locationsearch.ListSection
import app.locationsearch.SearchBar
import app.locationsearch.SearchRow
import app.locationtype.ui.LocationTypeCarouselAdapter
import app.mvp.ComponentModels
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import location.detail.LocationDetailFooterItem

class LocationDetailObserver(private val fragment: LocationDetailFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(item: Any?) {
        when (type) {
            HEADER -> fragment.applyHeaderState(item as ComponentModels.TitledButtonPair)
            SECTIONS -> {
                val sections = item as List<ListSection>
                // All groups are built first, then the adapter update is posted to the
                // RecyclerView's message queue. resultsHolder, when present, is appended after the
                // sections, so two sections plus a holder give three groups.
                val groups = sections.map { section ->
                    val group = Section()
                    val rows = ArrayList<Item>()
                    for (row in section.items) {
                        // Editable rows get an ItemTextWatcher bound to their own text field
                        // model. City, state and zip share one row item but get one watcher each,
                        // tied to their own sub-row.
                        val rowItem: Item? = when (row) {
                            is SearchRow.SEARCH_RESULT -> LocationResultItem(row)
                            is SearchRow.EMPTY_STATE -> SearchResultItem(row)
                            is SearchRow.LABEL -> AddressEditTextItem(
                                row,
                                row.state,
                                LocationDetailFragment.ItemTextWatcher(row, row.state.editText, fragment.presenter)
                            )
                            is SearchRow.ADDRESS_LINE_2 -> AddressEditTextItem(
                                row,
                                row.state,
                                LocationDetailFragment.ItemTextWatcher(row, row.state.editText, fragment.presenter)
                            )
                            is SearchRow.CITY_STATE_ZIP -> CityStateZipItem(
                                row,
                                LocationDetailFragment.ItemTextWatcher(row.cityItem, row.cityItem.state.editText, fragment.presenter),
                                LocationDetailFragment.ItemTextWatcher(row.stateItem, row.stateItem.state.editText, fragment.presenter),
                                LocationDetailFragment.ItemTextWatcher(row.zipItem, row.zipItem.state.editText, fragment.presenter)
                            )
                            is SearchRow.LOCATION_TYPE_CAROUSEL -> {
                                // Without the carousel adapter the whole update is skipped
                                val adapter = fragment.suggestionsAdapter ?: return
                                LocationTypeCarouselAdapter(row.state, adapter, fragment.context)
                            }
                            else -> null
                        }
                        // Rows with no matching case map to null and are left out of the section.
                        if (rowItem != null) {
                            rows.add(rowItem)
                        }
                    }
                    // Replaces the group's contents with the built rows, kept in section order.
                    group.update(rows)
                    group
                }.toMutableList()
                (fragment.findCachedView(R.id.recyclerView) as RecyclerView).post { fragment.resultsAdapter?.update(groups + listOfNotNull(fragment.resultsHolder)) }
            }
            LOADING -> {
                val isLoading = item as Boolean
                // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the
                // views around it.
                fragment.loadingBar?.visibility = if (!isLoading) View.INVISIBLE else View.VISIBLE
            }
            SEARCH_BAR -> {
                val searchBar = item as SearchBar
                // A disabled search bar gets red query text and a red resource hint instead of
                // black text with a light gray hint.
                val enabled = searchBar.editText.enabled
                val hintColor = if (enabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
                val textColor = if (enabled) ThemeColor.BlackColor else ThemeColor.RedColor
                val searchView = fragment.findCachedView(R.id.searchView) as SearchView?
                // The query text field inside the SearchView
                val searchEditText = searchView?.findViewById<View>(androidx.appcompat.R.id.search_src_text) as? EditText
                if (searchEditText != null) {
                    hintColor.tintHint(searchEditText)
                }
                textColor.tintSearchText(searchView!!)
                searchView.queryHint = searchBar.editText.hint
                // Setting the query fires the SearchView's text-change listener, so an identical
                // query is not written back.
                if (searchBar.editText.text != searchView.query.toString()) {
                    searchView.setQuery(searchBar.editText.text, false)
                }
            }
            else -> {
                // Any type code outside 0–3 is treated as a Footer, which becomes the only item in
                // resultsHolder.
                val footer = item as Footer
                val footerItem = LocationDetailFooterItem(footer)
                fragment.resultsHolder?.update(listOf(footerItem))
            }
        }
    }

    companion object {
        const val HEADER = 0
        const val SECTIONS = 1
        const val LOADING = 2
        const val SEARCH_BAR = 3
    }
}
