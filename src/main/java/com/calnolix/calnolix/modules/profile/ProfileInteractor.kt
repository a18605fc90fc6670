/*
 * Builds the profile screen's data by combining five reactive sources into one ProfileData: weight
 * entries for the past seven days, users, courses, sales orders and a Facebook access token. The
 * combined result is delivered on the main scheduler to ProfileLoadConsumer. Each refreshProfile
 * disposes the previous subscription before starting a new one, and unregister drops the router
 * and clears both disposable containers. The lateinit repositories must be assigned before
 * refreshProfile runs, or reading them throws.
 */
package com.calnolix.calnolix.modules.profile

import app.auth.AuthActions
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import app.course.CourseRepository
import app.dates.DateUtils
import app.dates.days
import app.functions.DispatchFunction
import app.di.BaseInteractor
import app.profile.ProfileDataCallback
import app.profile.ProfileLoadConsumer
import app.profile.SalesOrderDateComparator
import app.profile.ProfileScreen
import services.ImageService
import services.SettingsService
import app.login.FacebookGateway
import app.store2.StoreRepository
import user.repository.UserRepository
import app.api.ValueHolder
import weightlog.data.WeightEntryRepository
import java.util.Date
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.core.Observable

class ProfileInteractor(var router: ProfileDataCallback?) : BaseInteractor(), ProfileScreen {

    lateinit var userCache: UserRepository

    lateinit var profileCache: AuthActions

    lateinit var weighCache: WeightEntryRepository

    lateinit var facebookService: FacebookGateway.FacebookGatewayApi

    lateinit var storeService: StoreRepository

    lateinit var imageService: ImageService

    lateinit var courseService: CourseRepository

    lateinit var settingsService: SettingsService

    /**
     * orders holds either the sorted list with a null error, or an empty list together with the
     * error that replaced it.
     */
    data class ProfileData(
        val weightEntries: List<WeightEntryModel>,
        val user: UserModel?,
        val courses: List<Pair<CourseModel, UserCourseModel?>>,
        val orders: Pair<List<SalesOrderModel>, Throwable?>,
        val profileImageUrl: String?
    )


    /**
     * Holds only the current refresh subscription, which is also added to the inherited
     * compositeDisposable.
     */
    val disposables = CompositeDisposable()

    // The running refresh, taken out of compositeDisposable when the next refresh replaces it.
    private var refreshDisposable: Disposable? = null

    override fun unregister() {
        router = null
        compositeDisposable.clear()
        disposables.clear()
    }

    /**
     * When true, courses and orders emit an empty value first, so combineLatest can emit before
     * those slower sources answer.
     */
    var showPlaceholders: Boolean = true

    var isLoading = false

    override fun refreshProfile() {

        // clear() disposes the running refresh. delete() then only removes it from
        // compositeDisposable without disposing it again, so that container does not keep
        // collecting finished refreshes.
        disposables.clear()
        refreshDisposable?.let { compositeDisposable.delete(it) }
        isLoading = true

        // The window runs from the start of today shifted back by 7.days to the end of today; a
        // refresh on the 10th covers the 3rd at 00:00 through the end of the 10th.
        val weightEntriesObservable = weighCache.observeEntriesBetween(
            DateUtils.subtractOffset(
                date = DateUtils.startOfDay(Date()),
                offset = 7.days
            ),
            DateUtils.endOfDay(Date())
        )
            .subscribeOn(scheduler.io())

        val userObservable = userCache
            .observeUsers()
            .toObservable()
            .subscribeOn(scheduler.io())

        // An orders failure becomes an empty list paired with the error, so it never ends the
        // combined stream.
        var ordersObservable = storeService.fetchSalesOrders()
            .map { it.sortedWith(SalesOrderDateComparator<Any>()) to (null as Throwable?) }
            .onErrorReturn { emptyList<SalesOrderModel>() to it }
            .toObservable()
            .subscribeOn(scheduler.io())

        if (showPlaceholders) {
            ordersObservable = ordersObservable.startWithItem(emptyList<SalesOrderModel>() to null)
        }

        // A courses failure becomes an empty list in the same way.
        var coursesObservable = courseService
            .observeAllCourses()
            .toObservable()
            .onErrorReturn { emptyList() }

        if (showPlaceholders) {
            coursesObservable = coursesObservable.startWithItem(emptyList())
        }

        val profileImageUrlObservable = facebookService
            .fetchAccessToken()
            .toObservable()
            .subscribeOn(scheduler.io())

        // combineLatest waits until every source has emitted once, then emits a new ProfileData
        // whenever any source emits again.
        val observable = Observable.combineLatest(
            weightEntriesObservable,
            userObservable,
            coursesObservable,
            ordersObservable,
            profileImageUrlObservable,
            ProfileDataCombiner<Any, Any, Any, Any, Any, ProfileData>()
        )

        val eventLogger = eventLogger

        val disposable = observable
            .onErrorResumeNext(DispatchFunction(this))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError {
                eventLogger.logError(it)
            }
            .subscribe(ProfileLoadConsumer(this, 0), ProfileLoadConsumer(this, 1))

        // Kept so that the next refresh can remove this subscription from compositeDisposable.
        refreshDisposable = disposable
        compositeDisposable.add(disposable)
        disposables.add(disposable)
    }

    /**
     * Casts its arguments by position, so their order must match the source order in
     * combineLatest. The user and the token are unwrapped from ValueHolder and may be null.
     */
    class ProfileDataCombiner<T1, T2, T3, T4, T5, R> :
        Function5<T1, T2, T3, T4, T5, R> {
        override fun apply(t1: T1, t2: T2,
                       t3: T3, t4: T4,
                       t5: T5
        ): R {
            val entries = t1 as List<WeightEntryModel>
            val user = (t2 as ValueHolder<UserModel>).value as UserModel?
            val courses = t3 as List<Pair<CourseModel, UserCourseModel?>>
            val order = t4 as Pair<List<SalesOrderModel>, Throwable?>
            val photoUrl = (t5 as ValueHolder<String?>).value as String?
            return ProfileData(entries, user, courses, order, photoUrl) as R
        }
    }

}
