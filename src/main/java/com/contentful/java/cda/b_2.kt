/*
 * Adapts many unrelated values into one RxJava Function, so each can be passed where a mapper is
 * expected. The constructor overload chosen by the argument's static type fixes the tag, and
 * apply() later combines the stored object with each stream item. Some branches call library
 * methods by reflection, pair values, filter lists or copy a stored _id onto an entity. Others
 * build Single, Completable or Observable streams from the services that the stored object holds.
 * An instance keeps one tag and one object for its whole life, and instances share nothing.
 */
package com.contentful.java.cda

import app.actions.MixpanelAnalyticsTracker
import app.actions.ValueHolderMapper
import app.analytics.AttributeName
import app.analytics.Channel
import app.analytics.DoubleValue
import app.analytics.IntValue
import app.analytics.ofString
import app.api.ValueHolder
import com.calnolix.calnolix.models.exchangeRateResponse.ExchangeRateResponseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryMapper
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.logSection.LogSectionEntity
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealEntity
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.prompt.PromptEntity
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.user.UserEntity
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseEntity
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexModel
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleModel
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryEntity
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.calnolix.calnolix.modules.checkout.PurchaseOrderPayload
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor
import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import logsummary.LogSummaryCombiner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import app.search.resultAs

/**
 * One Function covering many unrelated functions. Each constructor stores its argument in b and a tag
 * in a, and apply() switches on that tag. Every branch casts b and input unchecked, so the tag,
 * b's type and the input type must agree, or a ClassCastException follows.
 */
class b_2<T, R : Any> : Function<T, R> {
  
  /**
   * Set once by a constructor to a value from 0 to 29. Only 29 reaches the else branch of apply().
   */
  @JvmField val a: Int
  /**
   * The constructor argument, kept as Any. apply() casts it back to the type its tag implies, and
   * tags 4 to 22 change it in place.
   */
  @JvmField val b: Any
  
  @Suppress("UNCHECKED_CAST")
  override fun apply(input: T): R? {
    when (a) {
      // getDeclaredMethod throws NoSuchMethodException if the named method is absent. An exception
      // thrown by the invoked method reaches the caller wrapped in InvocationTargetException. The
      // lookup and setAccessible run again on every item.
      0 -> {
        // The query's own steps are private to the library, so they are reached by reflection.
        return ObserveQuery::class.java.getDeclaredMethod("lambda\$one\$1", CDAResource::class.java)
          .apply { isAccessible = true }.invoke(b, input as CDAResource) as R
      }
      1 -> {
        // The same reflective call, made here to TransformQuery.transform with the entry as its
        // argument.
        return TransformQuery::class.java.getDeclaredMethod("transform", CDAEntry::class.java)
          .apply { isAccessible = true }.invoke(b, input as CDAEntry) as R
      }
      2 -> {
        val tracker = b as MixpanelAnalyticsTracker
        val cart = input as ValueHolder<*>
        // A null cart value gives an empty item list, so an empty id list is sent to the store
        // service.
        val items: List<ShoppingCartItemModel> = (cart.value as ShoppingCartModel?)?.items ?: emptyList()
        val skuIds = ArrayList<String>()
        // Items without a skuId are skipped. Items with ids "a", null and "b" give ["a", "b"].
        for (item in items) {
          val skuId = item.skuId ?: continue
          skuIds.add(skuId)
        }
        val products = tracker.storeService.fetchProductsByIds(skuIds)
        val fallback = emptyList<com.calnolix.calnolix.models.product.ProductModel>()
        // Throws NullPointerException at once if the service returned null, instead of failing
        // when the stream is subscribed.
        Objects.requireNonNull(products)
        Objects.requireNonNull(fallback, "value is null")
        // A failed fetch makes the Single emit the empty fallback list instead of the error, so
        // the later steps still run. Errors raised after this step are not caught here.
        val withFallback = SingleOnErrorReturn(products, null, fallback)
        // Continues with the Single that the function from c_2(items, tracker).resultAs() returns
        // for the product list or the fallback.
        val mapped = SingleFlatMap<List<com.calnolix.calnolix.models.product.ProductModel>, Any>(withFallback, c_2(items, tracker).resultAs())
        // The result is mapped by a ValueHolderMapper built from the original cart and 0. The
        // caller therefore gets a Single, not a finished value.
        return SingleMap(mapped, ValueHolderMapper(cart, 0)) as R
      }
      3 -> {
        val purchasesPackage = b as Package
        val exchangeRates = (input as ValueHolder<*>).value as ExchangeRateResponseModel?
        val priceAmountMicros = purchasesPackage.product.priceAmountMicros
        // The rate divides the micros. 9,990,000 micros at rate 2.0 give 4,995,000, a price of
        // 4.995. 1,000,000 at rate 3.0 give 333,333.33, truncated to 333,333, so 0.333333. A rate
        // of 0 gives Infinity, which toLong turns into Long.MAX_VALUE.
        var rate = 1.0
        // A null response, or one without rates, leaves the rate at 1.0, so the price is used as
        // reported.
        val rates = exchangeRates?.rates
        if (rates != null) {
          val priceCurrencyCode = purchasesPackage.product.priceCurrencyCode
          // A null currency code is looked up as "USD". A code missing from the map also keeps the
          // rate at 1.0.
          val currencyRate = rates[priceCurrencyCode ?: "USD"]
          if (currencyRate != null) {
            rate = currencyRate
          }
        }
        // converted micros are truncated to whole micros before scaling to units
        val price = (priceAmountMicros / rate).toLong().toDouble() / 1000000
        purchasesPackage.packageType
        // subscription length in weeks
        val weeks: Int? = when (purchasesPackage.packageType) {
          PackageType.UNKNOWN, PackageType.LIFETIME, PackageType.ANNUAL, PackageType.CUSTOM -> null
          PackageType.SIX_MONTH -> 26
          PackageType.THREE_MONTH -> 12
          PackageType.TWO_MONTH -> 8
          PackageType.MONTHLY -> 4
          PackageType.WEEKLY -> 1
        }
        // A null weeks value is stored as a null entry under SubscriptionPeriodWeeks, not left
        // out, so the map always has four keys.
        return mapOf(
          AttributeName.ProductId to ofString(purchasesPackage.product.sku),
          AttributeName.SubscriptionPriceUsd to DoubleValue(price),
          AttributeName.PurchaseChannel to Channel.Default.value,
          AttributeName.SubscriptionPeriodWeeks to weeks?.let { IntValue(it) }
        ) as R
      }
      // Tags 4 to 22 each pair an entity held in b with a ValueHolder of the stored entity and
      // give the entity the stored _id, if any.
      4 -> {
        // apply() changes and returns the same entity held in b, so every call on this instance
        // edits one object. A null value or null _id leaves _id as it was.
        return (b as ExerciseEntryEntity).apply { (input as ValueHolder<ExerciseEntryEntity>).value?._id?.let { _id = it } } as R
      }
      5 -> {
        return (b as FoodEntity).apply { (input as ValueHolder<FoodEntity>).value?._id?.let { _id = it } } as R
      }
      6 -> {
        return (b as FoodEntryEntity).apply { (input as ValueHolder<FoodEntryEntity>).value?._id?.let { _id = it } } as R
      }
      7 -> {
        return (b as LocationEntity).apply { (input as ValueHolder<LocationEntity>).value?._id?.let { _id = it } } as R
      }
      8 -> {
        return (b as LogSectionEntity).apply { (input as ValueHolder<LogSectionEntity>).value?._id?.let { _id = it } } as R
      }
      9 -> {
        // Hands the same step to MealModel.copyExistingId and returns its result.
        return MealModel.copyExistingId(b as MealEntity, input as ValueHolder<MealEntity>) as R
      }
      10 -> {
        return (b as MealEntryEntity).apply { (input as ValueHolder<MealEntryEntity>).value?._id?.let { _id = it } } as R
      }
      11 -> {
        // Hands the same step to NutritionProtocolModel.copyIdFromExisting and returns its result.
        return NutritionProtocolModel.copyIdFromExisting(b as NutritionProtocolEntity, input as ValueHolder<NutritionProtocolEntity>) as R
      }
      12 -> {
        return (b as NutritionProtocolConfigEntity).apply { (input as ValueHolder<NutritionProtocolConfigEntity>).value?._id?.let { _id = it } } as R
      }
      13 -> {
        return (b as PickupLocationEntity).apply { (input as ValueHolder<PickupLocationEntity>).value?._id?.let { _id = it } } as R
      }
      14 -> {
        return (b as PromptEntity).apply { (input as ValueHolder<PromptEntity>).value?._id?.let { _id = it } } as R
      }
      15 -> {
        return (b as ShoppingCartEntity).apply { (input as ValueHolder<ShoppingCartEntity>).value?._id?.let { _id = it } } as R
      }
      16 -> {
        return (b as UserEntity).apply { (input as ValueHolder<UserEntity>).value?._id?.let { _id = it } } as R
      }
      17 -> {
        return (b as UserCourseEntity).apply { (input as ValueHolder<UserCourseEntity>).value?._id?.let { _id = it } } as R
      }
      18 -> {
        return (b as UserCourseLessonEntity).apply { (input as ValueHolder<UserCourseLessonEntity>).value?._id?.let { _id = it } } as R
      }
      19 -> {
        return (b as UserCourseMinovexEntity).apply { (input as ValueHolder<UserCourseMinovexEntity>).value?._id?.let { _id = it } } as R
      }
      20 -> {
        return (b as UserCourseModuleEntity).apply { (input as ValueHolder<UserCourseModuleEntity>).value?._id?.let { _id = it } } as R
      }
      21 -> {
        return (b as UserCourseTaskEntity).apply { (input as ValueHolder<UserCourseTaskEntity>).value?._id?.let { _id = it } } as R
      }
      22 -> {
        return (b as WeightEntryEntity).apply { (input as ValueHolder<WeightEntryEntity>).value?._id?.let { _id = it } } as R
      }
      23 -> {
        val payload = b as PurchaseOrderPayload
        val order = input as PurchaseOrderModel
        // The order comes first in the Pair and the payload second.
        return Pair(order, payload) as R
      }
      24 -> {
        val interactor = b as ContactEntryInteractor
        val user = input as UserModel
        // The Single from saveUser is wrapped so that only its success or failure passes on; its
        // value is dropped.
        val update = interactor.userCache.saveUser(user)
        // Fails with NullPointerException before wrapping a null update in CompletableFromSingle.
        Objects.requireNonNull(update)
        return CompletableFromSingle(update) as R
      }
      25 -> {
        val interactor = b as ZenvoDexInteractor
        val entry = input as FoodSearchEntryModel
        // Emitting is the whole effect. CompletableEmpty.INSTANCE is returned whatever the entry was.
        interactor.dataSource.addEntry(entry)
        return CompletableEmpty.INSTANCE as R
      }
      26 -> {
        val interactor = b as LocationDetailInteractor
        val query = input as String
        // Returns whatever getAutocompleteResults gives for the query string, unchanged, including
        // for an empty string.
        return interactor.locationService.getAutocompleteResults(query) as R
      }
      27 -> {
        val interactor = b as LogSummaryInteractor
        val date = input as Date
        // Each cache stream becomes an Observable because combineLatest takes Observables. Nothing
        // is emitted until every one of the six sources has emitted at least once.
        val logSections = interactor.logCache.observeLogSections().toObservable()
        val foodEntries = interactor.logCache.observeFoodEntries(date).toObservable()
        val mealEntries = interactor.logCache.observeMealEntries(date).toObservable()
        val exerciseEntries = interactor.logCache.observeExerciseEntries(date).toObservable()
        val target = interactor.exerciseCache.observeTargetForDate(date).toObservable()
        // Food, meal, exercise and target streams are bound to the given date, while log
        // sections and the subscription are not. The argument order must match what
        // LogSummaryCombiner expects.
        return Observable.combineLatest(
          logSections,
          foodEntries,
          mealEntries,
          exerciseEntries,
          target,
          interactor.subscriptionManager.observePremiumStatus(),
          LogSummaryCombiner<Any, Any, Any, Any, Any, Any, Any>()
        ) as R
      }
      28 -> {
        val foodEntry = b as FoodEntryModel
        val food = input as FoodModel
        val mealItem = FoodEntryMapper.mapFromModelToMealItem(foodEntry, food)
        // A null mapping result gives ValueHolder(null). Otherwise the item goes to the
        // two-argument ValueHolder constructor with null as the second argument.
        return (if (mealItem == null) ValueHolder(null) else ValueHolder(mealItem, null)) as R
      }
      else -> {
        // keeps the sections whose id is not among the given ids
        val ids = b as List<Any?>
        // With ids [1, 3] and sections whose logSectionId is 1, 2 and 3, only section 2 is kept.
        // Empty ids keep every section. contains uses equals, so an Int 1 does not match a Long 1.
        // filter returns a new list and leaves the input untouched.
        val existingMealSections = input as Iterable<LogSectionModel>
        return existingMealSections.filter { !ids.contains(it.logSectionId) } as R
      }
    }
  }
  
  /**
   * Constructors are not in tag order. Overload resolution uses the argument's static type, and
   * each overload fixes the tag that apply() will use.
   */
  constructor(_source: ObserveQuery<*>) {
    a = 0;
    b = _source
  }
  
  constructor(_source: TransformQuery<*>) {
    a = 1;
    b = _source
  }
  
  constructor(_source: ExerciseEntryEntity) {
    a = 4;
    b = _source
  }
  
  constructor(_source: FoodEntity) {
    a = 5;
    b = _source
  }
  
  constructor(_source: FoodEntryEntity) {
    a = 6;
    b = _source
  }
  
  /**
   * FoodEntryModel selects tag 28, which takes a FoodModel as input rather than a ValueHolder like
   * the entity tags.
   */
  constructor(_source: FoodEntryModel) {
    a = 28;
    b = _source
  }
  
  constructor(_source: LocationEntity) {
    a = 7;
    b = _source
  }
  
  constructor(_source: LogSectionEntity) {
    a = 8;
    b = _source
  }
  
  constructor(_source: MealEntity) {
    a = 9;
    b = _source
  }
  
  constructor(_source: MealEntryEntity) {
    a = 10;
    b = _source
  }
  
  constructor(_source: NutritionProtocolEntity) {
    a = 11;
    b = _source
  }
  
  constructor(_source: NutritionProtocolConfigEntity) {
    a = 12;
    b = _source
  }
  
  constructor(_source: PickupLocationEntity) {
    a = 13;
    b = _source
  }
  
  constructor(_source: PromptEntity) {
    a = 14;
    b = _source
  }
  
  constructor(_source: ShoppingCartEntity) {
    a = 15;
    b = _source
  }
  
  constructor(_source: UserEntity) {
    a = 16;
    b = _source
  }
  
  constructor(_source: UserCourseEntity) {
    a = 17;
    b = _source
  }
  
  constructor(_source: UserCourseLessonEntity) {
    a = 18;
    b = _source
  }
  
  constructor(_source: UserCourseMinovexEntity) {
    a = 19;
    b = _source
  }
  
  constructor(_source: UserCourseModuleEntity) {
    a = 20;
    b = _source
  }
  
  constructor(_source: UserCourseTaskEntity) {
    a = 21;
    b = _source
  }
  
  constructor(_source: WeightEntryEntity) {
    a = 22;
    b = _source
  }
  
  constructor(_source: PurchaseOrderPayload) {
    a = 23;
    b = _source
  }
  
  constructor(_source: ContactEntryInteractor) {
    a = 24;
    b = _source
  }
  
  constructor(_source: ZenvoDexInteractor) {
    a = 25;
    b = _source
  }
  
  constructor(_source: LocationDetailInteractor) {
    a = 26;
    b = _source
  }
  
  constructor(_source: LogSummaryInteractor) {
    a = 27;
    b = _source
  }
  
  constructor(_source: Package) {
    a = 3;
    b = _source
  }
  
  /**
   * Any List, whatever its elements, selects tag 29, the else branch, which treats it as the ids
   * to exclude.
   */
  constructor(_source: List<*>) {
    a = 29;
    b = _source
  }
  
  /**
   * Tag 2 expects a ValueHolder holding a shopping cart as input.
   */
  constructor(_source: MixpanelAnalyticsTracker) {
    a = 2;
    b = _source
  }
}
