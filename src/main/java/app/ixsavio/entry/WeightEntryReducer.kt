/*
 * Turns each weight-log event into screen state by writing LiveData fields on WeightLogViewState.
 * Most branches then rebuild the entry rows, the header or the date sheet from those fields. The
 * local helpers read the state when they are called, so every branch sets the weight, unit or date
 * before it calls rows(). The Cancelled branch builds the date sheet, and DatePickerItemSelected
 * applies the date picked from it.
 */
package app.ixsavio.entry

import android.text.method.DigitsKeyListener
import app.dateselect.DateFormatter
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ActionSheet.SheetVisibility
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.reducer.ScreenReducers
import app.search.formatDouble
import app.search.parseDouble
import app.util.roundToMultiple
import app.model.unit.WeightUnit
import com.calnolix.calnolix.R
import dateformat.DateFormatOption
import java.util.Calendar
import java.util.Date

/**
 * Applies a weight entry event. Stored weights are pounds and are shown in the user's unit; the
 * date row opens a picker of the last 30 days.
 */
fun ScreenReducers.reduceWeightEntryState(state: WeightLogViewState, event: WeightLogEvent) {
    // When no unit has been stored yet, pounds is the default.
    val unit = state.unit.value ?: WeightUnit.Pounds
    // The save button and isLoading are set together: header(true) shows the button as LOADING and
    // sets isLoading to true.
    fun header(saving: Boolean) {
        state.header.value = ComponentModels.TitledButtonPair(
            title = context.getString(R.string.body_measurement_header_title_weight),
            leadingButton = ComponentModels.ButtonModel(context.getString(R.string.common_save),
                currentState = if (saving) ButtonState.LOADING else ButtonState.STANDARD),
            trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended))
        state.isLoading.value = saving
    }
    // Dates are compared through this formatted text, so two dates on the same day give the same
    // string whatever their time.
    fun dateText(date: Date?) = DateFormatter.format(date, DateFormatOption.WeekdayDateFormat.WEEKDAY)
    fun rows() {
        // A null weight leaves the field empty so the hint shows; a set weight is rounded to a
        // multiple of 0.1 before it is formatted.
        val weightText = state.weight.value?.let { formatDouble(it.roundToMultiple(0.1)) }
        state.sections.value = listOf(
            EntryList.ENTRY(listOf(EntryState.EntryStateEntry(EntryRow(ComponentModels.TextFieldModel(
                text = weightText, hint = unit.value,
                inputType = ComponentModels.TextFieldModel.InputType.NumberInputType,
                keyListener = DigitsKeyListener.getInstance("0123456789.,"), id = "weight_edit_text")))), null),
            EntryList.DATE(listOf(EntryState.EntryStateDate(DateRow(ComponentModels.ButtonModel(dateText(state.logDate.value))))), null))
    }
    when (event) {
        is WeightLogEvent.DateChanged -> {
            // A missing log date becomes now, so the date row always has something to show after
            // this event.
            if (state.logDate.value == null) state.logDate.value = Date()
            header(false)
            // This comes after header(false), so the event ends with isLoading true.
            state.isLoading.value = true
            rows()
        }
        is WeightLogEvent.WeightEntrySelected -> {
            val entryUnit = event.unit ?: unit
            state.unit.value = entryUnit
            // For Kilograms the stored value is divided by 2.20462; for example 220.462 becomes
            // 100.0. Any other unit keeps the stored value.
            state.weight.value = event.entry?.weight?.let { if (entryUnit == WeightUnit.Kilograms) it / 2.20462 else it }
            // An entry without loggedAt keeps the current log date.
            event.entry?.loggedAt?.let { state.logDate.value = it }
            state.isLoading.value = false
            rows()
        }
        is WeightLogEvent.ItemTapped -> state.weight.value = event.key?.parseDouble()
        is WeightLogEvent.DatePickerItemSelected -> {
            state.logDate.value = event.item.value
            // Only the visibility changes; the rest of the sheet is kept. With no sheet shown, the
            // value stays null.
            state.actionSheet.value = state.actionSheet.value?.copy(config = SheetVisibility.CLOSED)
            rows()
        }
        WeightLogEvent.Cancelled -> {
            val today = Calendar.getInstance()
            // Offsets 0 to 29 give 30 days, from today back to 29 days ago. Each day works on a
            // clone, so today is never shifted.
            val days = (0 until 30).map { offset ->
                val day = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -offset) }.time
                DatePickerItem(day, dateText(day))
            }
            // This is null when the log date is null or older than the listed days; the picker
            // then opens with no day selected.
            val selected = days.firstOrNull { dateText(it.value) == dateText(state.logDate.value) }
            state.actionSheet.value = ComponentModels.ActionSheet(
                header = ComponentModels.ActionItem(title = context.getString(R.string.body_measurement_header_title_weight)),
                items = listOf(DateSection.DateSectionItem(DatePicker(days, selected))),
                config = SheetVisibility.OPEN)
        }
        is WeightLogEvent.ActionSheetShown -> rows()
        // Retry shows the save in progress; the three events below return the button to standard.
        WeightLogEvent.Retry -> header(true)
        WeightLogEvent.Saved, WeightLogEvent.Loaded, WeightLogEvent.Dismissed -> header(false)
    }
}
