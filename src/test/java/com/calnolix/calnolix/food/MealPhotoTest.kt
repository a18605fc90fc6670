package com.calnolix.calnolix.food

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.widget.ImageView
import app.garmefen.GarmeFenViewModel
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import com.calnolix.calnolix.modules.pelneTec.PelneTecFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The meal creator's photo, picked from the gallery on the photo screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MealPhotoTest {
    private val server = BackendServer(0).start().configureApp()
    private val flow = FoodFlow(server)

    @After fun stop() = server.stop()

    @Test fun galleryPhotoShowsOnTheMealCreator() {
        flow.startOnLog().openSearch()
        flow.tap(flow.activity.findViewById(R.id.rightButton1))
        flow.tap(flow.waitForText("Create meal"))
        val creator = flow.waitFor("the meal creator") { flow.fragment as? GarmeFenFragment }
        flow.tap(flow.waitFor("the photo button") { flow.activity.findViewById(R.id.addPhotoButton) })
        flow.waitFor("the photo screen") { flow.fragment as? PelneTecFragment }
        flow.tap(flow.activity.findViewById(R.id.imagePickerButton))
        // The gallery answers the pick with a photo of its own.
        val photo = File(flow.activity.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val pick = shadowOf(flow.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(flow.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        flow.waitFor("back on the meal creator") { flow.fragment as? GarmeFenFragment }
        // The creator holds the app's copy of the photo and its header shows it.
        val state = (creator.presenter as GarmeFenViewModel).state
        assertEquals(state.mealImageFile.value!!.path, state.meal.value!!.image!!.url)
        val background = flow.activity.findViewById<ImageView>(R.id.backgroundImageView)
        // Glide decoded the photo from the file (a failed load leaves the clear placeholder).
        flow.waitFor("the photo shown") { (background.drawable as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable }
    }
}
