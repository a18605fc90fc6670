package com.calnolix.calnolix.content

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.root.RootActivity
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A link to a blog post sent to the launcher opens the post on the Profile tab with its text. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun blogPostOpensWithItsText() {
        ContentFlow.waitForText(ContentFlow.openProfile(server), "Ada Park")
        // Only a link reaches a post: it goes to the launcher, as Android hands it on.
        val post = URLEncoder.encode(server.baseUrl + "/blog/eat-the-rainbow", "UTF-8")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/blog_detail?medium_url=$post&selected_tab=profile"))
            .setClassName(RuntimeEnvironment.getApplication(), StartChain.LAUNCH)
        val root = ContentFlow.follow(link) as RootActivity
        assertTrue(ContentFlow.waitFor { ContentFlow.host(root).navController.currentDestination?.id == R.id.blogDetailFragment })
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Start small"))
        assertTrue(ContentFlow.waitForText(root, "Add one new colour to one meal a day. Broccoli at lunch, berries at breakfast."))
    }
}
