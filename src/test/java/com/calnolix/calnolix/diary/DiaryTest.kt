package com.calnolix.calnolix.diary

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.RealmLogRepository
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.modules.log.LogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** The Log tab's day: its sections, entries and totals, and the actions on them. */
@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    private fun withBanana() = DiaryChain.openLog(server) {
        val breakfast = DiaryChain.sections().first()
        DiaryChain.await(RealmLogRepository().addFoodEntry(FoodEntryModel(calories = 105.0, foodEntryName = "Banana", foodId = "f101", quantity = 1.0), breakfast, Date()))
    }

    private fun list(activity: FragmentActivity) =
        (DiaryChain.current(activity) as LogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test fun loggedFoodShowsInItsMealSectionWithTheSectionTotal() {
        val activity = withBanana()
        val rows = DiaryChain.rows(activity, list(activity))
        assertTrue(rows.toString(), rows.indexOf("Breakfast | 105 cals") + 1 == rows.indexOf("Banana | 105 cals"))
        assertTrue(rows.contains("Lunch | 0 cals"))
    }

    @Test fun longPressDeletesTheEntryFromTheDay() {
        val activity = withBanana()
        DiaryChain.row(activity, list(activity), "Banana")!!.performLongClick()
        DiaryChain.settle(activity, 300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(DiaryChain.until(activity) { !DiaryChain.rows(activity, list(activity)).any { it.startsWith("Banana") } })
        assertTrue(DiaryChain.rows(activity, list(activity)).contains("Breakfast | 0 cals"))
    }
}
