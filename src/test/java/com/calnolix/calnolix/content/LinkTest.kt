package com.calnolix.calnolix.content

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.calnolix.calnolix.modules.root.RootActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The link a push notification opens (a course link) goes to the launcher activity, which routes
 * it to the root screen and on to that course.
 */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    @Test fun notificationLinkOpensTheCourse() {
        ContentFlow.waitForText(ContentFlow.openProfile(server), "Ada Park")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/course_detail?course_id=course-basics"))
            .setClassName(RuntimeEnvironment.getApplication(), StartChain.LAUNCH)
        val root = ContentFlow.follow(link) as RootActivity
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(root) is CourseDetailFragment })
        assertTrue(ContentFlow.waitForText(root, "Nutrition Basics"))
        assertTrue(ContentFlow.waitForText(root, "Five short lessons on eating well without strict rules."))
    }
}
