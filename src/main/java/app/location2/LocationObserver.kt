/*
 * Pushes observed updates into the location selector fragment. The constructor's mode fixes what
 * each value is cast to: 0 means header data, 1 means a list of sections, and any other number
 * means a loading flag. A value that does not match its mode, including null, throws
 * ClassCastException. Safe calls on `headerView` and `adapter` skip updates while those views are
 * absent.
 */
package app.location2

import android.view.View
import androidx.lifecycle.Observer
import app.actionsheet.ClickHandler
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorFragment
import com.xwray.groupie.Section
import locationselector.HeaderData
import locationselector.ListRow
import locationselector.LocationSection
import locationselector2.LocationAddRow
import locationselector2.LocationRow

/**
 * Observer shared by the location selector screen; [mode] picks the header,
 * section list or loading state handling.
 */
class LocationObserver(
    private val fragment: LocationSelectorFragment,
    private val mode: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when(mode) {
            0 -> {
                val headerData = data as HeaderData

                fragment.headerView?.buttonRight?.visibility = View.VISIBLE
                fragment.headerView?.headerTitleTextView?.text = headerData.titleText
                fragment.headerView?.buttonRight?.text = headerData.buttonRight?.label
                fragment.headerView?.buttonRight?.setStyle(BaseButton.ButtonStyle.TEXT)
                // The button state is only set when `currentState` is present, so a null value
                // leaves the previous state in place.
                headerData.buttonRight?.currentState?.let {
                    fragment.headerView?.buttonRight?.setState(it)
                }
                fragment.headerView?.buttonRight?.setOnClickListener(ClickHandler(fragment))
            }
            1 -> {
                (data as List<LocationSection>).map { section ->
                    Section().apply {
                        // This `when` has no else, so every ListRow subtype must map to a row type
                        // here. All sections are rebuilt and passed to the adapter in one update
                        // call.
                        update(section.items.map { row ->
                            when (row) {
                                is ListRow.AddItem -> LocationAddRow(row)
                                is ListRow.LocationItem -> LocationRow(row)
                            }
                        })
                    }
                }.let { sections ->
                    fragment.adapter?.update(sections)
                }
            }
            else -> {
                // The cast is to non-null Boolean, so null data in this branch throws.
                val isLoading = data as Boolean
                fragment.setLoading(isLoading)
            }
        }
    }
}
