package com.calnolix.calnolix.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import com.calnolix.calnolix.modules.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The link a push notification opens (a course link) goes to the launcher activity, which routes
 * it to the root screen and on to that course; a lesson link without a tab opens the lesson on the
 * Log tab. A link the app does not route is not claimed by the manifest and ends on a screen. A push
 * message, delivered to the service the manifest names for it, reaches the app's message callback.
 */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun notificationLinkOpensTheCourse() {
        ContentFlow.waitForText(ContentFlow.openProfile(server), "Ada Park")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/course_detail?course_id=course-basics"))
            .setClassName(RuntimeEnvironment.getApplication(), StartChain.LAUNCH)
        val root = ContentFlow.follow(link) as RootActivity
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(root) is CourseDetailFragment })
        assertTrue(ContentFlow.waitForText(root, "Nutrition Basics"))
        assertTrue(ContentFlow.waitForText(root, "Five short lessons on eating well without strict rules."))

        root.findViewById<View>(R.id.log_nav_graph).performClick()
        val lessonLink = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://minovex_detail?course_id=course-basics&lesson_id=les-welcome&minovex_id=mx-video"))
            .setClassName(RuntimeEnvironment.getApplication(), StartChain.LAUNCH)
        val onLog = ContentFlow.follow(lessonLink) as RootActivity
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(onLog) is MinovexDetailFragment })
        assertEquals(R.id.log_nav_graph, ContentFlow.host(onLog).navController.graph.id)
        assertTrue(ContentFlow.waitForText(onLog, "Watch the welcome"))
    }

    @Test fun pushMessageReachesTheService() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName).putExtra("link", "exampleapp://log")
        val name = app.packageManager.queryIntentServices(push, 0).single().serviceInfo.name
        val printed = java.io.ByteArrayOutputStream()
        val out = System.out
        System.setOut(java.io.PrintStream(printed, true))
        try {
            Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), push).create().startCommand(0, 1)
        } finally {
            System.setOut(out)
        }
        assertTrue(printed.toString(), "Received message" in printed.toString())
    }

    @Test fun unroutedLinkEndsOnAScreen() {
        val app = RuntimeEnvironment.getApplication()
        fun resolve(intent: Intent) = app.packageManager.queryIntentActivities(intent, 0)
        // Started as Android starts them: an intent without a component goes where the manifest resolves it.
        val started = mutableListOf(StartChain.LAUNCH)
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://no_such_page")).setClassName(app, StartChain.LAUNCH)
        var current: Activity = Robolectric.buildActivity(Class.forName(StartChain.LAUNCH).asSubclass(Activity::class.java), intent).setup().get()
        while (started.size < 10 && ContentFlow.waitFor { shadowOf(app).peekNextStartedActivity() != null }) {
            intent = shadowOf(app).nextStartedActivity
            val name = intent.component?.className ?: resolve(intent).firstOrNull()?.activityInfo?.name ?: continue
            started += name
            current = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
        }
        assertEquals(started.toString(), 1, started.count { it == StartChain.LAUNCH })
        assertEquals(StartChain.AUTH, current.javaClass.name)
        assertTrue(resolve(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://no_such_page"))).isEmpty())
        assertFalse(resolve(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://minovex_detail"))).isEmpty())
    }
}
