/*
 * Turns loaded locations into the location selector's header and list content, reading strings
 * from the given Context. buildHeader picks the button label from the config, and the button state
 * from the loading flag and whether any location is primary. buildRows maps each location to a row
 * and appends one add row, all returned in a single section. Neither method keeps state between
 * calls.
 */
package locationselector

import android.content.Context
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import java.util.Locale
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.place.PlaceKind

class LocationRowsBuilder(
    private val context: Context
) {
    fun buildHeader(
        isLoading: Boolean,
        config: LocationSelectorStateModel.Config,
        locations: List<LocationModel>
    ): HeaderData {
        // A location counts as primary only when isPrimary is exactly true; null counts as false.
        val hasPrimaryLocation = locations.filter { it.isPrimary == true }.isNotEmpty()
        // Loading takes precedence: while loading, the button shows LOADING even without a primary
        // location; otherwise having no primary location disables it.
        val state = when {
            isLoading -> ButtonState.LOADING
            !hasPrimaryLocation -> ButtonState.DISABLED
            else -> ButtonState.STANDARD
        }

        // Labels are uppercased with the default locale, so their casing follows the device
        // setting.
        val title = when (config) {
            LocationSelectorStateModel.Config.STANDARD -> {
                context.getString(R.string.common_save).uppercase(Locale.getDefault())
            }
            LocationSelectorStateModel.Config.ONBOARDING -> {
                context.getString(R.string.common_next).uppercase(Locale.getDefault())
            }
        }

        return HeaderData(
            titleText = context.getString(R.string.location_selector_header_title_delivery_address),
            buttonRight = ButtonModel(title, currentState = state),
        )
    }

    fun buildRows(locations: List<LocationModel>): List<LocationSection> {
        val rows = locations
            .map {
                val type = it.type
                // Current, explore and approximate places show their kind's display name as title
                // and displayDescription as subtitle; all others show displayDescription as title
                // and cityStateDescription below it.
                val isApproxLocation = type == PlaceKind.CurrentLocation || type == PlaceKind.ExplorePlace ||
                    type == PlaceKind.ApproxLocation
                val subtitleText = if (isApproxLocation) it.displayDescription else it.cityStateDescription
                val titleText = if (type == PlaceKind.CurrentLocation || type == PlaceKind.ExplorePlace ||
                    type == PlaceKind.ApproxLocation
                ) {
                    it.type?.displayName
                } else {
                    it.displayDescription
                }
                ListRow.LocationItem(
                    state = LocationRowData(
                        titleText = titleText,
                        subtitleText = subtitleText,
                        icon = it.type?.iconRes ?: R.drawable.common_icon_marker,
                        checkmarkIcon = if (it.isPrimary == true) {
                            R.drawable.common_icon_radio_filled
                        } else {
                            R.drawable.common_icon_radio_empty
                        },
                        selected = it.isPrimary == true
                    ),
                    model = it,
                )
            }
            .plus(
                listOf(
                    ListRow.AddItem(
                        state = AddRowData(
                            titleText = context.getString(
                                R.string.location_selector_row_title_add_address
                            ),
                            addIcon = R.drawable.log_icon_add
                        )
                    )
                )
            )

        // The add row always comes last, so an empty location list still yields one section
        // holding only the add row.
        return listOf(LocationSection.LocationListSection(rows))
    }
}
