/*
 * Events sent from the weight log entry screen to its handler, covering user actions, selections
 * and load and dismiss signals. The arguments of ActionSheetShown and DateChanged, and the item of
 * ItemTapped, are constructor parameters only and cannot be read later.
 */
package app.ixsavio.entry

import app.mvp.ComponentModels
import app.model.unit.WeightUnit
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import java.util.Date

sealed class WeightLogEvent {
    class ActionSheetShown(actionSheet: ComponentModels.ActionSheet) : WeightLogEvent()
    class DateChanged(date: Date) : WeightLogEvent()
    class DatePickerItemSelected(val item: DatePickerItem) : WeightLogEvent()
    class ItemTapped(val key: String?, item: EntryState) : WeightLogEvent()
    class WeightEntrySelected(val entry: WeightEntryModel?, val unit: WeightUnit?) : WeightLogEvent()
    object Saved : WeightLogEvent()
    object Dismissed : WeightLogEvent()
    object Loaded : WeightLogEvent()
    object Retry : WeightLogEvent()
    object Cancelled : WeightLogEvent()
}
