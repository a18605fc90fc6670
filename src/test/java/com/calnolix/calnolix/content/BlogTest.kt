package com.calnolix.calnolix.content

import android.os.Bundle
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.navigation.DeepLinkManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A link to a blog post reaching the running app opens the post on the Profile tab with its text. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    @Test fun blogPostOpensWithItsText() {
        val root = ContentFlow.openProfile(server)
        ContentFlow.waitForText(root, "Ada Park")
        val link = Bundle().apply { putString("medium_url", server.baseUrl + "/blog/eat-the-rainbow"); putString("selected_tab", "profile") }
        ContentFlow.controller.newIntent(DeepLinkManager.intentForBlogDetail(RuntimeEnvironment.getApplication(), link))
        assertTrue(ContentFlow.waitFor { ContentFlow.host(root).navController.currentDestination?.id == R.id.blogDetailFragment })
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Start small"))
        assertTrue(ContentFlow.waitForText(root, "Add one new colour to one meal a day. Broccoli at lunch, berries at breakfast."))
    }
}
