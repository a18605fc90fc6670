package com.calnolix.calnolix.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileViewState
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.profile.ProfileRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A course row's selection on the Profile tab opens the course with its modules and lessons from
 * the content service; its first lesson opens on the video step, and Continue moves on to the
 * next step with its markdown text and task.
 */
@RunWith(RobolectricTestRunner::class)
class CourseTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    @Test fun courseAndLessonOpen() {
        val root = ContentFlow.openProfile(server)
        ContentFlow.waitForText(root, "Ada Park")
        ProfileRouter(root).onProfileStateChanged(ProfileViewState.CourseSelected("course-basics"))
        assertTrue(ContentFlow.waitForText(root, "Getting started"))
        assertTrue(ContentFlow.waitForText(root, "Build a plate"))

        ContentFlow.clickRow(ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView), "Welcome")
        assertTrue(ContentFlow.waitForText(root, "Watch the welcome"))
        assertEquals(R.id.minovexDetailFragment, ContentFlow.host(root).navController.currentDestination?.id)
        var button: View = find(root.window.decorView, "Continue")!!
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        assertTrue(ContentFlow.waitForText(root, "Open Profile and set a goal weight and a time frame."))
        assertTrue(ContentFlow.waitForText(root, "Set goal"))
    }

    private fun find(view: View, text: String): View? =
        if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
