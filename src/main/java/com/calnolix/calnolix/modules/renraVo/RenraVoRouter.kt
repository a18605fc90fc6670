/*
 * Carries out RenraVoAction values after first passing each to showItems. PhoneNumberAction asks
 * for the call-phone permission and hands the number to CallPermissionAction. PickupLocationAction
 * opens a map view of the location's coordinates.
 */
package com.calnolix.calnolix.modules.renraVo

import android.content.Intent
import android.net.Uri
import com.calnolix.calnolix.modules.base.router.BaseRouter
import events.Permission
import events.PermissionRequester
import app.renravo.CallPermissionAction
import app.renravo.RenraVoAction
import app.renravo.RenraVoBinder
import app.router.BaseActivity

class RenraVoRouter(activity: BaseActivity?) : BaseRouter(activity), RenraVoBinder {

    override fun handleAction(destination: RenraVoAction) {
        showItems(destination)
        when (destination) {
            is RenraVoAction.PhoneNumberAction -> {
                // CallPermissionAction gets this router and the number, for use once the
                // permission request resolves.
                PermissionRequester.requestPermissions(
                    listOf(Permission.CallPhone),
                    activity, CallPermissionAction(phoneNumber = destination.phoneNumber, router = this)
                )
            }
            is RenraVoAction.PickupLocationAction -> {
                // Both coordinates must be non-null; otherwise nothing happens. For example,
                // latitude 40.1, longitude -3.2 and name "Depot" give "geo:0,0?q=40.1,-3.2
                // (Depot)".
                destination.pickupLocation.location?.latitude?.let { latitude ->
                    destination.pickupLocation.location?.longitude?.let { longitude ->
                        val gmmIntentUri =
                            Uri.parse("geo:0,0?q=" + latitude + "," + longitude + " (" + destination.pickupLocation.name + ")")

                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // With a null activity the map intent is not started.
                        activity?.startActivity(mapIntent)
                    }
                }
            }
        }
    }
}
