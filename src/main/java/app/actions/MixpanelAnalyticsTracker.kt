/*
 * Implements AnalyticsTracker by turning app events and user state into analytics properties and
 * handing them to the tracker held in the mixpanel field and to several other SDKs. trackEvent
 * picks, for each event type, a Single of attribute properties and a second Single payload, zips
 * the two on the io scheduler and hands the pair to DispatchTask on the main scheduler. The set...
 * methods turn models into UserProperty values and route each one through syncSuperProperty, which
 * chooses the call by property kind. identifyUser and aliasUser pass the user id to every identity
 * sink, and recordError writes key values around an error report. All Rx work is collected in one
 * CompositeDisposable, and the lateinit fields are filled while the object is constructed.
 */
package app.actions

import io.branch.referral.util.CurrencyType
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import app.analytics.AttributeName
import app.analytics.DoubleValue
import app.analytics.MenuAction
import app.analytics.Screen
import app.analytics.SubscriptionTier
import app.analytics.Toggle
import app.analytics.UserProperty
import app.analytics.ofDate
import app.analytics.ofList
import app.analytics.ofString
import app.apierror.ApiErrorFailure
import category.CategoryKey
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.g3_2
import app.common.CommonUtils
import app.course.ContentfulCourseRepository as CourseCache
import app.display.size.CardSize
import dagger.internal.DoubleCheck
import di.AppModule
import di.AppModuleProviders
import di.SchedulerModuleFactory
import app.enrollment.EnrollmentStatus
import app.core.base.BusEvent
import app.exchange.CachedExchangeRateSource
import app.exchange.ExchangeRateSource
import app.exercise.legacy.LegacyExerciseRepository as ExerciseCache
import app.foodlog.FoodLogRepository
import app.foodlog.FoodLogRepositoryImpl
import app.foodlog.FoodLookupRepository
import app.foodlog.FoodLookupRepositoryImpl
import app.ui.CloudinaryUrls
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import java.util.Date
import events.LocationSearchStore
import javax.inject.Provider
import mappers.toCategoryName
import mappers.toMealTypeName
import mappers.toStatusName
import mappers.toValueName
import app.mealplan.generator.MealGeneratorImpl as MealPlanCache
import data.nutrition.NutritionProtocolCache
import data.nutrition.NutritionProtocolRepository
import app.api.ValueHolder as Optional
import org.json.JSONException
import org.json.JSONObject
import app.progress.ProgressStatus
import schedulers.SchedulerProvider
import app.store2.CartRepository
import app.store2.RealmStoreCartRepository
import app.store2.RemoteStoreRepository
import app.store2.StoreRepository
import app.util.NullableMath
import weightlog.data.RealmWeightEntryRepository
import weightlog.data.WeightEntryRepository as WeightCache

/**
 * Kotlin runs property initializers and init blocks in the order they appear, so scheduler,
 * context and mixpanel are only assigned by the last init block; no initializer above it may read
 * them.
 */
class MixpanelAnalyticsTracker : AnalyticsTracker {
    /**
     * Serves the getFoodById lookups behind foodEntryProps, mealEntryProps and mealProps; a
     * missing food id is looked up as an empty string.
     */
    val foodCache: FoodLogRepository = FoodLogRepositoryImpl()
    val mealCache: FoodLookupRepository = FoodLookupRepositoryImpl()

    init {
        CourseCache()
        MealPlanCache()
    }

    /**
     * Its fetchShoppingCart result feeds createCartBuos when a store id is given.
     */
    val courseService: CartRepository = RealmStoreCartRepository()
    /**
     * Used only by loadVendor to fetch a vendor by id.
     */
    val storeService: StoreRepository = RemoteStoreRepository()
    /**
     * fetchAllEntries is read again for every weight logged or deleted event.
     */
    val weightCache: WeightCache = RealmWeightEntryRepository()

    init {
        ExerciseCache()
    }

    /**
     * observeProtocolConfig supplies the input for nutritionProtocolProps.
     */
    val nutritionProtocolCache: NutritionProtocolCache = NutritionProtocolRepository()
    /**
     * Exchange rates are read only for SubscriptionPurchasedEvent.
     */
    val currencyService: ExchangeRateSource = CachedExchangeRateSource()
    /**
     * Every subscription started by loadVendor and trackEvent is added here, so all of them share
     * one disposal point.
     */
    val subscriptions = CompositeDisposable()

    /**
     * io() is used for subscribeOn and main() for observeOn in trackEvent; loadVendor uses only
     * io().
     */
    lateinit var scheduler: SchedulerProvider

    /**
     * Passed to FirebaseAnalytics.getInstance by identifyUser and aliasUser.
     */
    lateinit var context: RootApp

    /**
     * Reading this before the last init block has run throws UninitializedPropertyAccessException.
     */
    lateinit var mixpanel: gq.h_2

    init {
        // Injects the scheduler, context and mixpanel through single-instance providers.
        val appModule = AppModule(RootApp.shared)
        // The scheduler factory is a shared singleton holder, unlike the two module-based
        // factories below.
        val schedulerFactory: Provider<SchedulerProvider> = SchedulerModuleFactory.InstanceHolder.INSTANCE
        // A factory is wrapped in DoubleCheck only when it is not one already, so it is never wrapped
        // twice.
        val schedulerProvider: Provider<SchedulerProvider> =
            if (schedulerFactory !is DoubleCheck<*>) DoubleCheck.provider(schedulerFactory) else schedulerFactory
        val contextFactory: Provider<RootApp> = AppModuleProviders.contextProvider(appModule)
        val contextProvider: Provider<RootApp> =
            if (contextFactory !is DoubleCheck<*>) DoubleCheck.provider(contextFactory) else contextFactory
        val mixpanelFactory: Provider<gq.h_2> = AppModuleProviders.mixpanelProvider(appModule)
        val mixpanelProvider: Provider<gq.h_2> =
            if (mixpanelFactory !is DoubleCheck<*>) DoubleCheck.provider(mixpanelFactory) else mixpanelFactory
        // Each provider is read exactly once. DoubleCheck keeps the first value it produces, but
        // the wrappers are local, so a second tracker instance builds its own wrappers and gets
        // values from fresh provider calls.
        scheduler = schedulerProvider.get()
        context = contextProvider.get()
        mixpanel = mixpanelProvider.get()
    }

    /**
     * Routes one UserProperty to the tracker call that fits its kind: scalar properties to e.e,
     * some of them also to l, first-time values to e.g, id lists to a or d, counts to c. The
     * property's label is used as the key and value.getValue() as the raw value.
     */
    fun syncSuperProperty(globalProperty: UserProperty) {
        val name = globalProperty.label
        val value = globalProperty.value
        // Runs before the kind is checked, so every call makes this e.b call with the current g()
        // value, including kinds that the else branch otherwise ignores.
        mixpanel.e.b(mixpanel.g())
        when (globalProperty) {
            is UserProperty.AccountType,
            is UserProperty.ActivityLevel,
            is UserProperty.BodyType,
            is UserProperty.CurrentCourseId,
            is UserProperty.CurrentCourseTitle,
            is UserProperty.CurrentCourseStatus,
            is UserProperty.CurrentLessonId,
            is UserProperty.CurrentLessonTitle,
            is UserProperty.CurrentLessonStatus,
            is UserProperty.DietLengthWeeks,
            is UserProperty.DietGoal,
            is UserProperty.DietaryPreference,
            is UserProperty.EstimatedBodyFat,
            is UserProperty.GoalWeight,
            is UserProperty.Height,
            is UserProperty.HeightUnits,
            is UserProperty.TaggedValueProperty,
            is UserProperty.StartingWeight,
            is UserProperty.WeightUnits,
            is UserProperty.DailyCalorieGoal,
            is UserProperty.NutritionPlanEnabled,
            is UserProperty.DeliveryLocationCity,
            is UserProperty.DeliveryLocationLatitude,
            is UserProperty.DeliveryLocationLongitude,
            is UserProperty.DeliveryLocationState,
            is UserProperty.DeliveryLocationType,
            is UserProperty.DeliveryLocationZip,
            is UserProperty.PrimaryPickupId,
            is UserProperty.PrimaryPickupLatitude,
            is UserProperty.PrimaryPickupLongitude,
            is UserProperty.PrimaryPickupName,
            is UserProperty.PrimaryPickupZip,
            is UserProperty.PrimaryPickupState -> {
                // A null value returns from the whole method, so no tracker call is made for this
                // property and whatever was sent earlier stays as it was.
                if (value == null) {
                    return
                }
                // The same key and raw value go both to e.e and into the JSONObject passed to l,
                // so these kinds reach both targets.
                mixpanel.e.e(name, value.getValue())
                // A fresh object is built on each call, so l receives only this one key.
                val superProperties = JSONObject()
                superProperties.put(name, value.getValue())
                mixpanel.l(superProperties)
            }
            is UserProperty.CartStoreId,
            is UserProperty.Email,
            is UserProperty.UserId,
            is UserProperty.FirstName,
            is UserProperty.CartLineItemNames,
            is UserProperty.CartLineItemIds,
            is UserProperty.CartLineItemImageUrls,
            is UserProperty.CartLineItemAvailabilityEndDates,
            is UserProperty.CartLineItemAvailabilityStartDates,
            is UserProperty.NextUnavailableCartItemDate,
            is UserProperty.NextUnavailableCartItemId,
            is UserProperty.NextUnavailableCartItemImageUrl,
            is UserProperty.NextUnavailableCartItemName,
            is UserProperty.LastMealEntryDate,
            is UserProperty.LastMealGeneratedDate,
            is UserProperty.LastMealPlanGeneratedDate,
            is UserProperty.LastMealViewedDate,
            is UserProperty.LastName,
            is UserProperty.LastNutritionPlanUpdateDate,
            is UserProperty.LastWeightEntryDate,
            is UserProperty.LastFoodEntryDate,
            is UserProperty.Phone -> {
                // Same null guard as above, but these kinds (identity fields, cart lists, last
                // dates) go only to e.e and never to l.
                if (value == null) {
                    return
                }
                mixpanel.e.e(name, value.getValue())
            }
            is UserProperty.FirstCourseStartDate,
            is UserProperty.FirstMealEntryDate,
            is UserProperty.FirstMealPlanGeneratedDate,
            is UserProperty.FirstMealViewedDate,
            is UserProperty.FirstNutritionPlanUpdateDate,
            is UserProperty.FirstWeightEntryDate -> {
                if (value == null) {
                    return
                }
                // First-time dates use e.g where the last dates use e.e;
                // FirstNutritionPlanUpdateDate and LastNutritionPlanUpdateDate therefore take
                // different calls even when setNutritionConfig gives them the same date.
                mixpanel.e.g(name, value.getValue())
            }
            is UserProperty.LifetimeCompletedCourseIds -> {
                // isAdded chooses between calling a or d once per id; an empty values list makes
                // no call at all.
                if (globalProperty.isAdded) {
                    for (item in globalProperty.values) {
                        mixpanel.e.a(name, item)
                    }
                } else {
                    for (item in globalProperty.values) {
                        mixpanel.e.d(name, item)
                    }
                }
            }
            is UserProperty.LifetimeCompletedLessonIds -> {
                if (globalProperty.isAdded) {
                    for (item in globalProperty.values) {
                        mixpanel.e.a(name, item)
                    }
                } else {
                    for (item in globalProperty.values) {
                        mixpanel.e.d(name, item)
                    }
                }
            }
            is UserProperty.LifetimeCoursesCompleted -> mixpanel.e.c(name, 0)
            is UserProperty.LifetimeExerciseEntries -> mixpanel.e.c(name, globalProperty.count)
            is UserProperty.LifetimeFoodEntries -> mixpanel.e.c(name, globalProperty.count)
            is UserProperty.LifetimeFoodsCreated -> mixpanel.e.c(name, 0)
            is UserProperty.LifetimeMealEntries -> mixpanel.e.c(name, globalProperty.count)
            is UserProperty.LifetimeMealsCreated -> mixpanel.e.c(name, globalProperty.count)
            is UserProperty.LifetimeWeightEntries -> mixpanel.e.c(name, globalProperty.count)
            is UserProperty.LifetimeMealPlansGenerated -> mixpanel.e.c(name, globalProperty.count)
            is UserProperty.AppVersions -> mixpanel.e.a(name, globalProperty.item)
            is UserProperty.FirstTouchMedium,
            is UserProperty.FirstTouchSource,
            is UserProperty.FirstTouchCampaign -> {
                // Unlike the first-time dates, these have no null guard: a missing value is passed
                // to e.g as null.
                mixpanel.e.g(name, value?.getValue())
            }
            is UserProperty.LastTouchMedium,
            is UserProperty.LastTouchSource,
            is UserProperty.LastTouchCampaign -> {
                // There is no null guard here either. org.json's put removes the key when the
                // value is null, so with no value l receives an empty object while e.e still gets
                // null.
                mixpanel.e.e(name, value?.getValue())
                val superProperties = JSONObject()
                superProperties.put(name, value?.getValue())
                mixpanel.l(superProperties)
            }
            else -> {
            }
        }
    }

    /**
     * Sends the user's email and id to every identity sink. Email and id are checked separately,
     * so a user with an id but no email is still identified, and the reverse.
     */
    override fun identifyUser(user: UserModel) {
        val email = user.email
        val userId = user.userId

        if (email != null) {
            // The email is written under the key "email" through jn.d_2 and, as a user property,
            // through FirebaseAnalytics.
            jn.d_2.a().a.d("email", email)
            FirebaseAnalytics.getInstance(context).a.a(null, "email", email, false)
        }

        if (userId != null) {
            // The raw user id goes to mixpanel.j and mixpanel.e.b before the other SDKs are told.
            mixpanel.j(userId)
            mixpanel.e.b(userId)
            jn.d_2.a().c(userId)
            val measurement = FirebaseAnalytics.getInstance(context).a
            // The bl.e1_2 task built with the user id is handed to the executor in measurement.a
            // rather than run inline.
            measurement.a.execute(bl.e1_2(measurement, userId, 0))
            rr.d_2.g().t(userId)
            // The distinct id is read through g() after j(userId) has run, and it is stored under
            // "$mixpanel_distinct_id" beside the id passed to t.
            rr.d_2.g().u("\$mixpanel_distinct_id", mixpanel.g())
        }

        val email1 = user.email
        val userId1 = user.userId
        val onesignalEmailAuthHash = user.onesignalEmailAuthHash
        val onesignalExternalIdAuthHash = user.onesignalExternalIdAuthHash
        // All four values must be present; if any one is null, g3_2.V is not called, and no error
        // is raised.
        if (email1 != null
            && userId1 != null
            && onesignalEmailAuthHash != null
            && onesignalExternalIdAuthHash != null
        ) {
            // The handler is given the user id, the external-id hash and this tracker, so the
            // follow-up step has both values at hand.
            g3_2.V(
                email1,
                onesignalEmailAuthHash,
                OneSignalEmailHandler(userId1, onesignalExternalIdAuthHash, this)
            )
        }
    }

    /**
     * With no store or no vendor id it returns at once, and no request is made.
     */
    override fun loadVendor(store: StoreModel?) {
        val vendorId = store?.vendorId ?: return
        // fetchVendor runs on the io scheduler. An error first reaches TrackerConsumer(this, 1)
        // and is then dropped by the empty error handler; a result goes to TrackerConsumer(this,
        // 2). The int separates the TrackerConsumer uses: 0 and 3 appear in trackEvent.
        subscriptions.add(
            storeService.fetchVendor(vendorId)
                .subscribeOn(scheduler.io())
                .doOnError(TrackerConsumer(this, 1))
                .subscribe(TrackerConsumer(this, 2), { })
        )
    }

    /**
     * Each handled event sets map (the event's attribute properties) and buos (a second payload);
     * the two are zipped and given to DispatchTask with additionalProperties. Helpers such as
     * exerciseEventProps run while this method runs, so their side effects happen at once on the
     * caller's thread, before the zip is subscribed.
     */
    override fun trackEvent(
        event: AnalyticsEvent,
        additionalProperties: Map<AttributeName, AnalyticsValue?>
    ) {
        // Read before the branch so PurchaseEventMapper can be given the name.
        val eventName = event.name
        // Both vals are declared without a value; Kotlin's definite-assignment check makes every
        // branch that does not return assign both.
        val map: Single<Map<AttributeName, AnalyticsValue?>>
        val buos: Single<*>

        when (event) {
            is AnalyticsEvent.AccountCreatedEvent -> {
                // The payload comes from an emitter source instead of a ready value, so it is
                // produced when the zip subscribes.
                map = Single.just(emptyMap())
                buos = Single.create(AccountCreatedBuoSource.INSTANCE)
            }
            is AnalyticsEvent.BlogPostReadEvent -> {
                // Optional blog fields turn into null entries through ?.let, while readSeconds is
                // always wrapped; the null entries stay in the map.
                map = Single.just(
                    mapOf(
                        AttributeName.BlogTitle to event.blog.title?.let(::ofString),
                        AttributeName.BlogDurationSeconds to DoubleValue(event.readSeconds),
                        AttributeName.BlogAuthor to event.blog.author?.let(::ofString),
                        AttributeName.BlogId to event.blog.id?.let(::ofString),
                        AttributeName.BlogReadingTimeMin to event.blog.readingTimeMin?.let(::DoubleValue),
                        AttributeName.BlogUrl to event.blog.url?.let(::ofString)
                    )
                )
                // RxJava 3 does not allow a Single to emit null, so events with no second payload
                // emit an empty Optional holder, and the zip still fires.
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.CourseBeganEvent -> {
                map = Single.just(
                    mapOf(
                        AttributeName.CourseId to ofString(event.course.id),
                        AttributeName.CourseTitle to event.course.title?.let(::ofString)
                    )
                )
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.CourseCompletedEvent -> {
                map = Single.just(
                    mapOf(
                        AttributeName.CourseId to ofString(event.course.id),
                        AttributeName.CourseTitle to event.course.title?.let(::ofString)
                    )
                )
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.ExerciseEntryLoggedEvent -> {
                // Logged and deleted exercise events share the helper, which tells them apart by
                // the event type it is given.
                map = exerciseEventProps(event, event.exerciseEntry)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.ExerciseEntryDeletedEvent -> {
                map = exerciseEventProps(event, event.exerciseEntry)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodCreatedEvent -> {
                map = foodProps(event.food)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodEditedEvent -> {
                map = foodProps(event.food)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodEntryCreatedEvent -> {
                // No attribute properties are sent for this event apart from additionalProperties.
                map = Single.just(emptyMap())
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodEntryDeletedEvent -> {
                // The food is looked up before the properties are built, so this Single completes
                // only after the repository answers.
                map = foodEntryProps(event, event.foodEntry)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodEntryLoggedEvent -> {
                map = foodEntryProps(event, event.foodEntry)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodQuickAddedEvent -> {
                map = foodProps(event.food)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.FoodViewedEvent -> {
                map = foodProps(event.food)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.LoginEvent -> {
                // The login method is already an AnalyticsValue, so it goes in without wrapping.
                map = Single.just(
                    mapOf(
                        AttributeName.LoginMethod to event.method.value
                    )
                )
                buos = Single.create(LoginBuoSource.INSTANCE)
            }
            is AnalyticsEvent.PromptTappedEvent -> {
                map = Single.just(
                    mapOf(
                        AttributeName.LogPromptId to event.prompt.promptId?.let(::ofString),
                        AttributeName.LogPromptTitle to event.prompt.title?.let(::ofString),
                        AttributeName.LogPromptLinkUrl to event.prompt.linkUrl?.let(::ofString)
                    )
                )
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.PromptShownEvent -> {
                map = Single.just(
                    mapOf(
                        AttributeName.LogPromptId to event.prompt.promptId?.let(::ofString),
                        AttributeName.LogPromptTitle to event.prompt.title?.let(::ofString),
                        AttributeName.LogPromptLinkUrl to event.prompt.linkUrl?.let(::ofString)
                    )
                )
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MacrosUpdatedEvent -> {
                map = nutritionProtocolProps(event, event.protocol)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealCreationStartedEvent -> {
                // With a null meal, mealProps concatenates no lookups, so MealPropsMapper gets a
                // null meal and an empty list.
                map = mealProps(null)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealCreatedEvent -> {
                map = mealProps(event.meal)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealEntryCreatedEvent -> {
                // Passing a null entry means no food lookups, and EventPropsMapper receives an
                // empty list.
                map = mealEntryProps(event, null)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealEntryDeletedEvent -> {
                map = mealEntryProps(event, event.mealEntry)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealEntryLoggedEvent -> {
                map = mealEntryProps(event, event.mealEntry)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealFavoritedEvent -> {
                map = mealProps(null)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealGeneratedEvent -> {
                map = mealProps(event.meal)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealPlanGeneratedEvent -> {
                map = Single.just(emptyMap())
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.MealViewedEvent -> {
                map = mealProps(event.meal)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.NutritionPlanDisabledEvent -> {
                map = nutritionProtocolProps(event, null)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.NutritionPlanEnabledEvent -> {
                map = nutritionProtocolProps(event, null)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.NutritionPlanEditedEvent -> {
                map = nutritionProtocolProps(event, event.protocol)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.NutritionPlanOptionChosenEvent -> {
                map = Single.just(
                    mapOf(
                        AttributeName.NutritionPlanOption to event.option.value
                    )
                )
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.NutritionPlanCreatedEvent -> {
                map = nutritionProtocolProps(event, event.protocol)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.ProductAddedToCartEvent -> {
                map = productProps(event.product, event.price)
                // Only the added-to-cart and viewed product events build a purchase payload; they
                // share one builder and differ in the index given to PurchaseEventMapper (0 here,
                // 1 for viewed).
                buos = createMenuItemEventBuo(event.product, event.price)
                    .map(PurchaseEventMapper(eventName, event, 0))
            }
            is AnalyticsEvent.ProductFavoritedEvent -> {
                map = Single.just(emptyMap())
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.ProductRemovedFromCartEvent -> {
                map = productProps(event.product, event.price)
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.ProductViewedEvent -> {
                map = productProps(event.product, event.price)
                buos = createMenuItemEventBuo(event.product, event.price)
                    .map(PurchaseEventMapper(eventName, event, 1))
            }
            is AnalyticsEvent.ScreenVisitedEvent -> {
                // The screen name is always sent; only the Cart and Checkout screens fetch the
                // store's cart for the second payload.
                map =
                    Single.just(mapOf(AttributeName.ScreenName to event.screenName.value))

                val screen = event.screenName
                buos = when (screen) {
                    is Screen.Cart -> createCartBuos(screen.storeId, null)
                        .map(CartScreenBuoMapper.INSTANCE)
                    is Screen.Checkout -> createCartBuos(screen.storeId, null)
                        .map(CheckoutScreenBuoMapper.INSTANCE)
                    else -> Single.just(Optional<Any>(null))
                }
            }
            is AnalyticsEvent.StoreSectionViewedEvent -> {
                // The when over CategoryKey has no else, so adding a new key makes this fail to
                // compile until a label is chosen for it.
                val section = event.storeSection
                map = Single.just(
                    mapOf(
                        AttributeName.StoreSectionId to section.id?.let(::ofString),
                        AttributeName.StoreSectionSubtitle to section.subtitle?.let(::ofString),
                        AttributeName.StoreSectionTitle to section.title?.let(::ofString),
                        AttributeName.StoreSectionType to section.type?.let {
                            val analyticsValue: String = when (it) {
                                CategoryKey.CategoryType -> "Category"
                                CategoryKey.MenuItemType -> "Menu Item"
                                CategoryKey.LocationType -> "Location"
                                CategoryKey.VendorType -> "Vendor"
                            }
                            ofString(analyticsValue)
                        }
                    )
                )
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.SubscriptionPurchasedEvent -> {
                val packageOption = event.packageOption
                // On an exchange-rate failure, TrackerConsumer(this, 3) sees the error first, then
                // ExchangeRateErrorFallback supplies a value, so the event is still sent and b_2
                // maps whatever rates arrive.
                map = currencyService.getExchangeRates()
                    .doOnError(TrackerConsumer(this, 3))
                    .onErrorReturn(ExchangeRateErrorFallback.INSTANCE)
                    .map(com.contentful.java.cda.b_2(packageOption))
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.WeightEntryLoggedEvent -> {
                val entry = event.weightEntry
                // All weight entries are loaded for each weight event and passed to
                // EventPropsMapper with this entry.
                map = weightCache.fetchAllEntries()
                    .map(EventPropsMapper(this, event, entry))
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.WeightEntryDeletedEvent -> {
                val entry = event.weightEntry
                map = weightCache.fetchAllEntries()
                    .map(EventPropsMapper(this, event, entry))
                buos = Single.just(Optional<Any>(null))
            }
            is AnalyticsEvent.SubscriptionViewedEvent -> {
                map = Single.just(emptyMap())
                // createCartBuos with no store id and no cart returns an empty list and a null
                // cart at once, without a fetch.
                buos = createCartBuos(null, null)
                    .map(CartEventBuoMapper(event, 0))
            }
            is AnalyticsEvent.SubscriptionCheckoutStartedEvent -> {
                map = Single.just(emptyMap())
                val packageOption = event.packageOption
                // Reads the current value of the selected-location store; if none is selected, the
                // address and coordinate fields of contentData stay unset.
                val locationModel = LocationSearchStore.selectedLocations.value?.value
                val order = qr.a_2()
                order.a = packageOption.product.sku
                order.c = packageOption.product.title
                order.d = packageOption.product.description
                val contentData = sr.b_2()
                if (locationModel != null) {
                    val address = locationModel.address
                    contentData.o = address?.fullStreetAddress
                    contentData.p = address?.locality
                    contentData.q = address?.administrativeArea
                    contentData.r = address?.country
                    contentData.s = address?.postalCode
                    contentData.t = locationModel.latitude
                    contentData.u_3 = locationModel.longitude
                }
                // If runSafely gives null, the currency falls back to CurrencyType.USD on the next
                // steps.
                val currency = CommonUtils.runSafely(RevenueCatCurrency(packageOption))
                // Converts micros to units: 9_990_000 micros becomes 9.99.
                val price = packageOption.product.priceAmountMicros / 1_000_000.0
                val verifiedCurrency = currency ?: CurrencyType.USD

                contentData.c = price
                contentData.d = verifiedCurrency
                // i and a get the same fixed values as in createMenuItemEventBuo, and b is a fixed
                // 1.0 here instead of a quantity.
                contentData.i = 8
                contentData.b = 1.0
                contentData.a = 4
                contentData.f = packageOption.product.title
                order.f = contentData
                buos = Single.just(order)
                    .map(CartEventBuoMapper(event, 1))
            }
            else -> return
        }

        // zip emits only after both Singles succeed. Errors reach TrackerConsumer(this, 0) and are
        // then dropped by the empty error handler. subscribeOn puts the upstream repository work
        // on io, and observeOn runs DispatchTask on the main scheduler.
        subscriptions.add(
            Singles.zip(map, buos)
                .doOnError(TrackerConsumer(this, 0))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .subscribe(
                    DispatchTask(
                        additionalProperties,
                        this,
                        event,
                        eventName
                    ),
                    { }
                )
        )
    }

    /**
     * Each field is its own property, so a location with no address still sends latitude,
     * longitude and type; properties whose value is null are skipped by syncSuperProperty's guard.
     */
    override fun setDeliveryLocation(location: LocationModel) {
        syncSuperProperty(UserProperty.DeliveryLocationCity(location.address?.locality))
        syncSuperProperty(UserProperty.DeliveryLocationLatitude(location.latitude))
        syncSuperProperty(UserProperty.DeliveryLocationLongitude(location.longitude))
        syncSuperProperty(UserProperty.DeliveryLocationState(location.address?.administrativeArea))
        syncSuperProperty(UserProperty.DeliveryLocationType(location.type))
        syncSuperProperty(UserProperty.DeliveryLocationZip(location.address?.postalCode))
    }

    override fun setPickupLocation(location: PickupLocationModel) {
        // A null inner location gives null coordinates, which syncSuperProperty then skips; id and
        // name are still sent.
        val loc = location.location
        syncSuperProperty(UserProperty.PrimaryPickupId(location.pickupLocationId))
        syncSuperProperty(UserProperty.PrimaryPickupLatitude(loc?.latitude))
        syncSuperProperty(UserProperty.PrimaryPickupLongitude(loc?.longitude))
        syncSuperProperty(UserProperty.PrimaryPickupName(location.name))
    }

    override fun setNutritionConfig(protocolConfig: NutritionProtocolConfigModel) {
        // The same lastUpdatedAt feeds both the last date (e.e) and the first date (e.g).
        syncSuperProperty(
            UserProperty.LastNutritionPlanUpdateDate(
                protocolConfig.lastUpdatedAt
            )
        )
        syncSuperProperty(
            UserProperty.FirstNutritionPlanUpdateDate(
                protocolConfig.lastUpdatedAt
            )
        )
        val enabledToggle =
            if (protocolConfig.isEnabled) Toggle.Enabled else Toggle.Disabled
        syncSuperProperty(
            UserProperty.NutritionPlanEnabled(
                enabledToggle
            )
        )
    }

    override fun setCourseProgress(course: CourseModel, enrollment: UserCourseModel?) {
        // Without an enrollment, or with one that has no status, the course status falls back to
        // EnrollmentStatus.NotEnrolled.
        val enrollmentStatus = enrollment?.status
            ?: EnrollmentStatus.NotEnrolled
        syncSuperProperty(UserProperty.CurrentCourseId(course.id))
        syncSuperProperty(UserProperty.CurrentCourseTitle(course.title))
        syncSuperProperty(UserProperty.CurrentCourseStatus(enrollmentStatus.value))
        // The current lesson is the first enrolled lesson that still has a minovex not in
        // CompletedStatus.
        val currentLesson = enrollment
            ?.allLessons
            ?.firstOrNull { lesson ->
                lesson.microlessons.filter { it.status != ProgressStatus.CompletedStatus }
                    .isNotEmpty()
            }
        // Maps the chosen enrolled lesson back to the course's lesson data by matching lesson ids.
        val currentLessonData = course.allLessons.find {
            it.id == currentLesson?.lessonId
        }
        // Fallback lesson: the last enrolled lesson, used when no first-pending match is found.
        // For example, with lessons L1 all complete and L2 with one microlesson pending, L2 is
        // chosen above; if both are complete, L2 is chosen here.
        val currentLessonStatus = enrollment
            ?.allLessons
            ?.lastOrNull()
        val lessonData = course.allLessons
            .find { it.id == currentLessonStatus?.lessonId }
        // When neither lesson can be found in the course, no lesson properties are sent, and the
        // ones set before stay in place.
        if (currentLessonData != null) {
            syncSuperProperty(UserProperty.CurrentLessonId(currentLessonData.id))
            syncSuperProperty(UserProperty.CurrentLessonTitle(currentLessonData.title))
            syncSuperProperty(UserProperty.CurrentLessonStatus(currentLesson?.status?.value))
        } else if (lessonData != null) {
            syncSuperProperty(UserProperty.CurrentLessonId(lessonData.id))
            syncSuperProperty(UserProperty.CurrentLessonTitle(lessonData.title))
            syncSuperProperty(UserProperty.CurrentLessonStatus(currentLessonStatus?.status?.value))
        }
    }

    override fun aliasUser(user: UserModel, authResponse: AuthResponseModel) {
        val email = user.email
        val userId = user.userId

        // The email is handled the same way as in identifyUser.
        if (email != null) {
            jn.d_2.a().a.d("email", email)
            FirebaseAnalytics.getInstance(context).a.a(null, "email", email, false)
        }

        if (userId != null) {
            // Links the new user id to the current distinct id before identifying.
            val api = mixpanel
            // Starts from the current distinct id, read once more if the first read gives null.
            var original: String? = mixpanel.g()
            // When i() is true the whole alias step is skipped, and the code goes straight to the
            // identity calls below.
            if (!api.i()) {
                if (original == null) {
                    original = api.g()
                }
                // An alias to the same id is not sent; only a message is logged.
                if (userId == original) {
                    hq.c_2.g(
                        "MixpanelAPI.API",
                        "Attempted to alias identical distinct_ids $userId. Alias message will not be sent."
                    )
                } else {
                    // A JSONException from building the alias body is logged and not rethrown.
                    try {
                        val aliasProperties = JSONObject()
                        aliasProperties.put("alias", userId)
                        aliasProperties.put("original", original)
                        if (!api.i()) {
                            api.n("\$create_alias", aliasProperties, false)
                        }
                    } catch (e: JSONException) {
                        hq.c_2.c("MixpanelAPI.API", "Failed to alias", e)
                    }
                    // Runs after both the success and the JSONException path, but only when the
                    // ids differ.
                    api.d()
                }
            }
            // Uses the current g() value here, while the jn.d_2, Firebase and rr.d_2 calls below
            // get userId itself.
            mixpanel.j(mixpanel.g())
            mixpanel.e.b(mixpanel.g())
            jn.d_2.a().c(userId)
            val measurement = FirebaseAnalytics.getInstance(context).a
            measurement.a.execute(bl.e1_2(measurement, userId, 0))
            rr.d_2.g().t(userId)
            rr.d_2.g().u("\$mixpanel_distinct_id", mixpanel.g())
        }
    }

    override fun setCartProperties(cart: ShoppingCartModel?) {
        // Each list drops items missing its own field, so the lists can have different lengths:
        // items A (name, sku) and B (sku only) give names [A] and ids [A, B]. A null cart makes
        // every list empty.
        val cartItemNames = cart?.items?.mapNotNull { item -> item.name } ?: emptyList()
        val cartItemIds = cart?.items?.mapNotNull { item -> item.skuId } ?: emptyList()
        val cartItemImageUrls = cart
            ?.items
            ?.mapNotNull { item ->
                item
                    .image
                    ?.let { image ->
                        val optimizedUrl = image.publicId ?: image.originalFileName
                        // Prefers publicId, then originalFileName, to build a Cloudinary URL with
                        // the "auto:eco" transform on MediaManager's base URL; with neither it
                        // uses image.url, and items with no image are dropped.
                        val cloudinaryTransform = if (optimizedUrl == null)
                            null
                        else
                            CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), optimizedUrl)
                        cloudinaryTransform ?: image.url
                    }
            } ?: emptyList()
        val cartItemAvailabilityStartDates =
            cart?.items?.mapNotNull { item -> item.availabilityStartDate } ?: emptyList()
        val cartItemAvailabilityEndDates =
            cart?.items?.mapNotNull { item -> item.availabilityEndDate } ?: emptyList()

        // An item with no end date counts as ending now, so it comes before an item that ends two
        // days from now; with a null or empty cart the result is null.
        val nextAvailabilityEndingItem = cart?.items?.minByOrNull {
            it.availabilityEndDate ?: Date()
        }

        // With a null cart or store id, the store id property is skipped by the null guard.
        syncSuperProperty(UserProperty.CartStoreId(cart?.storeId))
        syncSuperProperty(UserProperty.NextUnavailableCartItemDate(nextAvailabilityEndingItem?.availabilityEndDate))
        syncSuperProperty(UserProperty.NextUnavailableCartItemId(nextAvailabilityEndingItem?.skuId))
        syncSuperProperty(UserProperty.NextUnavailableCartItemName(nextAvailabilityEndingItem?.name))
        // Uses the same URL rule as the cart image list above, applied to the single chosen item.
        syncSuperProperty(UserProperty.NextUnavailableCartItemImageUrl(nextAvailabilityEndingItem
            ?.image
            ?.let { image ->
                val optimizedUrl = image.publicId ?: image.originalFileName
                val cloudinaryTransform = if (optimizedUrl == null)
                    null
                else
                    CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), optimizedUrl)
                cloudinaryTransform ?: image.url
            }))
        syncSuperProperty(UserProperty.NextUnavailableCartItemDate(nextAvailabilityEndingItem?.availabilityEndDate))
        // The list properties go through the e.e-only branch; an empty list is still a non-null
        // value.
        syncSuperProperty(UserProperty.CartLineItemIds(cartItemIds))
        syncSuperProperty(UserProperty.CartLineItemNames(cartItemNames))
        syncSuperProperty(UserProperty.CartLineItemImageUrls(cartItemImageUrls))
        syncSuperProperty(UserProperty.CartLineItemAvailabilityStartDates(cartItemAvailabilityStartDates))
        syncSuperProperty(UserProperty.CartLineItemAvailabilityEndDates(cartItemAvailabilityEndDates))
    }

    override fun setUserProperties(user: UserModel) {
        val fitnessProfile = user.fitnessProfile

        // Identity fields use the branch that calls only e.e; the fitness fields below also reach
        // l.
        syncSuperProperty(UserProperty.Email(user.email))
        syncSuperProperty(UserProperty.UserId(user.userId))
        syncSuperProperty(UserProperty.FirstName(user.firstName))
        syncSuperProperty(UserProperty.LastName(user.lastName))
        syncSuperProperty(UserProperty.Phone(user.phoneNumber))

        syncSuperProperty(UserProperty.ActivityLevel(fitnessProfile?.activityLevel))
        syncSuperProperty(UserProperty.BodyType(fitnessProfile?.bodyType))
        syncSuperProperty(UserProperty.DietLengthWeeks(fitnessProfile?.dietLengthWeeks))
        syncSuperProperty(UserProperty.DietGoal(fitnessProfile?.goal))
        syncSuperProperty(UserProperty.DietaryPreference(fitnessProfile?.dietaryPreference))
        // Body fat is stored as a fraction and sent as a percent: 0.25 becomes 25.0.
        syncSuperProperty(
            UserProperty.EstimatedBodyFat(
                NullableMath.multiply(
                    fitnessProfile?.bodyFat, 100.0
                )
            )
        )
        syncSuperProperty(UserProperty.GoalWeight(fitnessProfile?.goalWeight))
        syncSuperProperty(UserProperty.Height(fitnessProfile?.height))
        syncSuperProperty(UserProperty.Height(fitnessProfile?.height))
        syncSuperProperty(UserProperty.HeightUnits(fitnessProfile?.heightUnits))
        // Gender is sent as TaggedValueProperty, under that property's label.
        syncSuperProperty(UserProperty.TaggedValueProperty(fitnessProfile?.gender))
        syncSuperProperty(UserProperty.StartingWeight(fitnessProfile?.startingWeight))
        syncSuperProperty(UserProperty.WeightUnits(fitnessProfile?.weightUnits))
    }

    override fun setPushEnabled(enabled: Boolean) {
        // true maps to PremiumTier and false to FreeTier, and the result is sent as AccountType.
        val subscriptionTier = if (enabled) {
            SubscriptionTier.PremiumTier.instance
        } else {
            SubscriptionTier.FreeTier.instance
        }

        syncSuperProperty(UserProperty.AccountType(subscriptionTier))
    }

    /**
     * Sends the same fitness properties as setUserProperties, but from a non-null profile.
     */
    override fun setFitnessProfile(fitnessProfile: FitnessProfileModel) {
        syncSuperProperty(UserProperty.ActivityLevel(fitnessProfile.activityLevel))
        syncSuperProperty(UserProperty.BodyType(fitnessProfile.bodyType))
        syncSuperProperty(UserProperty.DietLengthWeeks(fitnessProfile.dietLengthWeeks))
        syncSuperProperty(UserProperty.DietGoal(fitnessProfile.goal))
        syncSuperProperty(UserProperty.DietaryPreference(fitnessProfile.dietaryPreference))
        syncSuperProperty(UserProperty.EstimatedBodyFat(NullableMath.multiply(fitnessProfile.bodyFat, 100.0)))
        syncSuperProperty(UserProperty.GoalWeight(fitnessProfile.goalWeight))
        syncSuperProperty(UserProperty.Height(fitnessProfile.height))
        syncSuperProperty(UserProperty.HeightUnits(fitnessProfile.heightUnits))
        syncSuperProperty(UserProperty.TaggedValueProperty(fitnessProfile.gender))
        syncSuperProperty(UserProperty.StartingWeight(fitnessProfile.startingWeight))
        syncSuperProperty(UserProperty.WeightUnits(fitnessProfile.weightUnits))
    }

    override fun recordError(error: Throwable) {
        // The stack trace is printed for every error, before any reporting.
        error.printStackTrace()

        val apiError = error as? ApiErrorFailure
        if (apiError != null) {
            // Only String, Boolean, Int, Double, Float and Long values are written, each as a
            // string; values of other types are skipped.
            apiError.error.requestInfo?.forEach { e ->
                when (e.value) {
                    is String -> jn.d_2.a().a.d(e.key, e.value as String)
                    is Boolean -> jn.d_2.a().a.d(e.key, (e.value as Boolean).toString())
                    is Int -> jn.d_2.a().a.d(e.key, (e.value as Int).toString())
                    is Double -> jn.d_2.a().a.d(e.key, (e.value as Double).toString())
                    is Float -> jn.d_2.a().a.d(e.key, (e.value as Float).toString())
                    is Long -> jn.d_2.a().a.d(e.key, (e.value as Long).toString())
                }
            }

            // The key values are written before b is called and reset afterwards.
            jn.d_2.a().b(apiError)

            // Resets every requestInfo key to an empty string, including keys whose values were
            // skipped above.
            apiError.error.requestInfo?.forEach { e ->
                jn.d_2.a().a.d(e.key, "")
            }
        } else if (error is BusEvent) {
            // For BusEvent errors, four fixed keys are filled from the error's fields and its
            // class name, then reset to empty strings after b.
            jn.d_2.a().a.d("message", error.message ?: "")
            jn.d_2.a().a.d("debug_description", error.title ?: "")
            jn.d_2.a().a.d("title", error.subtitle ?: "")
            jn.d_2.a().a.d("name", error.javaClass.name)

            jn.d_2.a().b(error)
            jn.d_2.a().a.d("message", "")
            jn.d_2.a().a.d("debug_description", "")
            jn.d_2.a().a.d("title", "")
            jn.d_2.a().a.d("name", "")
        } else {
            // Any other Throwable gets only its message (empty if null) and class name, which are
            // reset after b.
            jn.d_2.a().a.d("message", error.message ?: "")
            jn.d_2.a().a.d("name", error.javaClass.name)

            jn.d_2.a().b(error)
            jn.d_2.a().a.d("message", "")
            jn.d_2.a().a.d("name", "")
        }
    }

    /**
     * storeId takes priority: when it is given, the cart argument is ignored and the cart is
     * fetched. With no storeId and no cart, it returns an empty list and null at once, skipping
     * b_2.
     */
    fun createCartBuos(
        storeId: String?,
        cart: ShoppingCartModel?
    ): Single<Pair<List<qr.a_2>, ShoppingCartModel?>> {
        val cartSingle = if (storeId != null) {
            courseService.fetchShoppingCart(storeId)
        } else {
            if (cart == null) {
                return Single.just(Pair(emptyList(), null))
            }
            // A given cart is wrapped in the same Optional holder the fetch path emits, so b_2
            // handles both paths alike.
            Single.just(Optional(cart, null))
        }

        return cartSingle.flatMap(com.contentful.java.cda.b_2(this))
    }

    fun exerciseEventProps(
        event: AnalyticsEvent,
        entry: ExerciseEntryModel
    ): Single<Map<AttributeName, AnalyticsValue?>> {
        // Missing fields become null entries, and the log source goes through toValueName.
        val exerciseEventProps = mapOf(
            AttributeName.CaloriesBurned to entry.caloriesBurned?.let(::DoubleValue),
            AttributeName.ExerciseName to entry.exerciseType?.let(::ofString),
            AttributeName.LogDate to entry.loggedAt?.let(::ofDate),
            AttributeName.LogEntrySource to entry.source?.let(::toValueName)
        )

        // A logged entry updates the last food and meal entry dates and adds 1 to the lifetime
        // count; a deleted entry subtracts 1; other events only get the map.
        if (event is AnalyticsEvent.ExerciseEntryLoggedEvent) {
            syncSuperProperty(UserProperty.LastFoodEntryDate(Date()))
            syncSuperProperty(UserProperty.LastMealEntryDate(Date()))
            syncSuperProperty(UserProperty.LifetimeExerciseEntries(1))
        } else if (event is AnalyticsEvent.ExerciseEntryDeletedEvent) {
            syncSuperProperty(UserProperty.LifetimeExerciseEntries(-1))
        }

        return Single.just(exerciseEventProps)
    }

    fun foodEntryProps(
        event: AnalyticsEvent,
        foodEntry: FoodEntryModel
    ): Single<Map<AttributeName, AnalyticsValue?>> {
        // A null foodId is looked up as an empty string; the food is combined with the entry by
        // c_2 before EventPropsMapper builds the map.
        val foodSingle = this
            .foodCache
            .getFoodById(foodEntry.foodId ?: "")
            .map(com.contentful.java.cda.c_2(this, foodEntry))
        return foodSingle.map(EventPropsMapper(event, this, foodEntry))
    }

    fun foodProps(food: FoodModel): Single<Map<AttributeName, AnalyticsValue?>> {
        // A null subcategories list gives a null entry, while an empty one gives an empty list
        // value.
        val props = mapOf(
            AttributeName.FoodName to food.foodName?.let(::ofString),
            AttributeName.FoodBrandName to food.brandName?.let(::ofString),
            AttributeName.FoodType to food.foodType?.let(::toStatusName),
            AttributeName.FoodCategories to food.subcategories?.map(::ofString)?.let(::ofList)
        )

        return Single.just(props)
    }

    fun mealEntryProps(
        event: AnalyticsEvent,
        mealEntry: MealEntryModel?
    ): Single<Map<AttributeName, AnalyticsValue?>> {
        // Builds one food lookup per meal item; a null entry or a null item list gives no lookups.
        val foodSingles = mealEntry
            ?.mealItems
            ?.map { item ->
                this
                    .foodCache
                    .getFoodById(item.foodId ?: "")
                    .flatMap(MealItemPropsMapper(this, item, 1))
            }
        // concat subscribes to the lookups one after another, so results keep mealItems order;
        // toList emits an empty list when there are none, and an error in any lookup fails the
        // whole Single.
        return Single
            .concat(foodSingles ?: emptyList())
            .toList()
            .map(EventPropsMapper(mealEntry, event, this))
    }

    fun mealProps(meal: MealModel?): Single<Map<AttributeName, AnalyticsValue?>> {
        // Same lookup chain as mealEntryProps, but with flag 0 for MealItemPropsMapper and
        // MealPropsMapper at the end.
        val foodSingles = meal
            ?.mealItems
            ?.map { item ->
                this
                    .foodCache
                    .getFoodById(item.foodId ?: "")
                    .flatMap(MealItemPropsMapper(this, item, 0))
            }
        return Single
            .concat(foodSingles ?: emptyList())
            .toList()
            .map(MealPropsMapper(meal, 0))
    }

    fun createMenuItemEventBuo(
        model: ProductModel,
        quantity: Double?
    ): Single<qr.a_2> {
        val currentLocation = LocationSearchStore.selectedLocations.value?.value
        // Categories with no dietary label are dropped before the labels are joined with commas.
        val categoryTypes = model.categories?.mapNotNull {
            it.dietaryCategory?.label
        }?.joinToString(",")
        // Joined with commas: names Soup and Vegan give "Soup,Vegan"; categories without a name
        // are dropped.
        val categories = model.categories?.mapNotNull {
            it.name
        }?.joinToString(",")

        // Each product field is copied only when non-null, so missing fields keep qr.a_2's own
        // value.
        val buo = qr.a_2().apply {
            model
                .id?.let { id ->
                    a = id
                }
            model
                .url?.let { url ->
                    b = url
                }
            model
                .name?.let { name ->
                    c = name
                }
            model
                .description?.let { description ->
                    d = description
                }
            // Same image URL rule as setCartProperties: Cloudinary transform from publicId or
            // originalFileName, else the raw URL.
            model
                .image?.let { image ->
                    val optimizedUrl = image
                        .publicId ?: image.originalFileName
                    val cloudinaryTransform = if (optimizedUrl == null)
                        null
                    else
                        CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), optimizedUrl)
                    cloudinaryTransform ?: image.url
                }?.let { imageUrl ->
                    e = imageUrl
                }
        }

        val contentData = sr.b_2()
        // The joined string is put under "categories" whenever the product has a categories list.
        categories?.let { value ->
            contentData.w.put("categories", value)
        }

        // Address and coordinates come from the current selected location, not from the product.
        currentLocation?.let { loc ->
            val address = loc.address

            contentData.o = address?.fullStreetAddress
            contentData.p = address?.locality
            contentData.q = address?.administrativeArea
            contentData.r = address?.country
            contentData.s = address?.postalCode

            contentData.t = loc.latitude
            contentData.u_3 = loc.longitude
        }

        // The total is the quantity, defaulting to 1.0, times the SKU price: 2.0 × 12.5 gives
        // 25.0. c and d are set only when multiply returns a value.
        NullableMath
            .multiply(
                (quantity ?: 1.0),
                model.selectedSku?.price
            )?.let { p ->
                val currency = CommonUtils.runSafely(ProductCurrency(model))
                contentData.c = p
                // Falls back to CurrencyType.USD when runSafely gives null.
                contentData.d = currency ?: CurrencyType.USD
            }

        model
            .vendorName?.let { name ->
                contentData.g = name
            }
        contentData.h = 8
        contentData.i = 8

        model
            .selectedSku
            ?.id?.let { id ->
                contentData.e = id
            }

        // Uses the same 1.0 default as the price above, so with no quantity the price and quantity
        // agree.
        contentData.b = quantity ?: 1.0

        contentData.a = 4
        model
            .name?.let { name ->
                contentData.f = name
            }
        buo.f = contentData

        return Single.just(buo)
    }

    /**
     * Unlike createMenuItemEventBuo, quantity is not defaulted here: a null quantity gives null
     * quantity and total-price entries, while the unit price still comes from the SKU.
     */
    fun productProps(
        model: ProductModel,
        quantity: Double?
    ): Single<Map<AttributeName, AnalyticsValue?>> {
        // Dietary categories go through toCategoryName, product categories through ofString; both
        // lists skip categories missing that field.
        val dietaryCategories = model.categories?.mapNotNull {
            it.dietaryCategory?.let(::toCategoryName)
        }?.let(::ofList)
        val productCategories = model.categories?.mapNotNull {
            it.name?.let(::ofString)
        }?.let(::ofList)

        return Single.just(
            mapOf(
                AttributeName.ProductAvailabilityEndDate to model.availabilityEndDate?.let(::ofDate),
                AttributeName.ProductAvailabilityStartDate to model.availabilityStartDate?.let(::ofDate),
                AttributeName.ProductCategories to productCategories,
                AttributeName.DietaryCategories to dietaryCategories,
                AttributeName.ProductId to model.id?.let(::ofString),
                AttributeName.MealType to model.mealType?.let(::toMealTypeName),
                AttributeName.ProductName to model.name?.let(::ofString),
                AttributeName.ProductQuantity to quantity?.let(::DoubleValue),
                AttributeName.ProductTotalPriceUsd to NullableMath
                    .multiply(
                        quantity,
                        model.selectedSku?.price
                    )?.let(::DoubleValue),
                AttributeName.ProductUnitPriceUsd to model.selectedSku?.price?.let(::DoubleValue),
                AttributeName.ProductSize to model
                    .selectedSku
                    ?.size
                    ?.let {
                        // The when over CardSize has no else, so a new size needs a label here
                        // before this compiles.
                        val sizeName = when (it) {
                            CardSize.Large -> "Large"
                            CardSize.Regular -> "Regular"
                        }
                        ofString(sizeName)
                    },
                AttributeName.ProductType to MenuAction.MenuItem.value,
                AttributeName.ProductVariantId to model.selectedSku?.id?.let(::ofString),
                AttributeName.VendorName to model.vendorName?.let(::ofString)
            )
        )
    }

    /**
     * Enabled and disabled events pass a null protocol, so EventPropsMapper then has only the
     * stored config to work from.
     */
    fun nutritionProtocolProps(
        event: AnalyticsEvent,
        protocol: NutritionProtocolModel?
    ): Single<Map<AttributeName, AnalyticsValue?>> {
        return this
            .nutritionProtocolCache
            .observeProtocolConfig()
            .map(
                EventPropsMapper(this, event, protocol)
            )
    }

    @Throws(JSONException::class)
    fun <T : AttributeName> toJSONObject(map: Map<T, AnalyticsValue?>): JSONObject {
        val objects = JSONObject()

        map
            .forEach { (key, value) ->
                val rawValue = value?.getValue()

                if (rawValue != null) {
                    objects.put(
                        key.name,
                        rawValue
                    )
                }
            }

        return objects
    }
}
