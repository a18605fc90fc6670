/*
 * Two actions, each carrying the value its handler needs: a phone number string or a pickup
 * location.
 */
package app.renravo

import app.mvp.Action
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

/**
 * Actions passed to RenraVoBinder.handleAction.
 */
sealed class RenraVoAction : Action {

    class PhoneNumberAction(val phoneNumber: String) : RenraVoAction()
    class PickupLocationAction(val pickupLocation: PickupLocationModel) : RenraVoAction()
}
