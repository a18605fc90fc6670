package com.contentful.java.cda

import app.search.mapHttpErrorsSingle
import app.actions.MixpanelAnalyticsTracker
import app.api.ValueHolder
import app.orders.PaymentRepository
import com.calnolix.codegen.models.CreatePurchaseOrderPayload
import com.calnolix.codegen.models.VerifyPromoCodePayload
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderMapper
import app.data.repository.RealmLogRepository
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import data.nutrition.NutritionProtocolRepository
import io.reactivex.rxjava3.functions.Function
import app.course.ContentfulCourseRepository
import app.store2.RealmStoreCartRepository
import app.status.CompletionStatus
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskModel
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.Optional

/**
 * Two-value steps of the log, nutrition and analytics streams; [kind] says what [first] and
 * [second] hold:
 * - (meal, log repository): given the day's latest loggedAt, saves the meal stamped with it;
 * - (log repository, day): given the optional latest loggedAt of each log source, the latest one,
 *   or the day itself when the day has no entries;
 * - (protocol, nutrition repository): given the stored plan settings, saves them marked as
 *   updated when the protocol was;
 * - (tracker, food entry): given the entry's looked-up food, passes it on to the property mapper;
 * - (order payload, payment repository): given the device fingerprint (if any), places the order;
 * - (promo code payload, payment repository): given the device fingerprint, verifies the code;
 * - (cart items, tracker): given the carts' products, one content item per cart item with a product;
 * - (user course, course repository): given the course, the course paired with the user course;
 * - (completion status, lesson interactor): given the user task, saves it with that status;
 * - (microlesson id, lesson interactor): given the lesson and its progress, both, once progress exists;
 * - (meal, meal editor interactor): given the log section, logs the meal into it;
 * - (cart repository, SKU id or cart item): given the stored cart, saves it without that SKU's items
 *   or with that item in place of its SKU's line (a quantity change), and its total.
 * Those built through the typed functions below serve Rx callers that need a typed result.
 */
class c_2 internal constructor(private val kind: Int, private val first: Any?, private val second: Any?) : Function<Any?, Any?> {

    constructor(meal: MealModel, repository: RealmLogRepository) : this(MEAL_LOGGED_AT, meal, repository)
    constructor(repository: RealmLogRepository, date: Date) : this(LATEST_LOGGED_AT, repository, date)
    constructor(protocol: NutritionProtocolModel, repository: NutritionProtocolRepository) : this(CONFIG_UPDATED, protocol, repository)
    constructor(tracker: MixpanelAnalyticsTracker, entry: FoodEntryModel) : this(ENTRY_FOOD, tracker, entry)
    constructor(payload: CreatePurchaseOrderPayload, repository: PaymentRepository) : this(PLACE_ORDER, payload, repository)
    constructor(payload: VerifyPromoCodePayload, repository: PaymentRepository) : this(VERIFY_PROMO_CODE, payload, repository)
    constructor(items: List<ShoppingCartItemModel>, tracker: MixpanelAnalyticsTracker) : this(CART_ITEMS, items, tracker)
    constructor(userCourse: ValueHolder<UserCourseModel?>, repository: ContentfulCourseRepository) : this(COURSE_PAIR, userCourse, repository)
    constructor(repository: RealmStoreCartRepository, skuId: String) : this(CART_REMOVE, repository, skuId)
    constructor(repository: RealmStoreCartRepository, item: ShoppingCartItemModel) : this(CART_REMOVE, repository, item)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = when (kind) {
        MEAL_LOGGED_AT -> (second as RealmLogRepository).realmStore.saveModel((first as MealModel).copy(loggedAt = t as Date))
        LATEST_LOGGED_AT -> (t as Array<Any?>).mapNotNull { (it as? Optional<Date>)?.orElse(null) }.maxOrNull() ?: second as Date
        CONFIG_UPDATED -> (second as NutritionProtocolRepository).saveProtocolConfig(
            (t as NutritionProtocolConfigModel).copy(lastUpdatedAt = (first as NutritionProtocolModel).updatedAt ?: Date())
        )
        PLACE_ORDER -> (second as PaymentRepository).paymentApi
            .createPurchaseOrder((first as CreatePurchaseOrderPayload).copy(deviceFingerprint = (t as ValueHolder<String>).value))
            .map { PurchaseOrderMapper.mapFromJsonToModel(it)!! }
        VERIFY_PROMO_CODE -> (second as PaymentRepository).paymentApi
            .verifyPromoCode((first as VerifyPromoCodePayload).copy(deviceFingerprint = t as String)).mapHttpErrorsSingle()
        CART_ITEMS -> {
            val products = t as List<ProductModel>
            Single.concat((first as List<ShoppingCartItemModel>).mapNotNull { item ->
                products.firstOrNull { product -> product.id == item.productId || product.skus?.any { it.id == item.skuId } == true }
                    ?.let { (second as MixpanelAnalyticsTracker).createMenuItemEventBuo(it, item.quantity) }
            }).toList()
        }
        COURSE_PAIR -> Single.just(
            (t as ValueHolder<CourseModel>).value?.let { ValueHolder(it to (first as ValueHolder<UserCourseModel?>).value, null) } ?: ValueHolder(null)
        )
        TASK_STATUS -> (t as ValueHolder<UserCourseTaskModel>).value?.let {
            (second as MinovexDetailInteractor).courseService.saveUserTask(it.copy(status = first as CompletionStatus, updatedAt = Date()))
        } ?: Completable.complete()
        LESSON_PROGRESS -> (t as Pair<CourseLessonModel, UserCourseLessonModel?>).let { (lesson, progress) ->
            if (progress == null) Single.error(NullPointerException("UserLesson is null")) else Single.just(lesson to progress)
        }
        LOG_MEAL -> (t as? ValueHolder<*>)?.value.let { it ?: t }.let { section ->
            if (section !is LogSectionModel) Completable.complete()
            else (second as GarmeFenInteractor).logCache.addMeal(first as MealModel, section, (first as MealModel).loggedAt ?: Date())
        }
        CART_REMOVE -> (t as ValueHolder<ShoppingCartModel>).value?.let { cart ->
            val item = second as? ShoppingCartItemModel
            cart.items = cart.items.orEmpty().filter { it.skuId != (item?.skuId ?: second) } + listOfNotNull(item)
            cart.totalPrice = cart.items.orEmpty().sumOf { (it.price ?: 0.0) * (it.quantity ?: 0.0) }
            (first as RealmStoreCartRepository).realmStore.saveModel(cart.apply { updatedAt = Date() })
        } ?: Completable.complete()
        else -> t
    }

    internal companion object {
        const val MEAL_LOGGED_AT = 0
        const val LATEST_LOGGED_AT = 1
        const val CONFIG_UPDATED = 2
        const val ENTRY_FOOD = 3
        const val PLACE_ORDER = 4
        const val VERIFY_PROMO_CODE = 5
        const val CART_ITEMS = 6
        const val COURSE_PAIR = 7
        const val TASK_STATUS = 8
        const val LESSON_PROGRESS = 9
        const val LOG_MEAL = 10
        const val CART_REMOVE = 11
    }
}

@Suppress("UNCHECKED_CAST")
fun c_2(status: CompletionStatus, interactor: MinovexDetailInteractor): Function<Any?, Completable> =
    c_2(c_2.TASK_STATUS, status, interactor) as Function<Any?, Completable>

@Suppress("UNCHECKED_CAST")
fun c_2(minovexId: String?, interactor: MinovexDetailInteractor): Function<Any?, Single<Pair<CourseLessonModel, UserCourseLessonModel>>> =
    c_2(c_2.LESSON_PROGRESS, minovexId, interactor) as Function<Any?, Single<Pair<CourseLessonModel, UserCourseLessonModel>>>

@Suppress("UNCHECKED_CAST")
fun c_2(meal: MealModel, interactor: GarmeFenInteractor): Function<Any?, Completable> =
    c_2(c_2.LOG_MEAL, meal, interactor) as Function<Any?, Completable>
