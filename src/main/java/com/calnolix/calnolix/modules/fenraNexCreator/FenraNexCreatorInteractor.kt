/*
 * Keeps the cached log sections in line with a given list and loads the data the section screen
 * needs. showLogSections deletes cached sections that are absent from the list and only then saves
 * the list. hideLoading reads the cached sections and the premium-or-trial status together. Both
 * chains run on the io scheduler, deliver on main, log errors and are held in compositeDisposable,
 * which unregister clears.
 */
package com.calnolix.calnolix.modules.fenraNexCreator

import callbacks.SectionsSavedAction
import com.calnolix.calnolix.models.logSection.LogSectionModel
import app.di.BaseInteractor
import io.reactivex.rxjava3.kotlin.Singles
import logging.ErrorLogConsumer
import mealsectioncreator.DeletedSectionsMapper
import app.functions.FenraNexInteractorConsumer
import app.functions.FenraNexCreatorPresenterView
import app.functions.FenraNexCreatorView
import app.data.repository.LogRepository
import app.billing2.SubscriptionService

/**
 * Syncs log sections with the cache and loads the data the section screen needs. Results and
 * errors go to the FenraNexInteractorConsumer handlers.
 */
class FenraNexCreatorInteractor(presenter: FenraNexCreatorPresenterView?) : BaseInteractor(),
                                                                                  FenraNexCreatorView {

    lateinit var logCache: LogRepository

    lateinit var subscriptionService: SubscriptionService

    /**
     * Nulled in unregister.
     */
    var presenter: FenraNexCreatorPresenterView? = presenter

    override fun showLogSections(logSections: List<LogSectionModel>) {

        // Creating logSections Ids
        val logSectionIds = logSections.mapNotNull { it.logSectionId }

        // Cached sections that are missing from the given list
        val deletedMealSections = logCache
            .observeLogSections()
            .map { sections ->
                sections.filter { !logSectionIds.contains(it.logSectionId) }
            }

        // flatMapCompletable runs the deletion only after the cached list is read. For example,
        // given ids a and b with cache a, b and c, only c goes to DeletedSectionsMapper. Given
        // sections with null ids are left out of the id list, so cached sections with a null id
        // always count as deleted.
        val deletion = deletedMealSections.flatMapCompletable(DeletedSectionsMapper(this))

        // andThen starts saving only when the deletion completes. A failed deletion skips the save
        // and goes to the error consumer.
        compositeDisposable.add(deletion
            .andThen(logCache
                         .saveLogSections(logSections))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorLogConsumer(eventLogger, 18))
            .subscribe(SectionsSavedAction(this),
                       FenraNexInteractorConsumer(this, 2)))
    }

    override fun hideLoading() {

        val mealSections = logCache.observeLogSections()
        val subscription = subscriptionService.isPremiumOrTrial()

        // Singles.zip emits once both results arrive. If either fails, nothing reaches consumer 0
        // and the error goes to consumer 1.
        compositeDisposable.add(Singles.zip(mealSections,
                                            subscription)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorLogConsumer(eventLogger, 17))
            .subscribe(FenraNexInteractorConsumer(this, 0),
                       FenraNexInteractorConsumer(this, 1)))
    }

    /**
     * clear disposes pending work but leaves the composite usable for later calls.
     */
    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }
}
