/*
 * Runs as the flatMap step after a day lookup. Both paths save through the repository's realmStore
 * and then emit the model they saved.
 */
package weightlog.data

import app.api.ValueHolder
import app.model.AppName
import app.model.unit.WeightUnit
import com.calnolix.calnolix.models.weightEntry.WeightEntryMapper
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import java.util.UUID

// Updates the entry found for the day, or creates a new one, and saves it.
class SaveWeightFunction(
  private val logDate: Date,
  private val weight: Double,
  private val repository: RealmWeightEntryRepository
) : Function<ValueHolder<WeightEntryModel>, Single<WeightEntryModel>> {

  override fun apply(t: ValueHolder<WeightEntryModel>): Single<WeightEntryModel> {
    val weightEntry = t.value?.copy()

    return if (weightEntry == null) {
      val now = Date()
      // A new entry gets a random UUID id, pounds as its units and the default source. createdAt
      // and updatedAt share one instant, and the weight is stored as given.
      val newEntry = WeightEntryModel(
        createdAt = now,
        weightEntryId = UUID.randomUUID().toString(),
        loggedAt = logDate,
        source = AppName.DefaultAppName.DEFAULT,
        units = WeightUnit.Pounds,
        updatedAt = now,
        weight = weight
      )

      repository.realmStore.saveModel(newEntry)
        .andThen(SingleJust(newEntry))
    } else {
      // The id, createdAt and units are kept. For example, an entry of 180.0 re-saved as 178.5
      // keeps its id and gets the new weight, logDate and updatedAt.
      weightEntry.weight = weight
      weightEntry.updatedAt = Date()
      weightEntry.loggedAt = logDate

      WeightEntryMapper.mapFromModelToEntity(weightEntry)

      repository.realmStore.saveModel(weightEntry)
        .andThen(SingleJust(weightEntry))
    }
  }
}
