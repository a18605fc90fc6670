package com.calnolix.calnolix.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.google.android.material.button.MaterialButton
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A course link opens the course with its modules and lessons from the content service; its first lesson opens on the video step, and Continue moves on to the
 * next step with its markdown text and task; the task done and the lesson done are saved, and the
 * course shows the lesson done.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the course's cover photo would push its lessons below the fold.
@Config(qualifiers = "w400dp-h2000dp")
class CourseTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun courseAndLessonOpen() {
        ContentFlow.waitForText(ContentFlow.openProfile(server), "Ada Park")
        // Only a link reaches a course: it goes to the launcher, as Android hands it on.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/course_detail?course_id=course-basics"))
            .setClassName(RuntimeEnvironment.getApplication(), StartChain.LAUNCH)
        val root = ContentFlow.follow(link) as RootActivity
        assertTrue(ContentFlow.waitForText(root, "Getting started"))
        assertTrue(ContentFlow.waitForText(root, "Build a plate"))

        ContentFlow.clickRow(ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView), "Welcome")
        assertTrue(ContentFlow.waitForText(root, "Watch the welcome"))
        assertEquals(R.id.minovexDetailFragment, ContentFlow.host(root).navController.currentDestination?.id)
        // The step has a cover image, so its own back button shows the arrow over it.
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(root)!!.requireView().findViewById<MaterialButton>(R.id.backButton).icon != null })
        tap(root, "Continue")
        assertTrue(ContentFlow.waitForText(root, "Open Profile and set a goal weight and a time frame."))
        assertTrue(ContentFlow.waitForText(root, "Set goal"))
        // The task's link opens in another activity; coming back reloads the lesson with the task done.
        tap(root, "Set goal")
        assertTrue(ContentFlow.waitFor { shadowOf(root.application).nextStartedActivity?.getStringExtra("branch") == "https://example.org/tasks/goal" })
        ContentFlow.controller.pause().stop().restart().start().resume()
        assertTrue(ContentFlow.waitForText(root, "Done"))
        tap(root, "Done")
        // Back on the course: the lesson is marked done and the course goes on.
        assertTrue(ContentFlow.waitForText(root, root.getString(R.string.course_detail_button_continue)))
        assertEquals(View.VISIBLE, doneIcon(root, "Welcome").visibility)
        assertEquals(View.GONE, doneIcon(root, "Build a plate").visibility)
    }

    @Test fun courseHeaderBackButtonShowsArrow() {
        val back = app.carousel.items.HeaderMapper(RuntimeEnvironment.getApplication()).toHeader(null).buttonLeft
        assertEquals(R.drawable.common_arrow_back_extended, back.icon)
        assertEquals(null, back.badgeCount)
    }

    private fun tap(root: android.app.Activity, text: String) {
        var button: View = find(root.window.decorView, text)!!
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
    }

    private fun doneIcon(root: android.app.Activity, row: String): View {
        var view: View = find(root.window.decorView, row)!!
        while (view.findViewById<View>(R.id.iconImageView) == null) view = view.parent as View
        return view.findViewById(R.id.iconImageView)
    }

    private fun find(view: View, text: String): View? =
        if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
