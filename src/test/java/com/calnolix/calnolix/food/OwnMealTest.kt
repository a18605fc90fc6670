package com.calnolix.calnolix.food

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.widget.ImageView
import app.garmefen.GarmeFenViewModel
import com.calnolix.calnolix.modules.pelneTec.PelneTecFragment
import com.calnolix.calnolix.modules.search.SearchFragment
import java.io.File
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import com.revenuecat.purchases.Purchases
import com.weigan.loopview.LoopView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An own meal with a photo, made in the meal creator from search's add menu, is saved and found again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OwnMealTest {
    private val server = BackendServer(0).start().configureApp()
    private val flow = FoodFlow(server)

    @After fun stop() { StartChain.close(); server.stop(); Purchases.revokeEntitlements() }

    @Test fun ownMealIsSavedAndFound() {
        Purchases.grantEntitlement("premium")
        flow.startOnLog()
        flow.openSearch()
        flow.tap(flow.activity.findViewById(R.id.rightButton1))
        flow.tap(flow.waitForText("Create meal"))
        val creator = flow.waitFor("the meal creator") { flow.fragment as? GarmeFenFragment }
        shadowOf(flow.activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        flow.tap(flow.waitFor("the photo button") { flow.activity.findViewById(R.id.addPhotoButton) })
        val photoScreen = flow.waitFor("the photo screen") { flow.fragment as? PelneTecFragment }
        // The camera is allowed (storage is not asked for on this API level), so the camera starts,
        // and the flash button's next mode, on, reaches it.
        val camera = flow.waitFor("the camera started") { photoScreen.backgroundTasks?.b?.takeIf { it.isOpen } }
        flow.tap(photoScreen.requireView().findViewById(R.id.flashButton))
        flow.waitFor("the flash on") { camera.takeIf { it.flashMode === hs.b_2.d_2.a } }
        flow.tap(flow.activity.findViewById(R.id.imagePickerButton))
        // The gallery answers the pick with a photo of its own.
        val photo = File(flow.activity.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val pick = shadowOf(flow.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(flow.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        flow.waitFor("back on the meal creator") { flow.fragment as? GarmeFenFragment }
        // The creator holds the app's copy of the photo and its header shows it (Glide decoded it).
        val state = (creator.presenter as GarmeFenViewModel).state
        assertEquals(state.mealImageFile.value!!.path, state.meal.value!!.image!!.url)
        val background = flow.activity.findViewById<ImageView>(R.id.backgroundImageView)
        flow.waitFor("the photo shown") { (background.drawable as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable }
        // Over the photo the name casts the dark shadow (the colour itself, not its resource id).
        assertEquals(flow.activity.getColor(R.color.calnolix_black_70pc), creator.requireView().findViewById<EditText>(R.id.mealNameEditText).shadowColor)
        flow.tap(flow.waitForText("Add food"))
        flow.search("oats")
        flow.tap(flow.waitForText("Rolled Oats"))
        flow.tapToolbar("Add")
        flow.tapToolbar("Add 1")
        val name = flow.waitFor("the oats in the meal") {
            flow.findText("1 cup, 307 cals")?.let { creator.view?.findViewById<EditText>(R.id.mealNameEditText) } }
        name.setText("Sunday Porridge")
        val cards = (name.parent as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView)
        fun card(title: String) = flow.tap(flow.waitFor("the card $title") {
            (0 until cards.adapter!!.itemCount).firstNotNullOfOrNull { cards.scrollToPosition(it); flow.idle(); flow.findText(title, cards) } })
        fun sheet(text: String) = flow.tap(flow.waitFor("'$text' on the sheet") { flow.findText(text, creator.actionSheet!!.requireView()) })
        card("Cook time")
        // Drags the wheel up by two rows: 10 min.
        val wheel = flow.waitFor("the time wheel") { creator.actionSheet!!.view?.findViewById<LoopView>(R.id.pickerView) }
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -wheel.height * 2f / 7, MotionEvent.ACTION_UP to -wheel.height * 2f / 7))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 300f + y, 0))
        sheet("OK")
        // The header offers prep time too: its sheet starts the time at 0 min.
        card("Prep time")
        sheet("OK")
        assertEquals(0, state.meal.value!!.recipe!!.preparationTimeMin)
        card("Meal types")
        sheet("Breakfast")
        sheet("OK")
        card("Difficulty")
        sheet("Easy")
        sheet("OK")
        flow.tap(flow.fragment.requireView().findViewById(R.id.incrementButton))
        flow.tapToolbar("Create")
        flow.waitFor("the meal saved") { flow.fragment !is GarmeFenFragment }
        while (flow.nav.currentDestination?.id != R.id.logFragment) { flow.activity.onBackPressedDispatcher.onBackPressed(); flow.idle() }
        flow.openSearch()
        flow.tap(flow.waitForText("Meals"))
        flow.waitForText("Sunday Porridge")
        // Found again, once, among the user's created meals: one serving of the oats.
        val texts = StartChain.describe(flow.activity).lines().map { it.trim() }
        assertEquals(1, texts.count { it == "Sunday Porridge" })
        assertEquals(listOf("Created", "Sunday Porridge", "1 serving, 307 cals"), texts.subList(texts.indexOf("Created"), texts.indexOf("Created") + 3))
        // Its photo went up through the upload service under the meal's name.
        val found = (flow.fragment as SearchFragment).presenter!!.state.createdMealSearchResults.value!!.single()
        assertTrue(found.image!!.url!!, found.image!!.url!!.endsWith("/cloudinary/Sunday-Porridge"))
    }
}
