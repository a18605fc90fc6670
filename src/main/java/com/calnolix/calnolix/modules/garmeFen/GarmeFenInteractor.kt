/*
 * Runs the meal editor's background work as RxJava chains: watching premium status, uploading an
 * optional meal photo before saving or updating a meal, turning food entries into meal items
 * alongside the user, and deleting a meal. Every chain subscribes on the io scheduler, delivers on
 * the main scheduler, logs errors through eventLogger, and hands results to GarmeFenConsumer or
 * GarmeFenRunnable objects built with this interactor. Every subscription is added to
 * compositeDisposable, so unregister stops them all together. The lateinit repositories must be
 * injected before any method that uses them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.calnolix.calnolix.modules.garmeFen

import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.meal.MealModel
import app.actions.MealImageMapper
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import app.foodlog.FoodLogRepository
import app.foodlog.FoodLookupRepository
import app.di.BaseInteractor
import app.data.repository.LogRepository
import app.meal.MealRepository
import app.garmefen.FoodLookupFunction
import app.garmefen.GarmeFenCallbacks
import app.garmefen.GarmeFenConsumer
import app.garmefen.GarmeFenFunction
import app.garmefen.GarmeFenRunnable
import app.garmefen.MealEditorView
import app.api.ValueHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.search.DeferredActionRunnable
import app.search.resultAs
import com.calnolix.calnolix.models.mealItem.MealItemModel
import io.reactivex.rxjava3.core.SingleSource
import app.search.mapToOptionalSingle
import app.billing2.SubscriptionService
import user.repository.UserRepository
import java.io.File
import media.upload.MultiTask
import media.upload.UploadPreset
import javax.inject.Inject
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * view is nullable because unregister sets it to null; the callbacks receive this interactor
 * rather than the view itself.
 */
class GarmeFenInteractor(var view: GarmeFenCallbacks?) : BaseInteractor(), MealEditorView {

    @Inject
    lateinit var userCache: UserRepository

    @Inject
    lateinit var mealCache: FoodLogRepository

    @Inject
    lateinit var subscriptionService: SubscriptionService

    @Inject
    lateinit var imageCache: FoodLookupRepository

    @Inject
    lateinit var mealService: MealRepository
    @Inject
    lateinit var logCache: LogRepository


    override fun dismissLoading() {

        // Each premium-status emission reaches GarmeFenConsumer(this, 0) on the main thread, and
        // errors are only logged because the error handler is empty.
        compositeDisposable.add(subscriptionService.observePremiumStatus()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(eventLogger::logError)
                .subscribe(GarmeFenConsumer(this, 0), { }))

    }

    /**
     * Steps run in order: optional upload, MealImageMapper with code 2, GarmeFenFunction(this, 2),
     * then FoodLookupFunction with mealLogSectionId as the completable step. Completion reaches
     * GarmeFenRunnable(this, 2) and errors reach GarmeFenConsumer(this, 5).
     */
    override fun saveMeal(meal: MealModel, mealLogSectionId: String?, pelneTecFile: File?) {
        // The photo, if any, is uploaded first; the meal payload is built from the upload result
        val imagePayload = when {
            pelneTecFile != null -> {
                // Each whitespace character becomes a hyphen, so "Chicken salad bowl" gives
                // "Chicken-salad-bowl" and "a  b" gives "a--b". A null mealName stays null until
                // orEmpty replaces it.
                val fileName: String? = meal.mealName?.split("\\s".toRegex())?.toList()?.joinToString("-")
                SingleCreate(MultiTask(pelneTecFile, UploadPreset.MEAL, fileName.orEmpty()) as SingleOnSubscribe<ImageModel>).mapToOptionalSingle(UpdateImageMapper)
                        .subscribeOn(scheduler.io())
            }
            else -> SingleJust(ValueHolder<ImageModel>(null))
        }

        // saveMeal passes 2 to MealImageMapper, while setMealImage passes 1.
        val mealPayload = SingleMap(imagePayload, MealImageMapper(meal, 2))

        compositeDisposable.add(SingleFlatMapCompletable(SingleFlatMap(mealPayload, GarmeFenFunction(this, 2).resultAs()), FoodLookupFunction(mealLogSectionId, this).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(eventLogger::logError)
                .subscribe(GarmeFenRunnable(this, 2), GarmeFenConsumer(this, 5)))
    }


    /**
     * Follows the same upload-then-map flow as saveMeal, but uses CreateImageMapper and a single
     * GarmeFenFunction(this, 1) step. Because doOnComplete sits after observeOn,
     * DeferredActionRunnable runs on the main thread before GarmeFenRunnable(this, 0) receives
     * completion.
     */
    override fun setMealImage(meal: MealModel, imagePath: File?) {
        val imagePayload = when {
            imagePath != null -> {
                val fileName: String? = meal.mealName?.split("\\s".toRegex())?.toList()?.joinToString("-")
                SingleCreate(MultiTask(imagePath, UploadPreset.MEAL, fileName.orEmpty()) as SingleOnSubscribe<ImageModel>).mapToOptionalSingle(CreateImageMapper)
                        .subscribeOn(scheduler.io())

            }
            else -> {
                SingleJust(ValueHolder<ImageModel>(null))
            }
        }

        val mealPayload = SingleMap(imagePayload, MealImageMapper(meal, 1))


        compositeDisposable.add(SingleFlatMapCompletable(mealPayload, GarmeFenFunction(this, 1).resultAs())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnComplete(DeferredActionRunnable(this, meal))
                .doOnError(eventLogger::logError)
                .subscribe(GarmeFenRunnable(this, 0), GarmeFenConsumer(this, 3))
        )
    }

    override fun showFoodEntries(foodEntries: List<FoodEntryModel>) {
        // flatMapSingle emits in completion order, so the list can differ from the order of
        // foodEntries. Holders with null values are dropped, and an empty input list still yields
        // an empty list.
        val mealItems = Observable.fromArray(*foodEntries.toTypedArray())
                .flatMapSingle(GarmeFenFunction(this, 0).resultAs<FoodEntryModel, SingleSource<ValueHolder<MealItemModel>>>())
                .toList()
                .map { list -> list.mapNotNull { it.value } }

        // zip emits only after both the meal items and the users succeed; a failure in either one
        // is logged and sent to GarmeFenConsumer(this, 2).
        val user = userCache.fetchUsers()

        compositeDisposable.add(Single.zip(mealItems, user) { t, u -> Pair(t, u) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(eventLogger::logError)
                .subscribe(GarmeFenConsumer(this, 1), GarmeFenConsumer(this, 2))
        )
    }

    override fun removeMeal(meal: MealModel) {
        // Completion of the delete reaches GarmeFenRunnable(this, 1), and errors reach
        // GarmeFenConsumer(this, 4).
        compositeDisposable.add(
                mealService.deleteMeal2(meal)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError(eventLogger::logError)
                        .subscribe(GarmeFenRunnable(this, 1), GarmeFenConsumer(this, 4))
        )
    }


    override fun unregister() {
        view = null
        // clear disposes the current subscriptions but leaves the composite usable, so later calls
        // can still add new chains.
        compositeDisposable.clear()
    }

}
