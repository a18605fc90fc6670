/*
 * Loads and saves weight entries for the entry screen with RxJava and reports results to the
 * presenter through InteractorConsumer callbacks tagged by index. Each request runs on the io
 * scheduler, delivers on main, logs errors through ErrorHandler and is added to
 * compositeDisposable. unregister therefore cancels work in flight and drops the presenter.
 * userCache and weightCache are lateinit and must be assigned before either listener method runs.
 */
package com.calnolix.calnolix.modules.ixsaVioEntry

import user.repository.UserRepository
import app.addcard.ui.ErrorHandler
import weightlog.data.WeightEntryRepository
import singles.MappedSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import app.util.NullableMath
import app.di.BaseInteractor
import io.reactivex.rxjava3.core.Single
import app.model.unit.WeightUnit
import app.tellelia.InteractorConsumer
import app.tellelia.ResponseMapper
import app.tellelia.WeightEntryListener
import app.tellelia.WeightEntryPresenterOutput
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.util.Date

class IxsaVioEntryInteractor(var presenter: WeightEntryPresenterOutput?)
    : BaseInteractor(), WeightEntryListener {

    lateinit var userCache: UserRepository

    lateinit var weightCache: WeightEntryRepository

    /** region Public Methods */

    override fun unregister() {
        presenter = null
        // A disposed CompositeDisposable immediately disposes anything added later, so requests
        // started after unregister never deliver.
        compositeDisposable.dispose()
    }

    /** WeightEntryListener */

    override fun onDateSelected(date: Date) {
        val userWeightUnitRequest = MappedSingle(userCache.fetchUsers(), ResponseMapper.USER_WEIGHT_UNITS)

        val weightEntryRequest = weightCache.fetchEntryForDay(date)

        // zip waits for both sources and pairs the user's weight units with that day's entry. If
        // either source fails, the error path runs instead.
        val request = Single.zip(userWeightUnitRequest, weightEntryRequest, ::Pair)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
        val observer = ConsumerSingleObserver(InteractorConsumer(this, 0), InteractorConsumer(this, 1))
        SingleDoOnError(request, ErrorHandler(eventLogger, 7)).subscribe(observer)
        compositeDisposable.add(observer)
    }

    override fun onWeightEntered(weight: Double, logDate: Date, unit: WeightUnit) {
        // Convert the entered weight into pounds before it is saved
        val modifiedConversion = when ((unit to WeightUnit.Pounds) as Pair<*, *>) {
            WeightUnit.Pounds to WeightUnit.Kilograms -> NullableMath.divide(weight, 2.20462)
            WeightUnit.Kilograms to WeightUnit.Pounds -> NullableMath.multiply(weight, 2.20462)
            else -> weight
        }

        // A null conversion result skips the save entirely.
        modifiedConversion?.let {
            val request = weightCache.saveWeight(it, logDate)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
            val observer = ConsumerSingleObserver(InteractorConsumer(this, 3), InteractorConsumer(this, 4))
            // On success, consumer 2 runs before the observer's success consumer 3. Errors are
            // logged before consumer 4 receives them.
            SingleDoOnError(SingleDoOnSuccess(request, InteractorConsumer(this, 2)), ErrorHandler(eventLogger, 8)).subscribe(observer)
            compositeDisposable.add(observer)
        }
    }
}
