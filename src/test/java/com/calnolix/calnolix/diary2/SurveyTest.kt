package com.calnolix.calnolix.diary2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import androidx.fragment.app.FragmentActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.auth.AuthScreens
import com.google.android.material.bottomnavigation.BottomNavigationView
import survey.SurveyUiState.Question
import com.calnolix.calnolix.content.ContentFlow
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.braleNia.BraleNiaFragment
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import com.calnolix.calnolix.modules.onboarding.OnboardingFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.settings.SettingsFragment
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The nutrition survey from the Log tab, from onboarding and from Settings, one question a screen, ends on the plan it made (from the Log tab a premium user: the test's own grant). */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private val server = BackendServer(0).start().configureApp()

    @After fun stop() { StartChain.close(); server.stop(); Diary2Steps.revokePremium() }

    @Test fun surveyMakesAPlanThatShows() {
        val app = planFromLog()
        // Back from the plan leaves the answered survey for the day it was opened from.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screen(LogFragment::class.java)
        app.text("Today")
    }

    /** The plan's Log card leads to the Log tab's day (the Shop card to the store). */
    @Test @Config(qualifiers = "w400dp-h2000dp") fun planLogCardOpensTheLog() {
        val app = planFromLog()
        app.clickRow(app.await { views(app.activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.startsWith("Log ") } })
        app.screen(LogFragment::class.java)
        assertEquals(R.id.log_nav_graph, app.activity.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId)
    }

    /** A premium user (the test's own grant) answers the survey from the Log tab and reaches its plan. */
    private fun planFromLog(): Diary2Steps {
        Diary2Steps.grantPremium()
        val app = Diary2Steps(server)
        app.tab(R.id.log_nav_graph)
        app.screen(LogFragment::class.java)
        app.click(app.text("Create my plan"))
        answer(app)
        showsPlan(app)
        return app
    }

    /** A new sign-up's onboarding offers the same survey, which runs to its plan there too (unpaid: the upgrade offer first). */
    @Test fun onboardingSurveyMakesAPlan() {
        val auth = StartChain.launch(RuntimeEnvironment.getApplication()).get()
        auth.findViewById<View>(R.id.signUpButton).performClick()
        AuthScreens.submitForm(auth, "new@example.org", name = "Nia Bell")
        AuthScreens.tap(auth, "Get a plan")
        val app = Diary2Steps(server, started = auth as FragmentActivity)
        answerUnpaidAndLeavePlan(app)
        app.screen(OnboardingFragment::class.java)
        app.text("Get a plan")
    }

    /** Settings' Take our survey runs to its plan as well (unpaid: the upgrade offer first); Back then returns to Settings. */
    @Test fun settingsSurveyMakesAPlan() {
        val app = Diary2Steps(server)
        app.tab(R.id.profile_nav_graph)
        app.click((app.screen(ProfileFragment::class.java) as BaseFragment).headerView!!.buttonRight!!)
        ContentFlow.clickRow(app.screen(SettingsFragment::class.java).requireView().findViewById(R.id.recyclerView), "Take our survey")
        answerUnpaidAndLeavePlan(app)
        app.screen(SettingsFragment::class.java)
    }

    /** An unpaid user's answers: the upgrade offer, Back to the plan, Back out of the plan. */
    private fun answerUnpaidAndLeavePlan(app: Diary2Steps) {
        answer(app)
        app.screen(UpgradeFragment::class.java)
        app.activity.onBackPressedDispatcher.onBackPressed()
        showsPlan(app)
        app.activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun answer(app: Diary2Steps) {
        var survey = app.screen(MiteVoFragment::class.java)
        val asked = mutableListOf<Question>()
        while (true) {
            val last = app.await { app.texts().let { if (it.contains("SUBMIT")) true else if (it.contains("NEXT")) false else null } }
            val question = survey.presenter!!.state.currentQuestion.value!!
            asked += question
            val list = survey.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            when (question) {
                Question.GENDER -> app.click(app.await { survey.view?.findViewById<View>(R.id.maleImageView)?.takeIf { it.isShown } })
                Question.STARTING_WEIGHT -> app.await { fields(list).firstOrNull() }.setText("180")
                Question.HEIGHT -> app.await { fields(list).takeIf { it.size >= 2 } }.let { it[0].setText("5"); it[1].setText("10") }
                Question.BODY_TYPE, Question.GOAL_WEIGHT -> {}
                // The first option: burn fat, one month, low fat, low activity.
                else -> app.click(app.await { list.getChildAt(0) })
            }
            app.click(survey.requireView().findViewById(R.id.toolbarButton))
            if (last) break
            survey = app.await { (app.shown as? MiteVoFragment)?.takeIf { it !== survey && it.view != null } }
        }
        // A fat-loss goal asks how soon, on its own screen after the goal.
        assertEquals(listOf(Question.GENDER, Question.BODY_TYPE, Question.STARTING_WEIGHT, Question.HEIGHT, Question.DIET_GOAL,
            Question.DEADLINE, Question.DIET_PREFERENCE, Question.ACTIVITY_LEVEL), asked)
    }

    private fun showsPlan(app: Diary2Steps) {
        // The plan the server made from the answers opens as the new plan's report.
        app.screen(BraleNiaFragment::class.java)
        app.text("Nutrition plan")
        val plan = app.texts()
        assertTrue(plan, listOf("CALORIES", "1765", "PROTEIN", "147g", "CARBOHYDRATE", "175g", "FAT", "53g").all { plan.contains(it) })
    }

    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun fields(view: View): List<EditText> = when {
        view is EditText && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
