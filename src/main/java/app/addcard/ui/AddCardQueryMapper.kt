package app.addcard.ui

import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a query string to a service call; `type` 0 uses the location service, otherwise the payment service.
 */
public class AddCardQueryMapper : Function<Any?, Any?> {
  private val owner: AddCardPresenter
  private val type: Int

  public constructor(owner: AddCardPresenter, type: Int) {
    this.owner = owner
    this.type = type
  }

  /**
   * Both branches expect a String, so any other input fails the cast.
   */
  public override fun apply(t: Any?): Any? {
    when (this.type) {
      0 -> {
        val query = t as String
        val locationService = this.owner.locationService
        return locationService.autocompletePlaces(query).toObservable()
      }
      else -> {
        val query = t as String
        val paymentService = this.owner.paymentService
        return paymentService.cancelSalesOrder(query)
      }
    }
  }
}
