package com.calnolix.calnolix.modules.exerciseEntry

import app.di.BaseInteractor
import app.exercise.ExerciseEntryCallbacks
import app.exercise.ExerciseEntryInteractorInput
import app.exercise.legacy.LegacyExerciseSource
import app.data.repository.LogRepository
import user.repository.UserRepository
import weightlog.data.WeightEntryRepository
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import io.reactivex.rxjava3.kotlin.Singles
import java.util.Date

/**
 * Reads and writes run on the io scheduler and report to the presenter on main; every subscription
 * is kept in compositeDisposable.
 */
class ExerciseEntryInteractor : BaseInteractor, ExerciseEntryInteractorInput {

    // services
    lateinit var logCache: LogRepository
    lateinit var weightCache: WeightEntryRepository
    lateinit var userCache: UserRepository
    lateinit var exerciseCache : LegacyExerciseSource

    internal var presenter: ExerciseEntryCallbacks?

    constructor(presenter: ExerciseEntryCallbacks?) : super() {
        this.presenter = presenter
    }

    override fun editEntry(exerciseEntry: ExerciseEntryModel) {
        val disposable = logCache
            .updateExerciseEntry(exerciseEntry)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::handleError)
            .subscribe( { presenter?.onEntriesUpdated() }, { presenter?.onEntryUpdateFailed(it) } )
        compositeDisposable.add(disposable)
    }

    /**
     * On success onEntryCreated fires before onLogSaved; on error only onLogFailed fires.
     */
    override fun addEntry(exercise: ExerciseModel, timeInMinutes: Int?, caloriesPerUnitBurned: Double, logDate: Date) {
        val disposable = logCache
            .addExercise(exercise, timeInMinutes, caloriesPerUnitBurned, logDate)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnSuccess { presenter?.onEntryCreated(it) }
            .doOnError(eventLogger::handleError)
            .subscribe({ presenter?.onLogSaved() }, { presenter?.onLogFailed()})
        compositeDisposable.add(disposable)
    }

    /**
     * Nothing is removed here. It loads data and hands the presenter one triple: (user, weight),
     * legacy exercises, matching exercise. If any source fails, zip fails.
     */
    override fun deleteEntry(model: ExerciseEntryModel?) {

        val user = userCache.fetchUsers()
        val legacyExercises = exerciseCache.getLegacyExercises()
        val exerciseEntry = exerciseCache.findExercise(model)
        // Pairs the current weight with the user once both are loaded
        val currentWeight = weightCache.fetchAllEntries().flatMap { weight ->
            user.map { Pair(it, weight) }
        }

        val disposable = Singles
            .zip(currentWeight, legacyExercises, exerciseEntry)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(eventLogger::handleError)
            .subscribe( {
                presenter?.onExerciseEntryDataFetched(it)
            }, {
                presenter?.onErrorFetchExerciseEntryData(it)
            } )
        compositeDisposable.add(disposable)
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so calls after unregister do
     * nothing.
     */
    override fun unregister() {
        presenter = null

        compositeDisposable.dispose()
    }
}
