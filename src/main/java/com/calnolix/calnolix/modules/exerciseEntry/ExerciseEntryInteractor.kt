/*
 * Runs the exercise entry repository calls on the io scheduler and gives each result or error to
 * the presenter on the main scheduler. Every error is also logged first. Each subscription goes
 * into compositeDisposable. All four lateinit sources must be set before any method runs, or the
 * call throws. unregister drops the presenter and disposes every pending call, so later results
 * are never delivered.
 */
package com.calnolix.calnolix.modules.exerciseEntry

import app.di.BaseInteractor
import app.exercise.ExerciseEntryCallbacks
import app.exercise.ExerciseEntryView
import app.exercise.legacy.LegacyExerciseSource
import app.data.repository.LogRepository
import user.repository.UserRepository
import weightlog.data.WeightEntryRepository
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import app.analytics.AnalyticsEvent
import app.api.ValueHolder
import io.reactivex.rxjava3.kotlin.Singles
import java.util.Date

class ExerciseEntryInteractor : BaseInteractor, ExerciseEntryView {

    // services
    lateinit var logCache: LogRepository
    lateinit var weightCache: WeightEntryRepository
    lateinit var userCache: UserRepository
    lateinit var exerciseCache : LegacyExerciseSource

    /**
     * Nulled by unregister, so any result that still arrives is dropped.
     */
    var presenter: ExerciseEntryCallbacks?

    constructor(presenter: ExerciseEntryCallbacks?) : super() {
        this.presenter = presenter
    }

    override fun editEntry(exerciseEntry: ExerciseEntryModel) {
        val disposable = logCache
            .updateExerciseEntry(exerciseEntry)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe( { presenter?.onExerciseEntryEdited() }, { presenter?.returnEditExerciseEntryError(it) } )
        compositeDisposable.add(disposable)
    }

    /**
     * doOnSuccess tracks the logged-entry event with the returned value before the presenter is
     * told of the add.
     */
    override fun addEntry(exercise: ExerciseModel, timeInMinutes: Int?, caloriesPerUnitBurned: Double, logDate: Date) {
        val disposable = logCache
            .addExerciseEntry(exercise, timeInMinutes, caloriesPerUnitBurned, logDate)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnSuccess { eventLogger.track(AnalyticsEvent.ExerciseEntryLoggedEvent(it)) }
            .doOnError { eventLogger.logError(it) }
            .subscribe({ presenter?.onExerciseEntryAdded() }, { presenter?.returnAddExerciseEntryError(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * Nothing is removed here. It loads data and hands the presenter the current weight (the latest
     * logged one, else the starting weight), legacy exercises, matching exercise. If any source
     * fails, zip fails.
     */
    override fun deleteEntry(model: ExerciseEntryModel?) {

        val user = userCache.fetchUsers()
        val legacyExercises = exerciseCache.getLegacyExercises()
        val exerciseEntry = exerciseCache.findExercise(model)
        // Pairs the current weight with the user once both are loaded
        val currentWeight = weightCache.fetchAllEntries().flatMap { weight ->
            user.map { Pair(it, weight) }
        }.map { (user, weight) ->
            ValueHolder.ofNullable(weight.value?.weight ?: user.value?.fitnessProfile?.startingWeight)
        }

        // Delivers nothing until all three sources succeed.
        val disposable = Singles
            .zip(currentWeight, legacyExercises, exerciseEntry)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError { eventLogger.logError(it) }
            .subscribe( {
                presenter?.onExerciseDataLoaded(it.first.value, it.second, it.third.value)
            }, {
                presenter?.returnExerciseDataError(it)
            } )
        compositeDisposable.add(disposable)
    }

    override fun unregister() {
        presenter = null

        // A disposed CompositeDisposable disposes anything added later at once, so this interactor
        // cannot be reused after unregister.
        compositeDisposable.dispose()
    }
}
