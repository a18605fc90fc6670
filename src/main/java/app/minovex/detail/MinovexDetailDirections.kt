/*
 * Actions the detail screen can emit: open a lesson, optionally within a subject, or start.
 */
package app.minovex.detail

import app.mvp.Action

sealed class MinovexDetailDirections : Action {
    class OpenLesson(
        open val lessonId: String,
        open val subjectId: String?,
    ) : MinovexDetailDirections()

    object StartAction : MinovexDetailDirections()
}
