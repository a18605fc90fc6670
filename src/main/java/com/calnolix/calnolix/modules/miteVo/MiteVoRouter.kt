/*
 * Turns each MiteVoEvent into navigation. A loading event returns to the log or profile screen
 * inside RootActivity, or restarts RootActivity on the log tab when called from any other
 * activity. A close event opens BraleNiaFragment in creating mode. A next-question event reopens
 * this same survey screen with the following question, and after the diet goal step it drops the
 * goal weight and deadline questions.
 */
package com.calnolix.calnolix.modules.miteVo

import android.content.Intent
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts.Argument
import com.calnolix.calnolix.modules.root.RootActivity
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import app.mitevo.ActionMiteVoFragmentSelf
import app.mitevo.ActionMiteVoFragmentToBraleNiaFragment
import app.mitevo.MiteVoEvent
import app.mitevo.MiteVoNavigator
import priority.Priority
import app.router.BaseActivity
import app.router.MessageActivity
import survey.SurveyUiState
import survey.SurveyUiState.Question

class MiteVoRouter(activity: BaseActivity?, mainActivity: MessageActivity?) :
    BaseRouter(activity, mainActivity), MiteVoNavigator {

    override fun onNavigate(destination: MiteVoEvent) {
        // Every event goes through showItems before navigation happens.
        showItems(destination)

        when (destination) {
            MiteVoEvent.MiteVoLoading -> {
                if (activity is RootActivity) {
                    // popBackStack returns true only if something was popped. When logFragment is
                    // not on the back stack, or the controller is null, it falls back to
                    // profileFragment; with inclusive false, the target itself stays in both
                    // cases.
                    if (navControllerData?.value?.popBackStack(R.id.logFragment, false) != true) {
                        navControllerData?.value?.popBackStack(R.id.profileFragment, false)
                    }
                } else {
                    val intent = Intent(activity, RootActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK replaces the whole task with a fresh
                        // RootActivity, and the finish call below closes this one.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
                        copyNavArgs(this)
                    }
                    activity?.startActivity(intent)
                    activity?.finish()
                }
            }

            MiteVoEvent.MiteVoClose -> {
                navigateDirections(
                    ActionMiteVoFragmentToBraleNiaFragment(
                        BraleNiaStateModel.Config.CREATING
                    ),
                    null
                )
            }

            is MiteVoEvent.MiteVoNextQuestion -> {
                // Initial holds the full question list and is passed on unchanged as allQuestions.
                val (current, remaining, initial, answers) = destination
                when (current) {
                    SurveyUiState.Question.DIET_GOAL -> {
                        // With this answer the goal weight and deadline questions are skipped.
                        val next = if (answers.goal == Priority.High) {
                            remaining.firstOrNull {
                                it != Question.GOAL_WEIGHT && it != Question.DEADLINE
                            }
                        } else {
                            remaining.firstOrNull()
                        } ?: return

                        navigateDirections(
                            ActionMiteVoFragmentSelf(
                                Argument.NextQuestion(
                                    next,
                                    remaining.filterNot { it == next || it == Question.GOAL_WEIGHT || it == Question.DEADLINE },
                                    initial,
                                    answers
                                )
                            ),
                            null
                        )
                    }

                    else -> {
                        // An empty remaining list ends the event here without navigating.
                        val next = remaining.firstOrNull() ?: return

                        navigateDirections(
                            ActionMiteVoFragmentSelf(
                                Argument.NextQuestion(
                                    next,
                                    remaining.filterNot { it == next },
                                    initial,
                                    answers
                                )
                            ),
                            null
                        )
                    }
                }
            }
        }
    }
}
