/*
 * Applies PickupLocationAction to the pickup place detail state. A selection stores the place,
 * fills the header and sections, and shows the select toolbar only in the SELECTING config.
 * Refresh raises isSaving and switches the toolbar to loading. Back and Loading lower isSaving and
 * restore the standard toolbar, and Close only lowers isSaving. Toolbar updates copy the current
 * value, so they change nothing until a selection has set a toolbar.
 */
package app.renravo

import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import pickuplocation.HoursRow
import pickuplocation.InfoRow
import pickuplocation.PickupLocationAction
import pickuplocation.PickupLocationItem
import pickuplocation.PickupLocationList
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The pickup place detail: name and address in the header, opening hours, phone and directions
 * rows, and a select button when the place is being chosen.
 */
fun ScreenReducers.action(state: RenraVoStateModel, action: PickupLocationAction) {
    val item = ComponentModels.ConfigurableItem.ItemState.STANDARD
    when (action) {
        is PickupLocationAction.PickupLocationSelected -> {
            val place = action.pickupLocation
            state.pickupLocation.value = place
            state.isLoading.value = false
            state.header.value = ComponentModels.TitledButtonPair(
                title = place.name,
                subtitle = place.location?.displayDescription,
                trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
            )
            state.sections.value = pickupSections(place)
            // The select button is offered only when the place is being chosen. In any other
            // config the toolbar is hidden.
            val selecting = action.config == RenraVoStateModel.Config.SELECTING
            state.toolbar.value = ComponentModels.ConfigurableItem(
                context.getString(R.string.pickup_location_detail_toolbar_title_select), null,
                if (selecting) item else ComponentModels.ConfigurableItem.ItemState.HIDDEN
            )
        }
        PickupLocationAction.Refresh -> {
            state.isSaving.value = true
            // Only the toolbar config changes while saving; the title is kept. A null toolbar
            // stays null.
            state.toolbar.value = state.toolbar.value?.copy(config = ComponentModels.ConfigurableItem.ItemState.LOADING)
        }
        PickupLocationAction.Back, PickupLocationAction.Loading -> {
            state.isSaving.value = false
            state.toolbar.value = state.toolbar.value?.copy(config = item)
        }
        PickupLocationAction.Close -> state.isSaving.value = false
        is PickupLocationAction.ItemTapped, is PickupLocationAction.LocationSelected -> {}
    }
}

private fun ScreenReducers.pickupSections(place: PickupLocationModel): List<PickupLocationList> {
    val names = DateFormatSymbols.getInstance().weekdays
    val time = DateFormat.getTimeInstance(DateFormat.SHORT)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0 to 6, which can be compared
    // with day % 7 below.
    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
    // A period with no weekday sorts and displays as day 0.
    val hours = place.openingHours.orEmpty().sortedBy { it.weekday ?: 0 }.map { period ->
        val day = period.weekday ?: 0
        val open = period.openTime?.let { time.format(it) }
        val close = period.closeTime?.let { time.format(it) }
        // Both times are needed to show a range. If either is missing, the row shows the closed
        // text.
        val text = if (open != null && close != null) "$open – $close" else context.getString(R.string.pickup_location_detail_row_title_closed)
        // The weekday name array holds the days at indexes 1 to 7, starting with Sunday, hence the
        // + 1. For example, weekday 7 gives 7 % 7 = 0, which shows as Sunday and is highlighted
        // when today is Sunday.
        PickupLocationItem.HOURS(HoursRow(names[day % 7 + 1], text, day % 7 == today), period)
    }
    // The phone row appears only when the place has a number. The directions row is always
    // present, with the address as its detail.
    val info = listOfNotNull(
        place.phoneNumber?.let { PickupLocationItem.PHONE_NUMBER(InfoRow(R.drawable.common_icon_phone, it, null), it) },
        PickupLocationItem.DIRECTIONS(
            InfoRow(R.drawable.common_icon_marker, context.getString(R.string.pickup_location_detail_row_title_directions), place.location?.displayDescription),
            place
        )
    )
    // The hours section is omitted when there are no opening hours, while the info section is
    // always included.
    return listOfNotNull(
        hours.takeIf { it.isNotEmpty() }?.let { PickupLocationList.HOURS(it, context.getString(R.string.pickup_location_detail_section_title_hours)) },
        PickupLocationList.INFO(info)
    )
}
