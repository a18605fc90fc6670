package com.calnolix.calnolix.food

import app.diary.entry.LogEntryType
import app.log.nav.LogAction
import app.meal.kind.MealType
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.log.LogRouter
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodProbeTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    @Test fun probe() {
        val f = FoodFlow(server).startOnLog()
        val section = LogSectionModel(isActive = true, logSectionId = "s1", isDefaultSection = true, mealType = MealType.Breakfast, sectionNumber = 0, sectionTitle = "Breakfast", sectionType = LogEntryType.Meal)
        Thread.sleep(2000); f.idle(); println(StartChain.describe(f.activity))
        LogRouter(f.activity).bindToPresenter(LogAction.LogSectionAction(section))
        f.idle(); Thread.sleep(3000); f.idle()
        f.activity.findViewById<androidx.appcompat.widget.SearchView>(com.calnolix.calnolix.R.id.searchView).setQuery("oats", false)
        f.tap(f.waitForText("Rolled Oats"))
        f.waitForText("Nutrition facts")
        val detail = f.fragment as com.calnolix.calnolix.modules.foodDetail.FoodDetailFragment
        val button = detail.popupHelper!!.findViewById<android.view.View>(com.calnolix.calnolix.R.id.button)
        println("BUTTON " + detail.popupHelper!!.visibility); println(StartChain.describe(f.activity))
        f.tap(button)
        f.idle(); Thread.sleep(3000); f.idle()
        println(StartChain.describe(f.activity))
        val search = f.fragment as com.calnolix.calnolix.modules.search.SearchFragment
        f.tap(search.overlayHelper!!.findViewById<android.view.View>(com.calnolix.calnolix.R.id.button))
        f.idle(); Thread.sleep(3000); f.idle()
        println("DEST " + f.nav.currentDestination)
        val log = f.fragment as com.calnolix.calnolix.modules.log.LogFragment
        println("SECTIONS " + log.presenter?.state?.sections?.value)
        println("FOODS " + f.loggedFoods())
    }
}
