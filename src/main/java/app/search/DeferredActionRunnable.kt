/*
 * Packs one of fifteen target-and-payload pairs into a single RxJava Action, so one class can
 * serve as the completion callback for many unrelated streams. Each public constructor fixes kind
 * to a number from 0 to 14 and forwards to the private constructor, which is the only way to set
 * the fields. When the Action runs, run() switches on kind, casts target and payload back to the
 * types that constructor took, and does that pair's work. That work is removing a text listener,
 * tracking an analytics event, notifying a presenter, starting a product fetch, or resetting
 * Realm.
 */
package app.search

import app.analytics.AnalyticsEvent
import android.widget.EditText
import app.actions.MealNameCollector
import cart.CartInteractorConsumer
import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor
import com.calnolix.calnolix.modules.cart.CartInteractor
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor
import com.calnolix.calnolix.modules.log.LogInteractor
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor
import com.calnolix.calnolix.modules.search.SearchInteractor
import com.calnolix.calnolix.modules.upgrade.UpgradeInteractor
import com.calnolix.calnolix.realm.RealmStore
import com.revenuecat.purchases.Package
import events.ResumeSignal
import io.realm.mongodb.sync.ClientResetRequiredError
import io.reactivex.rxjava3.functions.Action

// Shared completion action with a payload; [kind] tells which types [target] and [payload] have.
class DeferredActionRunnable private constructor(val kind: Int, val target: Any, val payload: Any) : Action {

    /**
     * Overloads are chosen by the static types of both arguments, so one target type can map to
     * several kinds. For example, a LogInteractor with a FoodEntryModel picks kind 5, while a
     * LogInteractor with a MealEntryModel picks kind 6.
     */
    constructor(target: EditText, payload: SearchTextWatcher) : this(0, target, payload)
    constructor(target: IxsaVioInteractor, payload: WeightEntryModel) : this(1, target, payload)
    constructor(target: CartInteractor, payload: ShoppingCartItemModel) : this(2, target, payload)
    constructor(target: LocationSelectorInteractor, payload: LocationModel) : this(3, target, payload)
    constructor(target: LogInteractor, payload: ExerciseEntryModel) : this(4, target, payload)
    constructor(target: LogInteractor, payload: FoodEntryModel) : this(5, target, payload)
    constructor(target: LogInteractor, payload: MealEntryModel) : this(6, target, payload)
    constructor(target: GarmeFenInteractor, payload: MealModel) : this(7, target, payload)
    constructor(target: MinovexDetailInteractor, payload: CourseTaskModel) : this(8, target, payload)
    constructor(target: RenraVoInteractor, payload: PickupLocationModel) : this(9, target, payload)
    constructor(target: PickupLocationSelectorInteractor, payload: PickupLocationModel) : this(10, target, payload)
    constructor(target: SearchInteractor, payload: FoodEntryModel) : this(11, target, payload)
    constructor(target: SearchInteractor, payload: MealEntryModel) : this(12, target, payload)
    constructor(target: UpgradeInteractor, payload: Package) : this(13, target, payload)
    constructor(target: MutableList<*>, payload: ClientResetRequiredError) : this(14, target, payload)

    /**
     * Each cast below succeeds only because the branch number matches the constructor that set
     * kind. Changing a number on one side without the other makes run() throw ClassCastException.
     * Null-safe calls on presenter or view silently skip the work when that reference is null.
     */
    override fun run() {
        when (kind) {
            0 -> (target as EditText).removeTextChangedListener(payload as SearchTextWatcher)
            1 -> (target as IxsaVioInteractor).eventLogger
                .track(AnalyticsEvent.WeightEntryDeletedEvent(payload as WeightEntryModel))
            2 -> {
                val interactor = target as CartInteractor
                val item = payload as ShoppingCartItemModel
                // The fetch runs on the io scheduler and delivers on main. doOnError logs a
                // failure before the error reaches the second subscribe argument. Adding the
                // subscription to the interactor's compositeDisposable lets disposing that
                // container cancel the fetch.
                interactor.compositeDisposable.add(interactor.storeService.fetchProduct(item.productId ?: "")
                    .subscribeOn(interactor.scheduler.io())
                    .observeOn(interactor.scheduler.main())
                    .doOnError { error ->
                        interactor.eventLogger.logError(error)
                    }
                    .subscribe(CartInteractorConsumer(interactor, 4), MealNameCollector.IGNORE_ERROR_SECOND))
            }
            3 -> (target as LocationSelectorInteractor).presenter?.onLocationAdded(payload as LocationModel)
            4 -> (target as LogInteractor).eventLogger
                .track(AnalyticsEvent.ExerciseEntryDeletedEvent(payload as ExerciseEntryModel))
            5 -> (target as LogInteractor).eventLogger
                .track(AnalyticsEvent.FoodEntryDeletedEvent(payload as FoodEntryModel))
            6 -> (target as LogInteractor).eventLogger
                .track(AnalyticsEvent.MealEntryDeletedEvent(payload as MealEntryModel))
            7 -> (target as GarmeFenInteractor).eventLogger
                .track(AnalyticsEvent.MealCreatedEvent(payload as MealModel))
            8 -> (target as MinovexDetailInteractor).presenter?.onTaskCompleted(payload as CourseTaskModel)
            // Kinds 9 and 10 set the pickup location on the tracker instead of tracking an event.
            9 -> (target as RenraVoInteractor).eventLogger.setPickupLocation(payload as PickupLocationModel)
            10 -> (target as PickupLocationSelectorInteractor).eventLogger.setPickupLocation(payload as PickupLocationModel)
            11 -> (target as SearchInteractor).eventLogger
                .track(AnalyticsEvent.FoodEntryLoggedEvent(payload as FoodEntryModel))
            12 -> (target as SearchInteractor).eventLogger
                .track(AnalyticsEvent.MealEntryLoggedEvent(payload as MealEntryModel))
            13 -> {
                val interactor = target as UpgradeInteractor
                // The resume signal is emitted first, before the purchase is tracked and the view
                // is told to show its empty state, so the subject's current subscribers react
                // before either of those steps.
                ResumeSignal.resumeSignal.onNext(Unit)
                interactor.eventLogger.track(AnalyticsEvent.SubscriptionPurchasedEvent(payload as Package))
                interactor.view?.showEmpty()
            }
            else -> {
                (target as MutableList<*>).clear()
                // Only kind 14 reaches this branch, since the private constructor admits no other
                // number. The target list and the stored Realm threads are both emptied before the
                // client reset runs.
                RealmStore.realmThreads.clear()
                // Resets the local Realm as the sync server demands, then restarts the app
                (payload as ClientResetRequiredError).executeClientReset()
                // Login state is pushed as false after the reset. Killing the current process must
                // stay last, because no code after it in this process runs.
                RealmStore.loginState.onNext(false)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }
    }
}
