/*
 * Robolectric tests that drive the Log tab's day against a BackendServer each test starts and
 * `stop()` shuts down. Most tests seed the day through `RealmLogRepository` inside `openLog`'s
 * setup block, then act on the screen through `DiaryChain`. They read the day back as the row
 * strings `day()` returns, such as "Breakfast | 105 cals". Navigation is checked by comparing the
 * `NavController`'s current destination id with the expected fragment id. A test taps a row or
 * menu entry, waits with `settle` or `until`, then asserts on the destination or on the rows.
 */
package com.calnolix.calnolix.diary

import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.RealmLogRepository
import app.log.nav.LogLoadMapper
import app.meal.kind.MealType
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.recipe.RecipeModel
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryFragment
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.modules.log.LogInteractor
import io.reactivex.rxjava3.core.Completable
import com.revenuecat.purchases.Purchases
import com.weigan.loopview.LoopView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.util.Date

/** The Log tab's day: its sections, entries and totals, and the actions on them. */
@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own server.
     */
    private val server = BackendServer(0).start().configureApp()
    @Before fun notAtMidnight() = DiaryChain.awayFromMidnight()
    /**
     * Runs after every test, pass or fail, and also revokes entitlements so a premium grant from
     * one test does not carry into the next.
     */
    @After fun stop() { StartChain.close(); server.stop(); Purchases.revokeEntitlements() }

    /**
     * Writes a 105-cal Banana entry under Breakfast straight into the repository for `date`, which
     * defaults to now. It awaits the write so the entry is stored before the Log screen reads the
     * day.
     */
    private fun banana(date: Date = Date()) = DiaryChain.await(RealmLogRepository().addFoodEntry(
        FoodEntryModel(calories = 105.0, protein = 1.3, carbohydrate = 27.0, fat = 0.4, foodEntryName = "Banana", foodId = "f101", quantity = 1.0),
        DiaryChain.section("Breakfast"), date))

    /**
     * Throws `ClassCastException` if the shown screen is not the Log fragment.
     */
    private fun fragment(activity: FragmentActivity) = DiaryChain.current(activity) as LogFragment
    private fun list(activity: FragmentActivity) = fragment(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * The day's rows as strings, in list order. The tests below rely on a section header being
     * followed directly by its entries.
     */
    private fun day(activity: FragmentActivity) = DiaryChain.rows(activity, list(activity))
    /**
     * Null when the controller has no current destination.
     */
    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id

    /** Taps a row of the day's add-menu sheet. */
    private fun menu(activity: FragmentActivity, text: String) =
        DiaryChain.row(activity, fragment(activity).actionSheet!!.requireView().findViewById(R.id.recyclerView), text)!!.performClick()

    /** Opens a meal section's options sheet and taps one of its rows. */
    private fun sectionOption(activity: FragmentActivity, section: String, text: String, layout: Boolean = true) {
        // Taps the `optionsButton` inside the section's header row. The `!!` fails the test if no
        // row matches the section name.
        DiaryChain.row(activity, list(activity), section)!!.findViewById<View>(R.id.optionsButton).performClick()
        DiaryChain.settle(activity, 500)
        modalRow(activity, text, layout)
    }

    /**
     * Works on the last value of `actionSheets`. A missing row fails with the sheet's row texts in
     * the message, for easier diagnosis.
     */
    private fun modalRow(activity: FragmentActivity, text: String, layout: Boolean = true) {
        val sheet = fragment(activity).actionSheets.values.last().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (DiaryChain.row(activity, sheet, text) ?: throw AssertionError("$text not in " + DiaryChain.rows(activity, sheet))).performClick()
        // With `layout` false, only pending main-looper tasks run, without the longer settle.
        if (layout) DiaryChain.settle(activity, 500) else shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the nav back stack directly, unlike the system back press used in
     * `exerciseFormShowsAgainAfterBackFromALinkedPost`.
     */
    private fun back(activity: FragmentActivity) {
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.popBackStack()
        DiaryChain.settle(activity, 1000)
    }

    @Test fun loggedFoodShowsInItsMealSectionWithTheSectionTotal() {
        val activity = DiaryChain.openLog(server) { banana() }
        val rows = day(activity)
        // Banana must sit at the index just after its Breakfast header. Both rows read 105 because
        // Banana is the only entry.
        assertTrue(rows.toString(), rows.indexOf("Breakfast | 105 cals") + 1 == rows.indexOf("Banana | 105 cals"))
        // A section with no entries still shows, with a 0 total.
        assertTrue(rows.contains("Lunch | 0 cals"))
    }

    @Test fun longPressDeletesTheEntryFromTheDay() {
        val activity = DiaryChain.openLog(server) { banana() }
        // A long press on the entry opens a confirmation `AlertDialog`; its positive button
        // confirms the delete.
        DiaryChain.row(activity, list(activity), "Banana")!!.performLongClick()
        DiaryChain.settle(activity, 300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The Breakfast total drops back to 0 only after the delete is applied, hence the wait.
        assertTrue(DiaryChain.until(activity) { day(activity).contains("Breakfast | 0 cals") })
        assertTrue(day(activity).none { it.startsWith("Banana") })
    }

    @Test fun addMenuRowsOpenTheirScreens() {
        val activity = DiaryChain.openLog(server) { banana() }
        menu(activity, "Log food")
        modalRow(activity, "Breakfast")
        // Log food first asks for a section, so the second tap picks Breakfast before the search
        // screen opens.
        assertEquals(R.id.searchFragment, destination(activity))
        back(activity)
        menu(activity, "Weekly update")
        // Only the main looper is idled here, not settled, before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.braleNiaFragment, destination(activity))
        back(activity)
        // No premium is granted in this test, so Generate a meal leads to the upgrade screen.
        // `generateLunch` grants premium and reaches the meal detail instead.
        sectionOption(activity, "Lunch", "Generate a meal")
        assertEquals(R.id.upgradeFragment, destination(activity))
        back(activity)
        sectionOption(activity, "Breakfast", "Create a meal from these foods")
        assertEquals(R.id.garmeFenFragment, destination(activity))
        // The meal-creation screen must list the section's foods, so Banana has to appear there.
        assertTrue(DiaryChain.until(activity) { DiaryChain.texts(DiaryChain.current(activity)!!.requireView()).contains("Banana") })
        back(activity)
        menu(activity, "Log weight")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ixsaVioFragment, destination(activity))
    }

    @Test fun copyFromAnotherDayBringsYesterdaysEntries() {
        // 86,400,000 ms is 24 hours, so the entry lands on yesterday.
        val activity = DiaryChain.openLog(server) { banana(Date(System.currentTimeMillis() - 86_400_000L)) }
        // Today starts empty, because the only entry is dated yesterday.
        assertTrue(day(activity).contains("Breakfast | 0 cals"))
        menu(activity, "Copy from another day")
        DiaryChain.settle(activity, 500)
        DiaryChain.click(fragment(activity).actionSheets.values.last().requireView(), "Copy")
        // After Copy, today's day shows the Banana row again.
        assertTrue(DiaryChain.until(activity) { day(activity).contains("Banana | 105 cals") })
    }

    @Test fun summaryShowsTheDaysTotals() {
        // The survey's plan: 2223 cals a day.
        val activity = DiaryChain.openLog(server, surveyed = true) { banana() }
        // The day's "See summary" button, on its page once the target shows.
        assertTrue(DiaryChain.until(activity) { DiaryChain.texts(fragment(activity).requireView()).contains("See summary") })
        DiaryChain.click(fragment(activity).requireView(), "See summary")
        DiaryChain.settle(activity, 2000)
        assertEquals(R.id.logSummaryFragment, destination(activity))
        val texts = DiaryChain.texts(DiaryChain.current(activity)!!.requireView())
        // 2118 is the plan's 2223 less the banana's 105, so the summary must show both the eaten
        // amount and that difference.
        assertTrue(texts.toString(), texts.contains("105") && texts.contains("2118"))
    }

    /** Types into the exercise form's field under a section title, then taps Save and waits for the day. */
    private fun saveExercise(activity: FragmentActivity, vararg fields: Pair<String, String>) {
        // Throws if the shown screen is not the exercise form.
        val form = DiaryChain.current(activity) as ExerciseEntryFragment
        val rows = form.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        for ((title, text) in fields) {
            // Finds the adapter position of the section title's row. The field to fill is assumed
            // to be the very next row.
            val header = rows.getChildAdapterPosition(DiaryChain.row(activity, rows, title)!!)
            // `findViewHolderForAdapterPosition` returns null when that row is not laid out, which
            // makes the `!!` fail.
            rows.findViewHolderForAdapterPosition(header + 1)!!.itemView.findViewById<EditText>(R.id.editText).setText(text)
            DiaryChain.settle(activity, 300)
        }
        // The header's right button saves the form. The test then waits until navigation returns
        // to the Log.
        form.headerView!!.buttonRight!!.performClick()
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.logFragment })
    }

    @Test fun loggedExerciseShowsInTheDayAndBurned() {
        val activity = DiaryChain.openLog(server)
        // Exercise is opened through its header row's `addButton`, not through the add-menu sheet.
        DiaryChain.row(activity, list(activity), "Exercise")!!.findViewById<View>(R.id.addButton).performClick()
        DiaryChain.settle(activity, 1000)
        val form = DiaryChain.current(activity) as ExerciseEntryFragment
        DiaryChain.row(activity, form.requireView().findViewById(R.id.recyclerView), "Pick exercise")!!.findViewById<View>(R.id.button).performClick()
        DiaryChain.settle(activity, 1000)
        // The picker's wheel dragged up one row, from the first exercise to running ("Jogging"), then Done.
        val sheet = form.actionSheet!!.requireView()
        val wheel = sheet.findViewById<LoopView>(R.id.pickerView)
        // The drag starts at the wheel's vertical middle and moves up by a seventh of its height.
        // The move and up events share the same end point.
        val y = wheel.height / 2f
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - wheel.height / 7f, MotionEvent.ACTION_UP to y - wheel.height / 7f))
            // Each event is obtained with down time and event time 0 and x at 0.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, to, 0))
        DiaryChain.click(sheet, "DONE")
        DiaryChain.settle(activity, 1000)
        // The form names the picked exercise (Jogging); the day names the entry by its type (Running).
        assertTrue(DiaryChain.texts(form.requireView()).contains("Jogging"))
        // Time and Calories burned are typed by title, so their order in the form does not matter
        // here.
        saveExercise(activity, "Time" to "30", "Calories burned" to "250")
        // The Exercise section total equals the calories typed, since it is the only entry.
        assertTrue(day(activity).toString(), day(activity).contains("Exercise | 250 cals"))
        assertTrue(day(activity).contains("Running | 30 min · 250 cals"))
        // Editing: the entry's row opens the form with its values; a new duration is saved over them.
        DiaryChain.row(activity, list(activity), "Running")!!.performClick()
        DiaryChain.settle(activity, 1000)
        assertTrue(DiaryChain.texts(DiaryChain.current(activity)!!.requireView()).contains("Jogging"))
        // Only Time is retyped. The day row must keep the earlier 250 cals while showing 45 min.
        saveExercise(activity, "Time" to "45")
        assertTrue(day(activity).toString(), day(activity).contains("Running | 45 min · 250 cals"))
    }

    /** A link opened over the exercise form (a blog post on the Log tab), then Back: the form shows again. */
    @Test fun exerciseFormShowsAgainAfterBackFromALinkedPost() {
        val activity = DiaryChain.openLog(server)
        DiaryChain.row(activity, list(activity), "Exercise")!!.findViewById<View>(R.id.addButton).performClick()
        DiaryChain.settle(activity, 1000)
        // A lambda, so each call looks up the fragment shown at that moment rather than the one
        // from before the link opened.
        val form = { DiaryChain.current(activity) as ExerciseEntryFragment }
        assertTrue(DiaryChain.row(activity, form().requireView().findViewById(R.id.recyclerView), "Pick exercise") != null)
        // URL-encoding keeps the whole post address as a single `medium_url` query value.
        val post = URLEncoder.encode(server.baseUrl + "/blog/eat-the-rainbow", "UTF-8")
        StartChain.openLink(activity, "https://app.example/blog_detail?medium_url=$post&selected_tab=log")
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.blogDetailFragment })
        // The system back press goes through the activity's dispatcher, not through the nav pop in
        // `back()`.
        activity.onBackPressedDispatcher.onBackPressed()
        DiaryChain.settle(activity, 1000)
        assertEquals(R.id.exerciseEntryFragment, destination(activity))
        // The form's rows must be present again after returning, not just the destination id.
        assertTrue(DiaryChain.row(activity, form().requireView().findViewById(R.id.recyclerView), "Pick exercise") != null)
    }

    /** Generates a meal for Lunch (premium granted) and logs it from the meal detail; back on the Log. */
    private fun generateLunch(): FragmentActivity {
        // Granted before `openLog`, so the Log opens for a premium user.
        Purchases.grantEntitlement("premium")
        val activity = DiaryChain.openLog(server)
        sectionOption(activity, "Lunch", "Generate a meal")
        // With premium, Generate a meal opens the meal detail, not the upgrade screen seen in
        // `addMenuRowsOpenTheirScreens`.
        assertEquals(R.id.mealDetailFragment, destination(activity))
        screenClick(activity, "Log")
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.logFragment })
        return activity
    }

    /** Waits for the shown screen to show the text, then taps it. */
    private fun screenClick(activity: FragmentActivity, text: String) {
        // The text doubles as the assertion message, so a timeout names the missing label.
        assertTrue(text, DiaryChain.until(activity) { DiaryChain.texts(DiaryChain.current(activity)!!.requireView()).contains(text) })
        DiaryChain.click(DiaryChain.current(activity)!!.requireView(), text)
        DiaryChain.settle(activity, 300)
    }

    @Test fun generatedMealIsLoggedIntoItsSectionForAPremiumUser() {
        val rows = day(generateLunch())
        // The row right after the Lunch header must be the generated meal, and Lunch totals 557.
        assertTrue(rows.toString(), rows[rows.indexOf("Lunch | 557 cals") + 1].startsWith("Chicken & Brown Rice Plate |"))
    }

    /** A logged meal shows under Recent in its section's meal search; picked there and added in its meal detail, it is logged again. */
    @Test fun loggedMealIsLoggedAgainFromRecentMeals() {
        val activity = generateLunch()
        // Lunch's `addButton` opens the search screen already tied to Lunch; the "Log 1 to LUNCH"
        // button below depends on that.
        DiaryChain.row(activity, list(activity), "Lunch")!!.findViewById<View>(R.id.addButton).performClick()
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.searchFragment })
        screenClick(activity, "Meals")
        // The first five texts are the three tabs, the Recent header and the meal logged by
        // `generateLunch`, in that order.
        assertTrue(DiaryChain.until(activity) { DiaryChain.texts(DiaryChain.current(activity)!!.requireView()).take(5) == listOf("Food", "Meals", "Orders", "Recent", "Chicken & Brown Rice Plate") })
        screenClick(activity, "Chicken & Brown Rice Plate")
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.mealDetailFragment })
        screenClick(activity, "Add")
        screenClick(activity, "Log 1 to LUNCH")
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.logFragment })
        val rows = day(activity)
        // 1114 is 557 twice: the first logged meal plus the one logged again.
        assertTrue(rows.toString(), rows[rows.indexOf("Lunch | 1114 cals") + 1].startsWith("Chicken & Brown Rice Plate |"))
    }

    /** A planned Lunch meal opened from the day is logged in its meal detail: the entry replaces it and Lunch counts it. */
    @Test fun plannedMealOpenedFromTheDayIsLoggedInItsPlace() {
        Purchases.grantEntitlement("premium")
        val plan = MealModel(mealId = "plan1", mealName = "Tuna Salad", mealType = MealType.Lunch, numberOfServings = 1.0, recipe = RecipeModel(servingYield = 1.0),
            _mealItems = listOf(MealItemModel(calories = 420.0, foodName = "Tuna", mealItemId = "i1")))
        // The planned meal is stored for today through `setMealCompleted` before the Log opens.
        val activity = DiaryChain.openLog(server) { DiaryChain.await(RealmLogRepository().setMealCompleted(plan, Date(), true)) }
        // The planned meal shows with SWAP and LOG actions, and Lunch still totals 0, so a planned
        // row is not counted.
        assertTrue(day(activity).toString(), day(activity).containsAll(listOf("Lunch | 0 cals", "Tuna Salad | 420 cals | SWAP | LOG")))
        DiaryChain.row(activity, list(activity), "Tuna Salad")!!.performClick()
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.mealDetailFragment })
        screenClick(activity, "Log")
        assertTrue(DiaryChain.until(activity) { destination(activity) == R.id.logFragment })
        val rows = day(activity)
        // After logging, the three rows from the Lunch header on are the header at 420, the entry
        // without SWAP or LOG, and Dinner. The planned row is gone and nothing sits between them.
        assertEquals(rows.toString(), listOf("Lunch | 420 cals", "Tuna Salad | 420 cals", "Dinner | 0 cals"), rows.subList(rows.indexOf("Lunch | 420 cals"), rows.indexOf("Lunch | 420 cals") + 3))
    }

    /** A section's "Copy to…" sheet starts on tomorrow: its entries show there and stay on today. */
    @Test fun sectionCopiedToTomorrowShowsThereAndStays() {
        val activity = DiaryChain.openLog(server) { banana() }
        sectionOption(activity, "Breakfast", "Copy to…")
        DiaryChain.click(fragment(activity).actionSheets.values.last().requireView(), "Copy")
        DiaryChain.settle(activity, 500)
        // `nextDayButton` moves the day forward; the header then reads Tomorrow and must list the
        // copied Banana.
        fragment(activity).requireView().findViewById<View>(R.id.nextDayButton).performClick()
        assertTrue(DiaryChain.until(activity) { DiaryChain.texts(fragment(activity).requireView()).contains("Tomorrow") && day(activity).contains("Banana | 105 cals") })
        // `lastDayButton` goes back to Today, where the original Banana must still be listed.
        fragment(activity).requireView().findViewById<View>(R.id.lastDayButton).performClick()
        assertTrue(DiaryChain.until(activity) { DiaryChain.texts(fragment(activity).requireView()).contains("Today") && day(activity).contains("Banana | 105 cals") })
    }

    /** The log's meal rewrite for a day (mapper kind 2) saves the new meal on that day, not on the next. */
    @Test fun rewrittenMealsStayOnTheirDay() {
        val meal = MealModel(mealId = "plan2", mealName = "Tuna Salad", mealType = MealType.Lunch, numberOfServings = 1.0, recipe = RecipeModel(servingYield = 1.0),
            _mealItems = listOf(MealItemModel(calories = 420.0, foodName = "Tuna", mealItemId = "i1")))
        val activity = DiaryChain.openLog(server) {
            // `LogInteractor` is built with null and then given the Realm repository as its
            // `logCache`, so the mapper's writes reach the store the Log reads.
            val interactor = LogInteractor(null).apply { logCache = RealmLogRepository() }
            // Mapper kind 2 is applied to today's date and the meal. The result is cast to
            // `Completable` and awaited; a different result type fails the cast.
            DiaryChain.await(LogLoadMapper(interactor, 2).apply(Pair(Date(), listOf(meal))) as Completable)
        }
        // The rewritten meal must show on today's day, as an unlogged planned row with SWAP and
        // LOG.
        assertTrue(day(activity).toString(), day(activity).contains("Tuna Salad | 420 cals | SWAP | LOG"))
    }
}
