/*
 * Drives Settings' meal sections screen from the Profile tab through `Diary2Steps`. With premium
 * granted, a section named Snacks is saved and then looked for among the Log tab's day rows.
 * Without premium, Save leads to the upgrade screen instead. Each test starts its own server;
 * `@After` closes `StartChain`, stops the server and clears the premium grant.
 */
package com.calnolix.calnolix.diary2

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.content.ContentFlow
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.settings.SettingsFragment
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > meal sections: a premium user adds a section, and the Log tab's day shows it. */
@RunWith(RobolectricTestRunner::class)
class MealSectionsTest {
    private val server = BackendServer(0).start().configureApp()

    @After fun stop() { StartChain.close(); server.stop(); Diary2Steps.revokePremium() }

    @Test fun addedSectionShowsInTheDay() {
        Diary2Steps.grantPremium()
        val app = Diary2Steps(server, surveyed = true)
        app.tab(R.id.profile_nav_graph)
        app.click(app.screen(ProfileFragment::class.java).headerView!!.buttonRight!!)
        // Waits until the Meal sections row text shows before tapping it through `ContentFlow`.
        app.text("Meal sections")
        ContentFlow.clickRow(app.screen(SettingsFragment::class.java).requireView().findViewById(R.id.recyclerView), "Meal sections")
        val creator = app.screen(FenraNexCreatorFragment::class.java)
        // Below the account's five default sections.
        creator.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        app.clickRow(app.text("Add Section"))
        // The only shown field with empty text is taken as the new section's name field.
        app.fieldWith("").setText("Snacks")
        app.click(creator.headerView!!.buttonRight!!)
        // Waits until Save has returned to Settings before switching tabs.
        app.screen(SettingsFragment::class.java)
        app.tab(R.id.log_nav_graph)
        val day = app.screen(LogFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The day's rows, each scrolled into view in turn, until the new section's shows.
        app.await { (0 until day.adapter!!.itemCount).any { day.scrollToPosition(it); app.idle(); app.texts().contains("Snacks") }.takeIf { it } }
    }

    /** An unpaid user's Save on Meal sections opens the upgrade screen. */
    @Test fun unpaidSaveOpensUpgrade() {
        val app = Diary2Steps(server, surveyed = true)
        app.tab(R.id.profile_nav_graph)
        // Waits for the profile to show the signed-in user's name before opening Settings.
        app.text("Ada Park")
        app.click(app.screen(ProfileFragment::class.java).headerView!!.buttonRight!!)
        app.clickRow(app.text("Meal sections"))
        // Saves without any change; being unpaid is enough to reach the upgrade screen.
        app.click(app.screen(FenraNexCreatorFragment::class.java).headerView!!.buttonRight!!)
        app.screen(UpgradeFragment::class.java)
    }
}
