package weightlog.data

import app.api.ValueHolder
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import qt.b_2
import qt.p_2
import qt.y_2
import java.util.Date

/**
 * Date arguments are widened to whole days by the Realm implementation.
 */
interface WeightEntryRepository {
  fun deleteEntry(weightEntry: WeightEntryModel): b_2
  fun fetchAllEntries(): y_2<ValueHolder<WeightEntryModel>>
  fun fetchEntriesBetween(startDate: Date, endDate: Date): y_2<List<WeightEntryModel>>
  fun fetchEntryForDay(date: Date): y_2<ValueHolder<WeightEntryModel>>
  fun observeEntriesBetween(startDate: Date, endDate: Date): p_2<List<WeightEntryModel>>
  /**
   * Updates the entry for the day of logDate, or creates one if there is none.
   */
  fun saveWeight(weight: Double, logDate: Date): y_2<WeightEntryModel>
}
