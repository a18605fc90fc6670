/*
 * Reduces each address search action into ScreenState and then re-renders it. Most actions set a
 * field, and the shared tail then decides between search results and the form, sets the loading
 * flag, and rebuilds the header, search bar and sections. Text edits return early and skip the
 * section rebuild. renderChrome, resultRows and formRows read only the state as it stands, so the
 * when block must update the fields before they run.
 */
package app.locationdetail

import app.locationsearch.AddressRow
import app.locationsearch.AddressSearchState
import app.locationsearch.Footer
import app.locationsearch.ListSection
import app.locationsearch.LocationTypeCard
import app.locationsearch.LocationTypeCarousel
import app.locationsearch.SavedLocation
import app.locationsearch.ScreenState
import app.locationsearch.SearchBar
import app.locationsearch.SearchResultRow
import app.locationsearch.SearchRow
import app.mvp.ComponentModels
import app.place.PlaceKind
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.address.AddressModel
import com.calnolix.calnolix.models.location.LocationModel

/**
 * The address form: a search field whose predictions replace the form while a query is typed,
 * the street, second line, city, state and zip fields, and the home/work choice. Fields left empty
 * are marked once a save has been tried; Retry marks the save in progress.
 */
fun ScreenReducers.reduce(state: ScreenState, action: AddressSearchState) {
    // Only Retry sets this, so the save button shows LOADING for that one render only.
    var saving = false
    when (action) {
        AddressSearchState.Cleared -> {
            // The form starts with an empty address and home chosen, and validation marks are
            // cleared.
            state.location.value = LocationModel(address = AddressModel(), type = PlaceKind.HomePlace)
            state.didValidate.value = false
            state.query.value = null
            state.footer.value = Footer(R.drawable.common_graphic_powered_by_google)
        }
        is AddressSearchState.QueryChanged -> state.query.value = action.query
        is AddressSearchState.Results -> state.searchResults.value = action.results
        // The tail below also sets isLoading to true for this action.
        AddressSearchState.Loading -> state.isLoading.value = true
        // These actions change no field, but they still go through the re-render below.
        AddressSearchState.Searching, AddressSearchState.Empty, AddressSearchState.Dismissed -> {}
        is AddressSearchState.Failure -> state.didValidate.value = true
        AddressSearchState.Retry -> saving = true
        is AddressSearchState.ItemSelected -> {}
        is AddressSearchState.LocationSelected -> {
            // This changes the incoming model: a location without a type is set to home before it
            // is stored.
            state.location.value = action.location.also { if (it.type == null) it.type = PlaceKind.HomePlace }
            state.query.value = null
        }
        is AddressSearchState.ItemChanged -> state.location.value?.type = action.item.locationType
        is AddressSearchState.TextItemUpdated -> {
            // When the location has no address, a new AddressModel is made and set on the
            // location.
            val address = state.location.value?.address ?: AddressModel().also { state.location.value?.address = it }
            // Only the field for this row changes. For the street row the second street part is
            // also cleared, and any other row type changes nothing.
            when (val row = action.item) {
                is SearchRow.LABEL -> { address.thoroughfare = action.id; address.subThoroughfare = null }
                is SearchRow.ADDRESS_LINE_2 -> address.subpremise = action.id
                is SearchRow.CITY -> address.locality = action.id
                is SearchRow.STATE -> address.administrativeArea = action.id
                is SearchRow.ZIP -> address.postalCode = action.id
                else -> row.hashCode()
            }
            // The fields keep what was typed; only the search field and the save button follow.
            renderChrome(state, saving)
            // Returning here leaves isLoading, showsSearchResults and sections as they were.
            return
        }
    }
    // A blank query such as "  " counts as not searching, so the form is shown.
    val searching = !state.query.value.isNullOrBlank()
    state.showsSearchResults.value = searching
    // For example, typing "main" gives QueryChanged and true, and the Results that follow give
    // false. Loading gives true even when the query is blank.
    state.isLoading.value = action == AddressSearchState.Loading || (searching && action is AddressSearchState.QueryChanged)
    // This runs after isLoading is set, so the search bar shows the new value.
    renderChrome(state, saving)
    state.sections.value = if (searching) listOf(ListSection.SEARCH_RESULTS(resultRows(state, action))) else listOf(ListSection.ADDRESS(formRows(state)))
}

private fun ScreenReducers.renderChrome(state: ScreenState, saving: Boolean) {
    state.header.value = ComponentModels.TitledButtonPair(
        title = context.getString(R.string.location_detail_header_title),
        leadingButton = ComponentModels.ButtonModel(context.getString(R.string.location_detail_button_title_save),
            currentState = if (saving) ComponentModels.ButtonModel.ButtonState.LOADING else ComponentModels.ButtonModel.ButtonState.STANDARD),
        trailingButton = ComponentModels.ButtonModel(icon = R.drawable.common_arrow_back)
    )
    // The search field shows the current query, and its spinner follows isLoading.
    state.searchBar.value = SearchBar(ComponentModels.TextFieldModel(state.query.value, context.getString(R.string.location_detail_search_hint), id = "query"), state.isLoading.value == true)
}

private fun ScreenReducers.resultRows(state: ScreenState, action: AddressSearchState): List<SearchRow> {
    // Only an ItemSelected action marks a row. Any other action renders the results with none
    // marked.
    val picked = (action as? AddressSearchState.ItemSelected)?.item as? SearchRow.SEARCH_RESULT
    val results = state.searchResults.value.orEmpty()
    // When there are no results, a single empty-state row is shown instead of an empty list.
    if (results.isEmpty()) return listOf(SearchRow.EMPTY_STATE(SearchResultRow(R.drawable.common_icon_marker, context.getString(R.string.location_detail_empty_title), null, false)))
    return results.map {
        // Passing null to the Places text getters gives plain text with no style spans. A row is
        // marked when its placeId matches the picked one.
        SearchRow.SEARCH_RESULT(SearchResultRow(R.drawable.common_icon_marker, it.getPrimaryText(null).toString(), it.getSecondaryText(null).toString(), picked?.result?.placeId == it.placeId), it)
    }
}

private fun ScreenReducers.formRows(state: ScreenState): List<SearchRow> {
    val address = state.location.value?.address
    // This is true only after a Failure, and Cleared sets it back to false.
    val marked = state.didValidate.value == true
    // A field is disabled when validation has run and its text is blank. For example, after a
    // Failure a blank city is disabled while a filled one stays enabled. The second address line
    // does not use this helper, so it is never marked.
    fun field(id: String, text: String?, hint: Int) =
        AddressRow(ComponentModels.TextFieldModel(text, context.getString(hint), id = id, enabled = !(marked && text.isNullOrBlank())))
    val type = state.location.value?.type
    // A card is selected when its kind equals the location's type, so at most one of home and work
    // is selected.
    fun card(kind: PlaceKind, icon: Int) = LocationTypeCard(icon, kind.displayName, type == kind)
    return listOf(
        SearchRow.LABEL(field("street", address?.fullStreetAddress ?: address?.thoroughfare, R.string.location_detail_hint_street)),
        SearchRow.ADDRESS_LINE_2(AddressRow(ComponentModels.TextFieldModel(address?.subpremise, context.getString(R.string.location_detail_hint_line_2), id = "line2"))),
        SearchRow.CITY_STATE_ZIP(
            SearchRow.CITY(field("city", address?.locality, R.string.location_detail_hint_city)),
            SearchRow.STATE(field("state", address?.administrativeArea, R.string.location_detail_hint_state)),
            SearchRow.ZIP(field("zip", address?.postalCode, R.string.location_detail_hint_zip))
        ),
        SearchRow.LOCATION_TYPE_CAROUSEL(LocationTypeCarousel(listOf(
            SavedLocation.HOME(card(PlaceKind.HomePlace, R.drawable.common_icon_home)),
            SavedLocation.WORK(card(PlaceKind.WorkPlace, R.drawable.common_icon_box))
        )))
    )
}
