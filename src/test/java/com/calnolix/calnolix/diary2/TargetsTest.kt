package com.calnolix.calnolix.diary2

import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.content.ContentFlow
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.settings.SettingsFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

/** Settings > goals: an edited macro target changes the day's calorie target in the Log tab. */
@RunWith(RobolectricTestRunner::class)
class TargetsTest {
    private val server = BackendServer(0).start().configureApp()

    private val zone = TimeZone.getDefault()

    @After fun stop() { StartChain.close(); server.stop(); TimeZone.setDefault(zone) }

    @Test fun editedTargetsShowInTheDay() {
        // A device whose date is not UTC's, as in the evening west of UTC or the morning east of it.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone(if (utcHour < 12) "GMT-12:00" else "GMT+14:00"))
        val app = Diary2Steps(server, surveyed = true)
        app.tab(R.id.profile_nav_graph)
        app.click(app.screen(ProfileFragment::class.java).headerView!!.buttonRight!!)
        // The row, once shown, not its section's title.
        app.text("Goals")
        ContentFlow.clickRow(app.screen(SettingsFragment::class.java).requireView().findViewById(R.id.recyclerView), "Goals")
        val editor = app.screen(DorraTixFragment::class.java)
        app.text("Protein (g):")
        // The plan's 147 g protein becomes 160 g; calories follow the macros.
        app.fieldWith("147").setText("160")
        app.click(editor.headerView!!.buttonRight!!)
        app.screen(SettingsFragment::class.java)
        app.tab(R.id.log_nav_graph)
        app.screen(LogFragment::class.java)
        // 160 g protein x 4 + 259 g carbohydrate x 4 + 67 g fat x 9 kcal.
        app.text("2279")
    }
}
