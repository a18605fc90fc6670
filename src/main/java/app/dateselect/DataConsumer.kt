/*
 * Serves several unrelated callbacks from one class, and the integer kind chooses what accept
 * does. As a Single source, it asks the purchases SDK for customer info and routes success and
 * failure to emitters. As a consumer, it moves the shared selected date or records meal names. The
 * companion keeps one shared instance for each kind.
 */
package app.dateselect

import app.billing2.PremiumStatusEmitter
import app.billing2.PurchaseErrorEmitter
import app.dates.DateOffset
import app.dates.DateUtils
import app.prefs.PreferenceStore
import app.prefs.PreferenceStore.PreferenceKey.PreviousMpgNamesKey
import app.threads.Threads
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import li.a_2
import mi.i_2
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import ui.u_2
import io.reactivex.rxjava3.functions.Consumer

// kind selects which callback this shared instance serves
class DataConsumer(val kind: Int) : Consumer<Any>, SingleOnSubscribe<Any>, Threads.Callback, i_2 {
  /**
   * The same emitter goes to both callbacks, so whichever one fires first settles the Single.
   */
  override fun subscribe(emitter: SingleEmitter<Any>) {
    Purchases.sharedInstance.getCustomerInfoWith(
      onSuccess = PremiumStatusEmitter(emitter as SingleEmitter<Boolean>),
      onError = PurchaseErrorEmitter(emitter as SingleEmitter<Boolean>),
      )
  }

  override fun accept(t: Any) {
    // Kind 0 reads the value as a day offset from CurrentDate.today, so 3 selects three days
    // later. Any kind other than 0 or 1 appends the meal name, drops repeats while keeping first
    // positions, and keeps the last 100. A null name changes nothing.
    when(kind){
      0->DateCounter.dateSubject.onNext( DateUtils.addOffset(CurrentDate.today, DateOffset.of(t as Int)))
      1-> AddCardFragment.NO_VALUE
      else-> (t as MealModel).mealName?.let {l->
        (PreferenceStore.getValue( PreviousMpgNamesKey) ?: emptyList())
          .plus(l)
          .let { PreferenceStore.setValue(PreviousMpgNamesKey,it.toSet().toList().takeLast(100)) }
      }
    }
  }

  override fun release(t: Any) {
    (t as a_2).h()
  }

  override fun c(): Array<mi.g_2> = arrayOf(
    u_2()
  )


  companion object {
    val INSTANCE_DATE = DataConsumer(0)
    val INSTANCE_COUNT = DataConsumer(1)
    val INSTANCE_MEAL = DataConsumer(2)
    val INSTANCE_ERROR = DataConsumer(3)
    val INSTANCE_CUSTOMER= DataConsumer(4)
  }
}
