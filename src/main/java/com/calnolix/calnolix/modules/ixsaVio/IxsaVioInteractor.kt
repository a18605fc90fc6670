/*
 * Loads weight data for a date range and deletes single weight entries, working on the io
 * scheduler and delivering results on the main scheduler. setDateRange combines five sources into
 * one WeightData: users, entries in the range, a current weight derived from all entries, entries
 * from 15 to 8 days back, and entries from the last 7 days. Each WeightData goes to
 * IxsaVioInteractorConsumer tag 0, and errors go to tag 1. That subscription is tracked in
 * weightDisposables, so a new range replaces the old one, and also in compositeDisposable.
 * unregister clears both and drops the callback.
 */
package com.calnolix.calnolix.modules.ixsaVio

import app.search.DeferredActionRunnable
import app.search.EventDispatcher
import app.ixsavio.IxsaVioDataListener
import app.ixsavio.IxsaVioInteractorConsumer
import app.ixsavio.IxsaVioView
import app.ixsavio.IxsaVioWeightMapper
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import app.api.ValueHolder
import app.dates.DateUtils
import app.addcard.ui.ErrorHandler
import app.di.BaseInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.time.Duration
import user.repository.UserRepository
import io.reactivex.rxjava3.functions.Function5
import weightlog.data.WeightEntryRepository
import java.util.Date

class IxsaVioInteractor(var callback: IxsaVioDataListener?) : BaseInteractor(),
    IxsaVioView {

    /**
     * Holds only the range subscription, so clearing it cancels an earlier range query without
     * touching pending deletions.
     */
    val weightDisposables = CompositeDisposable()

    lateinit var weightCache: WeightEntryRepository

    lateinit var userCache: UserRepository

    override fun setDateRange(startDate: Date, endDate: Date) {
        weightDisposables.clear()
        val usersObservable = userCache.observeUsers().toObservable()
        val weightsObservable = weightCache.observeEntriesBetween(startDate, endDate)

        val currentWeightObservable =
            weightCache.fetchAllEntries().flatMapObservable { @Suppress("UNCHECKED_CAST") (IxsaVioWeightMapper(usersObservable, 0).apply(it) as Observable<Double>) }

        // Entries from 15 to 8 days ago
        val lastWeekEntriesObservable = weightCache.fetchEntriesBetween(
            DateUtils.subtractOffset(DateUtils.startOfDay(Date()), Duration.of(15)),
            DateUtils.subtractOffset(DateUtils.endOfDay(Date()), Duration.of(8))
        ).toObservable()

        // Date() is read when setDateRange runs, so both week windows stay fixed for the life of
        // the subscription. This window begins the day after the previous one ends.
        val currentWeekEntriesObservable = weightCache.fetchEntriesBetween(
            DateUtils.subtractOffset(DateUtils.startOfDay(Date()), Duration.of(7)),
            DateUtils.endOfDay(Date())
        ).toObservable()

        // combineLatest waits until each of the five sources has emitted once, then emits a new
        // WeightData whenever any of them emits again.
        val dataObservable = Observable.combineLatest(
            usersObservable, weightsObservable, currentWeightObservable,
            lastWeekEntriesObservable, currentWeekEntriesObservable,
            Function5<ValueHolder<UserModel>, List<WeightEntryModel>, Double, List<WeightEntryModel>, List<WeightEntryModel>, WeightData> { user, rangeEntries, currentWeight, lastWeekEntries, currentWeekEntries ->
                WeightData(user.value, rangeEntries, currentWeight, lastWeekEntries, currentWeekEntries)
            }
        ).subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorHandler(eventLogger, 5))
            .subscribe(
                IxsaVioInteractorConsumer(this, 0),
                IxsaVioInteractorConsumer(this, 1)
            )

        compositeDisposable.add(dataObservable)
        weightDisposables.add(dataObservable)
    }

    /**
     * Deletes the given entry. On completion DeferredActionRunnable runs before EventDispatcher is
     * notified, and errors are logged before they reach consumer tag 2.
     */
    override fun showWeightEntry(weightEntry: WeightEntryModel) {
        compositeDisposable.add(
            weightCache.deleteEntry(weightEntry)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnComplete(DeferredActionRunnable(this, weightEntry))
                .doOnError(ErrorHandler(eventLogger, 6))
                .subscribe(
                    EventDispatcher(this),
                    IxsaVioInteractorConsumer(this, 2)
                )
        )
    }

    data class WeightData(
        val user: UserModel?,
        val rangeEntries: List<WeightEntryModel>,
        val currentWeight: Double,
        val lastWeekEntries: List<WeightEntryModel>,
        val currentWeekEntries: List<WeightEntryModel>
    )

    override fun unregister() {
        callback = null
        compositeDisposable.clear()
        weightDisposables.clear()
    }
}
