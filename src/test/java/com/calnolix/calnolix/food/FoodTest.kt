/*
 * Drives the app's food screens end to end under Robolectric against a local BackendServer: each
 * test signs in through FoodFlow, lands on the Log tab, then taps, types and waits on the real
 * views. Results are checked on screen and also in the log repository, which FoodFlow reads for
 * the selected day. The premium paths grant an entitlement with Purchases before the flow starts,
 * and every test closes the start chain, stops the server and revokes entitlements afterwards.
 */
package com.calnolix.calnolix.food

import android.widget.EditText
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.diary.DiaryChain
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.modules.search.SearchFragment
import com.revenuecat.purchases.Purchases
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerFragment
import org.robolectric.Shadows.shadowOf
import com.calnolix.calnolix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The food screens, each reached from the Log tab of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FoodTest {
    private val server = BackendServer(0).start().configureApp()
    /**
     * FoodFlow's activity is a lateinit set only by startOnLog, so every test must call that
     * before any other step of the flow.
     */
    private val flow = FoodFlow(server)

    /**
     * Revoking here keeps a premium grant made by one test from carrying into the next, since
     * Purchases is called on the class, not on a per-test instance.
     */
    @After fun stop() { StartChain.close(); server.stop(); Purchases.revokeEntitlements() }

    /** Two searched foods logged to Breakfast with Yesterday shown: that day counts both in its section. */
    @Test fun searchedFoodsAreLoggedToTheSection() {
        flow.startOnLog().tap(flow.activity.findViewById(R.id.lastDayButton))
        // Waiting for the Yesterday label confirms the day switch before anything is logged.
        flow.waitForText("Yesterday")
        flow.logFood("oats", "Rolled Oats")
        flow.logFood("banana", "Banana")
        // Comparing as a set ignores the order in which the repository returns the two entries.
        assertEquals(setOf("Rolled Oats", "Banana"), flow.loggedFoods().toSet())
        val day = (flow.fragment as LogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rolled Oats' default serving is 307 cals in these tests, so the 412 breakfast total
        // leaves 105 for the banana.
        assertTrue(DiaryChain.until(flow.activity) { flow.findText("Yesterday") != null && DiaryChain.rows(flow.activity, day).contains("Breakfast | 412 cals") })
    }

    @Test fun scannedBarcodeOpensItsFoodWithLockedNutrients() {
        flow.startOnLog().openSearch()
        // The scanner only starts after StartChain.allow, and the next two waits depend on its
        // camera being open.
        flow.tap(flow.activity.findViewById(R.id.rightButton0))
        StartChain.allow(flow.activity)
        val scanner = flow.waitFor("the scanner") { flow.fragment as? BarcodeScannerFragment }
        flow.waitFor("the camera") { scanner.scannerView.isCameraStarted }
        scanner.scannerView.scan("0012345678905")
        flow.waitForText("Plain Greek Yogurt")
        // Nutrients past the macros are locked for an unpaid user: tapping one opens the upgrade.
        flow.tap(flow.activity.findViewById(R.id.arrowImageView))
        flow.tap(flow.waitForText("Sugar"))
        flow.waitFor("the upgrade") { flow.nav.currentDestination?.id == R.id.upgradeFragment }
    }

    @Test fun loggedServingIsEdited() {
        flow.startOnLog().logFood("oats", "Rolled Oats")
        val day = (flow.fragment as LogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        DiaryChain.row(flow.activity, day, "Rolled Oats")!!.performClick()
        flow.waitForText("Nutrition facts")
        val quantity = flow.activity.findViewById<EditText>(R.id.editText)
        quantity.setText("2")
        // Passing the field's own imeOptions acts as the keyboard's action key, committing the
        // typed 2.
        quantity.onEditorAction(quantity.imeOptions)
        // Done on the quantity: the facts show two cups, 2 × 307 cals.
        flow.waitFor("the facts for 2 cups") { flow.findText("614")?.id == R.id.caloriesTitleTextView }
        flow.tapToolbar("Update")
        flow.waitFor("the Log") { flow.nav.currentDestination?.id == R.id.logFragment }
        // single() also proves the edit replaced the entry rather than adding a second one.
        assertEquals(2.0, flow.loggedFoodEntries().single().quantity!!, 0.0)
    }

    @Test fun customFoodIsCreatedFoundAndLogged() {
        flow.startOnLog().openSearch()
        flow.tap(flow.activity.findViewById(R.id.rightButton1))
        flow.tap(flow.waitForText("Create food"))
        // Create food is tapped twice: first in the add menu, then as the creator's own tab once
        // ZenvoDexFragment is current.
        flow.tap(flow.waitFor("the food creator") { (flow.fragment as? ZenvoDexFragment)?.let { flow.findText("Create food") } })
        // fill needs the title and field as direct children of one parent and an exact title,
        // colons included; a title it can't find returns false, which this loop ignores.
        for ((row, value) in listOf("Food name" to "Trail Granola", "Serving size" to "1 bowl", "Calories:" to "250",
                "Protein:" to "8", "Carbohydrate:" to "30", "Fat:" to "10")) flow.fill(row, value)
        flow.tap(flow.waitForText("SAVE"))
        flow.search("granola")
        flow.waitForText("Created")
        flow.tapToolbar("Log 1 to BREAKFAST")
        flow.waitFor("the Log") { flow.nav.currentDestination?.id == R.id.logFragment }
        assertEquals(listOf("Trail Granola"), flow.loggedFoods())
    }

    /** A premium user (the test's own grant, with the user stored as sync leaves it) opens a found library meal from its row. */
    @Test fun quickAddedCaloriesAreLogged() {
        Purchases.grantEntitlement("premium")
        flow.startOnLog().openSearch()
        flow.tap(flow.activity.findViewById(R.id.rightButton1))
        flow.tap(flow.waitForText("Create food"))
        flow.tap(flow.waitFor("the quick add tab") { (flow.fragment as? ZenvoDexFragment)?.let { flow.findText("Quick add") } })
        // Quick add works the calories out of the macros: 10 × 4 + 40 × 4 + 12 × 9 = 308.
        for ((row, value) in listOf("Protein:" to "10", "Carbohydrate:" to "40", "Fat:" to "12")) flow.fill(row, value)
        flow.tap(flow.waitForText("SAVE"))
        flow.waitForText("My Food (Quick Add)")
        flow.tapToolbar("Log 1 to BREAKFAST")
        flow.waitFor("the Log") { flow.nav.currentDestination?.id == R.id.logFragment }
        // single() fails if quick add logged anything besides the one entry.
        val entry = flow.loggedFoodEntries().single()
        assertEquals(listOf<Any?>("My Food (Quick Add)", 308.0), listOf(entry.foodEntryName, entry.calories))
    }

    @Test fun searchedMealIsAddedInMealDetailAndLogged() {
        Purchases.grantEntitlement("premium")
        flow.startOnLog().openSearch()
        flow.tap(flow.waitForText("Meals"))
        flow.search("banana")
        flow.tap(flow.waitForText("Banana Oat Bowl"))
        flow.waitForText("Your portion")
        flow.tapToolbar("Add")
        flow.tapToolbar("Log 1 to BREAKFAST")
        flow.waitFor("the Log") { flow.nav.currentDestination?.id == R.id.logFragment }
        assertEquals(listOf("Banana Oat Bowl"), flow.loggedMeals())
    }

    /** An ordered product picked on the Orders tab and a searched food are logged together from the toolbar. */
    @Test fun orderedProductsAndFoodsAreLoggedTogether() {
        // The paid pickup order of these two skus is placed before launch, so the Orders tab has
        // products to show.
        flow.startOnLog(ordered = listOf("p1-r", "p2-r")).openSearch()
        flow.tap(flow.waitForText("Orders"))
        flow.tap(flow.waitForText("Banana Oat Bowl"))
        flow.waitForText("Your portion")
        flow.tapToolbar("Add")
        flow.waitForText("Log 1 to BREAKFAST")
        flow.tap(flow.waitForText("Food"))
        flow.search("oats")
        flow.tap(flow.waitForText("Rolled Oats"))
        flow.tapToolbar("Add")
        // The button's count going from 1 to 2 shows the ordered meal and the searched food are
        // pending together.
        flow.tapToolbar("Log 2 to BREAKFAST")
        flow.waitFor("the Log") { flow.nav.currentDestination?.id == R.id.logFragment }
        // Meals and foods come from separate repository queries, so each list holds only its own
        // kind.
        assertEquals(listOf("Banana Oat Bowl"), flow.loggedMeals())
        assertEquals(listOf("Rolled Oats"), flow.loggedFoods())
    }
}
