/*
 * Turns a BarcodeScannerAction into navigation. The only action handled is NavigateToFood, which
 * becomes a food detail argument carrying the target log section and food id, sent through the
 * generated action to the food fragment.
 */
package com.calnolix.calnolix.modules.barcodeScanner

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import barcodescanner.ActionBarcodeScannerFragmentToFoodFragment
import barcodescanner.BarcodeRouterContract
import barcodescanner.BarcodeScannerAction

class BarcodeScannerRouter(activity: BaseActivity?) : BaseRouter(activity), BarcodeRouterContract {
    override fun navigate(destination: BarcodeScannerAction) {
        // Every destination is logged before it is acted on.
        logDestination(destination)
        when (destination) {
            is BarcodeScannerAction.NavigateToFood -> {
                val id = destination.foodId
                val targetLogSection = destination.targetLogSection
                val argument = FoodDetailContracts.Argument.CreateSearchEntryFromResult(targetLogSection, null, id)
                navigateDirections(ActionBarcodeScannerFragmentToFoodFragment(argument), null)
            }
        }
    }
}
