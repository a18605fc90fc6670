package com.calnolix.calnolix

import backend.BackendServer
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs the app from its launcher under Robolectric with the backend stand-in and prints the
 * screen it reaches. -Dstart.signedIn=true starts with a signed-in user.
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic @BeforeClass
        fun chainInBuild() {
            if (!StartChain.isBuilt()) println("The start chain is not in the build yet (README: Left out of the build).")
            assumeTrue(StartChain.isBuilt())
        }
    }

    @Test fun run() {
        val server = BackendServer(0).start().configureApp()
        try {
            val app = RuntimeEnvironment.getApplication()
            if (System.getProperty("start.signedIn") == "true") StartChain.signIn(app, server)
            println(StartChain.describe(StartChain.launch(app).get()))
        } finally {
            server.stop()
        }
    }
}
