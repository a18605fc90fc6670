/*
 * Handles the two outcomes of a place-details lookup for a chosen search row. Type 0 receives the
 * location, stores it on the presenter, copies its address parts into the form fields and switches
 * the screen to ENTERING. Any other type treats the value as a throwable, clears loading and
 * reports it. Both paths end by clearing the row's selection with updateSelection(item, false).
 * AddCardRowListener subscribes one instance of each type for the same presenter and item.
 */
package app.addcard.ui

import app.core.base.BusEvent
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles the place details result for a selected search item;
 * `type` 0 fills the address fields, otherwise the error is shown.
 */
public class AddCardActionConsumer : Consumer<Any?> {
  private val type: Int
  private val owner: AddCardPresenter
  private val item: AddCardPresenter.SearchItem

  public constructor(owner: AddCardPresenter, item: AddCardPresenter.SearchItem, type: Int) {
    this.type = type
    this.owner = owner
    this.item = item
  }

  public override fun accept(t: Any?) {
    when (this.type) {
      0 -> {
        // The nullable cast lets a null value through; then the address chain yields null and each
        // field below is set to null text.
        val location = t as LocationModel?
        this.owner.location = location
        this.owner.updateSelection(this.item, false)
        this.owner.initial = false
        // The street line falls back to thoroughfare only when fullStreetAddress is null.
        val street = location?.address?.fullStreetAddress ?: location?.address?.thoroughfare
        this.owner.view?.binding?.addressLine1EditText?.setText(street)
        this.owner.view?.binding?.addressLine2EditText?.setText(location?.address?.subpremise)
        this.owner.view?.binding?.cityEditText?.setText(location?.address?.locality)
        this.owner.view?.binding?.stateEditText?.setText(location?.address?.administrativeArea)
        this.owner.view?.binding?.zipEditText?.setText(location?.address?.postalCode)
        this.owner.screenState.setValue(AddCardPresenter.ScreenState.ENTERING)
        return
      }
      else -> {
        // This cast is non-null, so a null or non-Throwable value throws ClassCastException here.
        val error = t as Throwable
        this.owner.loading.setValue(false)
        // A BusEvent goes to showError; any other throwable gets a generic alert, shown only while a
        // view is attached.
        if (error is BusEvent) {
          this.owner.view?.showErrorSnack(error, false)
        } else {
          val view = this.owner.view
          if (view != null) {
            val message = this.owner.context.getString(R.string.add_card_alert_message_error_getting_address)
            view.showAlert(this.owner.context.getString(R.string.common_something_went_wrong), message, false)
          }
        }
        // Clearing the selection runs after either kind of report, and even when no view is
        // attached.
        this.owner.updateSelection(this.item, false)
        return
      }
    }
  }
}
