package com.calnolix.calnolix.food

import android.Manifest
import android.widget.EditText
import app.log.nav.LogAction
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.log.LogRouter
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerFragment
import org.robolectric.Shadows.shadowOf
import com.calnolix.calnolix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The food screens, each reached from the Log tab of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class FoodTest {
    private val server = BackendServer(0).start().configureApp()
    private val flow = FoodFlow(server)

    @After fun stop() = server.stop()

    @Test fun searchedFoodIsLoggedToTheSection() {
        flow.startOnLog().logFood("oats", "Rolled Oats")
        assertEquals(listOf("Rolled Oats"), flow.loggedFoods())
    }

    @Test fun scannedBarcodeOpensItsFood() {
        flow.startOnLog().openSearch()
        shadowOf(flow.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        flow.tap(flow.activity.findViewById(R.id.rightButton0))
        val scanner = flow.waitFor("the scanner") { flow.fragment as? BarcodeScannerFragment }
        flow.waitFor("the camera") { scanner.scannerView.isCameraStarted }
        scanner.scannerView.scan("0012345678905")
        flow.waitForText("Plain Greek Yogurt")
        assertEquals(R.id.foodFragment, flow.nav.currentDestination?.id)
    }

    @Test fun loggedServingIsEdited() {
        flow.startOnLog().logFood("oats", "Rolled Oats")
        LogRouter(flow.activity).bindToPresenter(LogAction.FoodEntrySelected(flow.loggedFoodEntries().single(), flow.breakfast))
        flow.waitForText("Nutrition facts")
        flow.activity.findViewById<EditText>(R.id.editText).setText("2")
        flow.tapToolbar("Update")
        flow.waitFor("the Log") { flow.nav.currentDestination?.id == R.id.logFragment }
        assertEquals(2.0, flow.loggedFoodEntries().single().quantity!!, 0.0)
    }
}
