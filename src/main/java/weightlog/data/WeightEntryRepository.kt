/*
 * Declares the weight-entry operations that the Realm repository implements: day and range reads,
 * a range stream, deletion and saving. Single lookups return a ValueHolder, whose value may be
 * null.
 */
package weightlog.data

import app.api.ValueHolder
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date

interface WeightEntryRepository {
  fun deleteEntry(weightEntry: WeightEntryModel): Completable
  fun fetchAllEntries(): Single<ValueHolder<WeightEntryModel>>
  fun fetchEntriesBetween(startDate: Date, endDate: Date): Single<List<WeightEntryModel>>
  fun fetchEntryForDay(date: Date): Single<ValueHolder<WeightEntryModel>>
  fun observeEntriesBetween(startDate: Date, endDate: Date): Observable<List<WeightEntryModel>>
  fun saveWeight(weight: Double, logDate: Date): Single<WeightEntryModel>
}
