/*
 * Turns each OrderDetailAction into navigation after first passing it to showItems.
 * SelectSalesOrder opens an email chooser prefilled for the order's vendor. SelectPickupLocation
 * navigates to the RenraVo screen in VIEWING mode for that pickup location.
 */
package com.calnolix.calnolix.modules.orderDetail

import android.content.Intent
import android.net.Uri
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import orderdetail.ActionToRenraVo
import orderdetail.OrderDetailAction
import orderdetail.OrderDetailNavigator
import app.router.BaseActivity

class OrderDetailRouter(activity: BaseActivity?) : BaseRouter(activity), OrderDetailNavigator {

    override fun navigate(destination: OrderDetailAction) {
        showItems(destination)
        when (destination) {
            is OrderDetailAction.SelectSalesOrder -> {
                val intent = Intent(Intent.ACTION_SEND)
                // Falls back to a fixed support address when the vendor or its supportEmail is
                // null; that same address is always added as CC.
                val email = destination.salesOrder.vendor?.supportEmail ?: "support@shop.example"
                intent.data = Uri.parse("mailto:")
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                intent.putExtra(Intent.EXTRA_CC, arrayOf("support@shop.example"))
                // A null id leaves the subject ending in "Order#: ", and a null vendor name makes
                // the greeting "Hi Customer Support,".
                intent.putExtra(Intent.EXTRA_SUBJECT, "Order Help - Order#: ${destination.salesOrder.id ?: ""}")
                intent.putExtra(Intent.EXTRA_TEXT, "Hi ${destination.salesOrder.vendor?.name ?: "Customer Support"},\n\n")
                try {
                    // Wrapped in a chooser so the user picks the mail app; with a null activity
                    // nothing is launched.
                    activity?.startActivity(Intent.createChooser(intent, "Select your email app"))
                } catch (ex: Exception) {
                    print(ex)
                }
            }
            is OrderDetailAction.SelectPickupLocation -> {
                // No first argument is passed, only the pickup location with Config.VIEWING.
                navigateDirections(ActionToRenraVo(null, destination.pickupLocation, RenraVoStateModel.Config.VIEWING), null)
            }
        }
    }
}
