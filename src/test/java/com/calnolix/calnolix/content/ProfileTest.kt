package com.calnolix.calnolix.content

import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Profile tab's first screen shows the signed-in user's name above the weight and orders. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun profileShowsTheUser() {
        val root = ContentFlow.openProfile(server)
        assertTrue(ContentFlow.shown(root) is ProfileFragment)
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Ada Park"))
        assertTrue(ContentFlow.waitForText(root, "No weight logged yet"))
    }
}
