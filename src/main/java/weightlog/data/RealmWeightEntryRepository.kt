/*
 * Reads and writes weight entries in a Realm store by building QueryBuilder queries on
 * WeightEntryEntity and mapping the results to WeightEntryModel. Every query sorts by loggedAt in
 * descending order, so single lookups return the latest matching entry and lists come newest
 * first. saveWeight first looks up the day's entry and then hands it to SaveWeightFunction, which
 * saves through this repository's realmStore.
 */
package weightlog.data

import app.api.ValueHolder
import io.realm.Sort
import app.tellelia.ResponseMapper
import app.dates.DateUtils
import app.injection.RealmInjectable
import app.location2.ResultMapper
import app.location2.SelectorResultMapper
import app.log.nav.MealMappingFunction
import app.search.mapToOptionalSingle
import com.calnolix.calnolix.models.weightEntry.WeightEntryEntity
import com.calnolix.calnolix.models.weightEntry.WeightEntryMapper
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date

class RealmWeightEntryRepository : RealmInjectable(), WeightEntryRepository {

  override fun fetchEntriesBetween(
    startDate: Date,
    endDate: Date
  ): Single<List<WeightEntryModel>> {
    val query = realmStore.QueryBuilder(
      false,
      WeightEntryEntity::class.java
    )
    query.addQuery {
      // These values shadow the parameters, so the between filter uses the DateUtils bounds rather
      // than the raw dates.
      val startDate = DateUtils.startOfDay(startDate)
      val endDate = DateUtils.endOfDay(endDate)

      between("loggedAt", startDate, endDate)

      sort("loggedAt", Sort.DESCENDING)
    }
    // Rows are mapped to models and then passed through distinctWeightsByDate, after the
    // descending sort has been applied.
    return query.findAll()
      .map(ResultMapper.WEIGHT_ENTRY_MODELS)
      .map(SelectorResultMapper.distinctWeightsByDate) as Single<List<WeightEntryModel>>
  }

  override fun deleteEntry(weightEntry: WeightEntryModel): Completable {
    val query = realmStore.QueryBuilder(
      false,
      WeightEntryEntity::class.java
    )
    query.addQuery {
      // Matches only on weightEntryId, so none of the model's other fields play a part.
      equalTo("weightEntryId", weightEntry.weightEntryId)
    }
    return query.toCompletable()
  }

  override fun fetchAllEntries(): Single<ValueHolder<WeightEntryModel>> {
    val query = realmStore.QueryBuilder(
      false,
      WeightEntryEntity::class.java
    )
    query.addQuery {
      sort("loggedAt", Sort.DESCENDING)
    }
    // Only the first row of the descending sort is used, which is the latest loggedAt over all
    // entries. result.value may be null, which is why the cast is nullable.
    return query.findFirst()
      .mapToOptionalSingle { result ->
        WeightEntryMapper.mapFromEntityToModel(result.value as WeightEntryEntity?)
      }
  }

  override fun observeEntriesBetween(
    startDate: Date,
    endDate: Date
  ): Observable<List<WeightEntryModel>> {
    val query = realmStore.QueryBuilder(
      false,
      WeightEntryEntity::class.java
    )
    query.addQuery {
      val startDate = DateUtils.startOfDay(startDate)
      val endDate = DateUtils.endOfDay(endDate)

      between("loggedAt", startDate, endDate)
      sort("loggedAt", Sort.DESCENDING)
    }
    // Uses the same filter as fetchEntriesBetween, but streams through asFlowable and maps with
    // the ResponseMapper and MealMappingFunction mappers.
    return query.asFlowable()
      .map(ResponseMapper.WEIGHT_ENTRIES_TO_MODELS)
      .map(MealMappingFunction.WEIGHT_ENTRIES_DISTINCT) as Observable<List<WeightEntryModel>>
  }

  override fun saveWeight(weight: Double, logDate: Date): Single<WeightEntryModel> {
    // The entry for the day decides the path: SaveWeightFunction edits it, or creates a new entry
    // when the holder is empty.
    return fetchEntryForDay(logDate).flatMap(SaveWeightFunction(logDate, weight, this))
  }

  override fun fetchEntryForDay(date: Date): Single<ValueHolder<WeightEntryModel>> {
    val startOfDay = DateUtils.startOfDay(date)
    val endOfDay = DateUtils.endOfDay(date)

    val query = realmStore.QueryBuilder(
      false,
      WeightEntryEntity::class.java
    )
    query.addQuery {
      between("loggedAt", startOfDay, endOfDay)
      sort("loggedAt", Sort.DESCENDING)
    }
    return query.findFirst()
      .mapToOptionalSingle { result ->
        WeightEntryMapper.mapFromEntityToModel(result.value as WeightEntryEntity?)
      }

  }
}
