/*
 * Declares the location detail screen's row selection, field editing, focus, hint, keyboard and
 * location display operations, together with its current ScreenState.
 */
package app.locationdetail

import app.locationsearch.SavedLocation
import app.locationsearch.ScreenState
import app.locationsearch.SearchRow
import app.mvp.BaseView
import app.mvp.ComponentModels
import io.reactivex.rxjava3.core.Observable

interface LocationDetailScreen : BaseView {
    fun onRowSelected(row: SearchRow)
    fun setFieldValue(field: ComponentModels.TextFieldModel, value: String?, row: SearchRow)
    val state: ScreenState
    fun showSearchState(location: SavedLocation)
    fun observeHint(hint: Observable<String>)
    fun onFocusChanged(hasFocus: Boolean)
    fun showLocationItem(item: LocationEventView)
    fun hideKeyboard()
}
