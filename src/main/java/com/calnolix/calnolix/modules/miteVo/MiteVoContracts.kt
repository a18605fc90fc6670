/*
 * Defines the serializable arguments a survey screen can receive. It gets either nothing, or the
 * question to show along with the questions still to come, the full list and the answers so far.
 */
package com.calnolix.calnolix.modules.miteVo

import androidx.annotation.Keep
import java.io.Serializable
import survey.SurveyUiState

class MiteVoContracts {

    @Keep
    sealed class Argument : Serializable {
        object Empty : Argument()
        data class NextQuestion(
            val currentQuestion: SurveyUiState.Question,
            val remainingQuestions: List<SurveyUiState.Question>,
            val allQuestions: List<SurveyUiState.Question>,
            val answers: SurveyUiState.Answers
        ) : Argument() {
            /**
             * Labels the text NEXT_QUESTION in place of the data-class default name.
             */
            override fun toString(): String =
                "NEXT_QUESTION(currentQuestion=$currentQuestion, remainingQuestions=$remainingQuestions, allQuestions=$allQuestions, answers=$answers)"
        }
    }
}
