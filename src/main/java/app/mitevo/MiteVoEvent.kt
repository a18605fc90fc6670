/*
 * A closed set of actions the survey view model hands to its router, where only the next-question
 * event carries data: a snapshot of position and answers.
 */
package app.mitevo

import app.mvp.Action
import survey.SurveyUiState

sealed class MiteVoEvent : Action {
    data class MiteVoNextQuestion(
        val currentQuestion: SurveyUiState.Question,
        val remainingQuestions: List<SurveyUiState.Question>,
        val allQuestions: List<SurveyUiState.Question>,
        val answers: SurveyUiState.Answers
    ) : MiteVoEvent()

    object MiteVoLoading : MiteVoEvent()

    object MiteVoClose : MiteVoEvent()
}
