/*
 * Loads the data for a progress screen and hands it to a callback view. A call to setLoading
 * builds several RxJava Singles: the nutrition protocol paired with the premium status, log
 * sections, users, and a store found from the user's location. It zips them into one Data value
 * and delivers it on the main scheduler to onBraleNiaLoaded, or to onLoadError on failure.
 * Subscriptions go into the shared compositeDisposable, and unregister drops the view and clears
 * them.
 */
package com.calnolix.calnolix.modules.braleNia

import app.api.ValueHolder
import app.billing2.SubscriptionService
import app.course.CourseRepository
import app.data.repository.LogRepository
import app.data.repository.PromptRepository
import app.di.BaseInteractor
import app.enrollment.EnrollmentStatus
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.nutrition.Nutrient
import app.prefs.PreferenceStore
import app.search.mapToOptionalSingle
import app.store2.StoreRepository
import app.bralenia.BraleNiaInteractorCallback
import app.bralenia.BraleNiaProgressView
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import data.nutrition.NutritionProtocolCache
import data.nutrition.NutritionProtocolStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.zipWith
import javax.inject.Inject
import user.repository.UserRepository
import weightlog.data.WeightEntryRepository

/**
 * Takes the callback view at construction; it is a var so that unregister can null it. The
 * injected lateinit fields must be set before setLoading runs, or the first access throws.
 */
class BraleNiaInteractor(private var view: BraleNiaInteractorCallback?) : BaseInteractor(), BraleNiaProgressView {

    @Inject lateinit var userCache : UserRepository
    @Inject lateinit var logCache : LogRepository
    @Inject lateinit var entryCache : PromptRepository
    @Inject lateinit var settingsCache : WeightEntryRepository
    @Inject lateinit var nutritionProtocolCache : NutritionProtocolCache
    @Inject lateinit var userCourseCache : NutritionProtocolStore
    @Inject lateinit var subscriptionService : SubscriptionService
    @Inject lateinit var courseService : CourseRepository
    @Inject lateinit var locationCache : LocationRepository
    @Inject lateinit var locationService : LocationDataSource
    @Inject lateinit var storeCache : StoreRepository

    /**
     * Holds one load's results. The nullable fields carry empty lookups, and course is passed to
     * the view exactly as given.
     */
    data class Data(
            val nutritionProtocol: NutritionProtocolModel?,
            val logSections : List<LogSectionModel>,
            val user: UserModel?,
            val isPremium: Boolean,
            val store: StoreModel?,
            val course: Pair<CourseModel, UserCourseModel>?)

    /**
     * When isLoading is true, the protocol is fetched, but only for premium or trial users;
     * otherwise the observed current protocol is used. Either way the result is a pair of the
     * protocol holder and the premium flag.
     */
    override fun setLoading(isLoading: Boolean) {

        val premiumStatus = subscriptionService.isPremiumOrTrial()

        val loadSingle = if (isLoading) {
            // For example, premium true gives (fetched protocol, true), while premium false gives
            // (empty holder, false), so Data.nutritionProtocol ends up null for non-premium users.
            premiumStatus.flatMap { isPremium ->
                if (isPremium) {
                    nutritionProtocolCache.fetchCurrentProtocol().map { it to isPremium }
                } else {
                    Single.just(ValueHolder.empty<NutritionProtocolModel>() to isPremium)
                }
            }.onErrorResumeNext {
                // An error in the premium check or the fetch falls back to the observed protocol
                // with a fresh premium check, so the subscription service is queried a second
                // time.
                nutritionProtocolCache.observeCurrentProtocol().zipWith(subscriptionService.isPremiumOrTrial())
            }
        } else {
            // Without loading, the protocol comes from observeCurrentProtocol even for non-premium
            // users.
            nutritionProtocolCache.observeCurrentProtocol().zipWith(premiumStatus)
        }

        val logSectionSingle = logCache.observeLogSections()
        val userSingle = userCache.fetchUsers()

        // The course result is prepared but not part of the combined data
        val courseSingle = courseService.observeCurrentCourse()
                .mapToOptionalSingle {
                    // A completed enrollment hides the course by emptying the holder.
                    if (it.value?.second?.status == EnrollmentStatus.Completed) {
                        null
                    } else {
                        it.value
                    }
                }
                .mapToOptionalSingle {
                    // The dismissal flag is stored per course id, so a course dismissed earlier is
                    // emptied as well.
                    if (PreferenceStore.getValue(PreferenceStore.PreferenceKey.DismissedCourseKey(it.value?.first?.id)) == true) {
                        null
                    } else {
                        it.value
                    }
                }
                .onErrorReturn { ValueHolder.empty() }

        /**
         * A stored primary location wins, and the device's current location is requested only when
         * it is empty. Any error yields an empty location instead of failing the load.
         */
        val currentLocationSingle = locationCache.fetchPrimaryLocation().flatMap { primaryLocation ->
            if (primaryLocation.value != null) Single.just(primaryLocation) else locationService.fetchCurrentLocation()
        }.onErrorResumeNext {
            Single.just(ValueHolder.empty())
        }

        /**
         * The store lookup runs only when there is a location. With none, or on a lookup error,
         * the store is empty, so a missing store never fails the zip.
         */
        val storeSingle = currentLocationSingle.flatMap { location ->
            location.value?.let { storeCache.fetchStoreByLocation(it).map { ValueHolder(it) } } ?: Single.just(ValueHolder.empty())
        }.onErrorReturn { ValueHolder.empty() }

        /**
         * The protocol, log sections and users have no fallback of their own, so an error in any
         * of them fails the zip and reaches onLoadError.
         */
        val dataSingle = Singles.zip(loadSingle,
                logSectionSingle,
                userSingle,
                storeSingle
        ) { (nutritionProtocol, isPremium), logSections, user, store ->
            Data(nutritionProtocol.value,
                    logSections,
                    user.value,
                    isPremium,
                    store.value,
                    null)
        }

        /**
         * Work runs on the io scheduler and results arrive on main. Errors are logged before the
         * view's onLoadError is called.
         */
        compositeDisposable += dataSingle
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError { eventLogger.logError(it) }
                .subscribe({
                    // The view is null after unregister, so results that arrive late are dropped.
                    view?.onBraleNiaLoaded(it.nutritionProtocol, it.logSections, it.user, it.isPremium, it.store, it.course)
                }, {
                    view?.onLoadError(it)
                })
    }

    /**
     * Clearing disposes the pending loads, but unlike dispose it leaves the container usable for
     * later subscriptions.
     */
    override fun unregister() {
        this.view = null
        compositeDisposable.clear()
    }

    /**
     * Holds per-nutrient value lists, the weight and exercise entry values, and nullable averages
     * for calories and weight.
     */
    data class BraleNiaTotals(
        val nutrients: Map<Nutrient, MutableList<Double>>,
        val weightEntryValues: List<Double>,
        val exerciseEntryValues: List<Double>,
        val avgCalories: Double?,
        val avgWeight: Double?
    )
}
