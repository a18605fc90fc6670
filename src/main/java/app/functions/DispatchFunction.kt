/*
 * Lets one class serve as many different RxJava Function steps, with an integer kind picking the
 * step. Each constructor overload sets the kind from the type of its target. apply casts its input
 * and result without checks, and dispatch then casts target and input back to the types that
 * branch expects, so an input of the wrong type fails with a ClassCastException only when the
 * function runs. The branches map response models into Singles, build Pairs, save models through a
 * realm store, log course analytics, or build Completable and Observable chains.
 */
package app.functions

import app.analytics.AnalyticsEvent
import app.auth.AuthActions as AuthManager
import app.blog.BlogRepository as MediumBlogPostRemoteSource
import app.login2.QueryFilter
import com.calnolix.codegen.models.Food
import com.calnolix.codegen.models.Meal
import com.calnolix.codegen.models.NutritionProtocol
import com.calnolix.codegen.models.User as UserResponse
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.food.FoodMapper
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.user.UserMapper
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import com.calnolix.calnolix.modules.profile.ProfileInteractor
import com.calnolix.calnolix.modules.search.SearchInteractor
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor
import core.EmptyListFallback
import app.enrollment.EnrollmentStatus
import app.apierror.toApiErrorFailure
import app.apierror.toApiErrorModel
import app.foodlog.FoodLookupRepositoryImpl
import app.injection.ApiInjectable as NetworkInjectable
import app.injection.RealmInjectable
import io.realm.mongodb.User
import java.util.Date
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.Ref
import app.location3.RealmLocationRepository
import app.store.callbacks.LocationPairMapper
import app.mealplan.generator.MealGeneratorImpl
import app.meal.MealRepositoryImpl
import menuitemdetail.MenuItemDetailCartRunnable
import nutrition.NutritionProtocolRepositoryImpl
import data.nutrition.NutritionDataSource as NutritionRemoteSource
import org.json.JSONException
import app.data.repository.RealmPromptRepository
import com.calnolix.codegen.models.ApiError
import app.realm.store.RealmStoreError
import app.search2.LogEntryFunction
import app.search2.ModelMapper
import app.store2.RealmStoreCartRepository
import user.repository.UserRemoteSourceImpl
import user.repository.UserRepositoryImpl
import io.reactivex.rxjava3.functions.Function
import app.api.ValueHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableConcatIterable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

/**
 * Function whose behaviour is selected by [kind]; each constructor picks one kind for its [target].
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction<T, R> private constructor(val kind: Int, val target: Any) : Function<T, R> {

    /**
     * Input and result are cast without checks, so R must match what the chosen branch returns, or
     * a ClassCastException appears later where the caller uses the result.
     */
    @Throws(JSONException::class)
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: T): R = dispatch(input as Any) as R

    /**
     * Each branch casts target to the type its constructor took, so kind and target agree whenever
     * the function is built through the constructors below.
     */
    private fun dispatch(any: Any): Any {
        return when (kind) {
            // Saves each section in its own saveLogSections call and concatenates the calls, so
            // the saves run one at a time in list order; an empty list gives a Completable that
            // completes at once.
            0 -> {
                val interactor = target as FenraNexCreatorInteractor
                val sections = any as List<LogSectionModel>
                CompletableConcatIterable(sections.map {
                    interactor.logCache.saveLogSections(listOf(it))
                })
            }
            1 -> {
                val interactor = target as MenuItemDetailInteractor
                val stateUpdate = any as ValueHolder<ShoppingCartItemModel?>
                val itemModel = stateUpdate.value
                // A null cart item becomes an empty SKU and store id, so the removal still runs.
                val cart = interactor.storeCache.removeSkuFromCart(
                    itemModel?.skuId ?: "", itemModel?.storeId ?: "")
                // The runnable runs only after the removal completes, and it receives the item
                // model even when that model is null.
                cart.doOnComplete(MenuItemDetailCartRunnable(itemModel, interactor))
            }
            2 -> {
                val interactor = target as MinovexDetailInteractor
                val pair = any as Pair<CourseModel, UserCourseModel>
                val course = pair.first
                // Only Enrolled and Completed log an event, while NotEnrolled and any other status
                // log nothing; every status yields an empty Completable.
                when (pair.second.status) {
                    is EnrollmentStatus.NotEnrolled -> {
                    }
                    is EnrollmentStatus.Enrolled -> interactor.eventLogger.track(AnalyticsEvent.CourseBeganEvent(course))
                    is EnrollmentStatus.Completed -> interactor.eventLogger.track(AnalyticsEvent.CourseCompletedEvent(course))
                    else -> {
                    }
                }
                CompletableEmpty.INSTANCE
            }
            // Turns an error into an Observable that re-emits that same error. Only the logged-out
            // store error clears the session first, and subscribers see the original error after
            // the clear completes.
            3 -> {
                val interactor = target as ProfileInteractor
                val refetch = any as Throwable
                (if (refetch is RealmStoreError && refetch == RealmStoreError.LoggedOutError) {
                    interactor.profileCache.clearSession().andThen(Observable.error<Any>(refetch))
                } else {
                    Observable.error<Any>(refetch)
                })
            }
            // Searches products for the query, sorts and filters them, then builds log entries
            // against the existing manual and API logs. The triple must be ordered query, manual
            // logs, API logs.
            4 -> {
                val interactor = target as SearchInteractor
                val triple = any as Triple<String, List<Any>, List<Any>>
                val query = triple.first
                val existingManualLogs = triple.second
                val existingApiLogs = triple.third
                val orderItems = SingleMap(interactor.searchService.searchProducts(query), ModelMapper.menuSorter)
                // The filtered search is subscribed on the io scheduler, and its errors go to
                // EmptyListFallback instead of straight to the log entry mapping.
                val menuItemsObservable = SingleResumeNext(
                    SingleMap(orderItems, QueryFilter(query, 2)).subscribeOn(interactor.scheduler.io()),
                    EmptyListFallback.INSTANCE)
                SingleMap(menuItemsObservable as io.reactivex.rxjava3.core.SingleSource<Any>, LogEntryFunction(existingManualLogs, existingApiLogs, interactor, query)).toObservable()
            }
            5 -> {
                val interactor = target as VelviLioInteractor
                val location = any as LocationModel
                // Fetches for the given location on the io scheduler and passes the result,
                // together with that same location, to LocationPairMapper.
                SingleMap(interactor.storeService.fetchVelviLio(location), LocationPairMapper(location, 1))
                    .subscribeOn(interactor.scheduler.io())
            }
            // Wraps the protocol in a ValueHolder whose second value is null, and pairs it with
            // the Boolean given at construction.
            6 -> Pair(ValueHolder(any as NutritionProtocolModel, null), target as Boolean)
            7 -> {
                val interactor = target as AuthManager
                // This cast only checks the input type. setRememberSession does not receive the user.
                any as User
                // Returns whatever setRememberSession returns; the user input is not used.
                interactor.setRememberSession(true)
            }
            8 -> {
                val interactor = target as MediumBlogPostRemoteSource
                any as String
                // Anything before the first '{' is not part of the JSON body.
                val firstBraceIndex = any.indexOfFirst { it == '{' }
                // With no brace, or when the adapter returns null, the result comes from
                // unknownErrorObservable. For example, for the input xx{...} the first brace is at
                // index 2, so parsing starts there.
                if (firstBraceIndex != -1) {
                    val unwrapped = any.substring(firstBraceIndex)
                    val result = MediumBlogPostMapper.JsonAdapter().fromJson(unwrapped)
                    if (result != null) {
                        SingleJust(result)
                    } else {
                        interactor.unknownErrorObservable()
                    }
                } else {
                    interactor.unknownErrorObservable()
                }
            }
            9 -> {
                // Pairs the course fixed at construction with the user course from the holder,
                // which may be null.
                val course = target as CourseModel
                any as ValueHolder<UserCourseModel?>
                val userCourse = any.value
                Pair(course, userCourse)
            }
            10 -> {
                val persistenceInteractor = target as FoodLookupRepositoryImpl
                val responseFood = any as Food
                // Only the message of the response error goes into the ApiError. The mapped food
                // is used only when the resulting failure is null, so a response error wins even
                // when mapping also produced a food.
                val error = toApiErrorFailure(toApiErrorModel(responseFood.error?.let { ApiError(message = it.message) }))
                val food = FoodMapper.mapFromJsonToModel(responseFood)
                if (error != null) {
                    Single.error(error)
                } else {
                    if (food != null) {
                        // The food is emitted only after saveModel completes.
                        persistenceInteractor.realm.saveModel(food).andThen(SingleJust(food))
                    } else {
                        persistenceInteractor.unknownErrorObservable<FoodModel>()
                    }
                }
            }
            11 -> {
                val interactor = target as RealmLocationRepository
                val items = any as List<LocationModel>
                // Every location is set to non-primary in place before the save, so the saved list
                // has no primary entry.
                items.forEach {
                    it.isPrimary = false
                }
                interactor.realmStore.saveModels(items)
            }
            12 -> {
                val interactor = target as RealmPromptRepository
                val prompts = any as List<PromptModel>
                // Each prompt is saved as a copy stamped with the current time and marked as
                // dismissed.
                interactor.realmStore.saveModels(prompts.map {
                    it.copy(updatedAt = Date(), isDismissed = true)
                })
            }
            // The meal repository and the meal generator share this branch. When mapping yields
            // null, target is cast to NetworkInjectable for the error, so both targets must
            // implement it.
            13, 14 -> {
                val meal = any as Meal
                val model = MealMapper.mapFromJsonToModel(meal)
                if (model != null) SingleJust(model) else (target as NetworkInjectable).unknownErrorObservable()
            }
            15 -> {
                val interactor = target as NutritionRemoteSource
                val protocol = any as NutritionProtocol
                val model = NutritionProtocolMapper.mapFromJsonToModel(protocol)
                if (model != null) {
                    SingleJust(model)
                } else {
                    interactor.unknownErrorObservable()
                }
            }
            16 -> {
                val interactor = target as RealmStoreCartRepository
                val items = any as List<PickupLocationModel>
                // Applies the same in-place non-primary reset as the location branch, here to
                // pickup locations.
                items.forEach {
                    it.isPrimary = false
                }
                interactor.realmStore.saveModels(items)
            }
            17 -> {
                // The flag is read when apply runs, not when the function is built, so any later
                // write to the ref is seen.
                val didRemoveItems = target as Ref.BooleanRef
                Pair(any as ValueHolder<*>, didRemoveItems.element)
            }
            18 -> {
                val interactor = target as NutritionProtocolRepositoryImpl
                val responseBody = any as NutritionProtocol
                val nutritionProtocol = NutritionProtocolMapper.mapFromJsonToModel(responseBody)
                if (nutritionProtocol != null) {
                    SingleJust(nutritionProtocol)
                } else {
                    interactor.unknownErrorObservable()
                }
            }
            19 -> {
                val interactor = target as RealmInjectable
                // Saves the input user model through the target's realm store.
                interactor.realmStore.saveModel(any as UserModel)
            }
            else -> {
                val interactor = target as NetworkInjectable
                any as UserResponse
                val user = UserMapper.mapFromJsonToModel(any)
                if (user != null) SingleJust(user) else interactor.unknownErrorObservable()
            }
        }
    }

    /**
     * Each overload fixes the kind for its target type. Kinds do not follow the order of
     * declaration: Boolean gives 6 and CourseModel gives 9.
     */
    constructor(target: FenraNexCreatorInteractor) : this(0, target)
    internal constructor(target: MenuItemDetailInteractor) : this(1, target)
    constructor(target: MinovexDetailInteractor) : this(2, target)
    constructor(target: ProfileInteractor) : this(3, target)
    constructor(target: SearchInteractor) : this(4, target)
    constructor(target: VelviLioInteractor) : this(5, target)
    constructor(target: AuthManager) : this(7, target)
    constructor(target: Boolean) : this(6, target)
    constructor(target: MediumBlogPostRemoteSource) : this(8, target)
    constructor(target: FoodLookupRepositoryImpl) : this(10, target)
    constructor(target: RealmLocationRepository) : this(11, target)
    constructor(target: RealmPromptRepository) : this(12, target)
    /**
     * The two meal targets get separate kinds, but dispatch handles both in the same way.
     */
    constructor(target: MealRepositoryImpl) : this(13, target)
    constructor(target: MealGeneratorImpl) : this(14, target)
    constructor(target: NutritionRemoteSource) : this(15, target)
    constructor(target: RealmStoreCartRepository) : this(16, target)
    constructor(target: Ref.BooleanRef) : this(17, target)
    constructor(target: NutritionProtocolRepositoryImpl) : this(18, target)
    internal constructor(target: UserRepositoryImpl) : this(19, target)
    internal constructor(target: UserRemoteSourceImpl) : this(20, target)
    constructor(target: CourseModel) : this(9, target)

}
