/*
 * Folds lesson detail events into the course detail state. A Loaded event picks the minovex to
 * show, and LessonDetailMapper derives the toolbar and header models from it. Other events only
 * toggle the loading flag or the toolbar's item state.
 */
package app.minovex.detail

import app.lesson.detail.CourseDetailState
import app.lesson.detail.LessonDetailMapper
import app.lesson.detail.LessonDetailState
import app.mvp.ComponentModels.ConfigurableItem.ItemState
import app.reducer.ScreenReducers

/**
 * Applies a lesson event to the minovex screen: a loaded lesson fills the lesson, progress,
 * current minovex, header and toolbar; Locked shows the toolbar busy until Unlocked or a result.
 */
fun ScreenReducers.reduceMicrolessons(state: CourseDetailState, event: LessonDetailState) {
    when (event) {
        LessonDetailState.Loading -> state.isLoading.value = true
        is LessonDetailState.Loaded -> {
            val mapper = LessonDetailMapper(context)
            // Falls back to the first minovex when the requested id is not found. With no
            // microlessons, the current id and markdown become null, but currentMinovex keeps its
            // old value.
            val minovex = event.lesson.microlessons?.firstOrNull { it.id == event.minovexId }
                ?: event.lesson.microlessons?.firstOrNull()
            state.lesson.value = event.lesson
            state.lessonId.value = event.lesson.id
            // userLesson is overwritten only when present, so a Loaded event without one keeps the
            // previous value.
            event.userLesson?.let { state.userLesson.value = it }
            state.currentMinovexId.value = minovex?.id
            minovex?.let { state.currentMinovex.value = it }
            state.markdownText.value = minovex?.markdownText
            state.header.value = mapper.buildToolbarState(event.lesson, minovex?.id)
            state.toolbar.value = mapper.buildLessonState(event.lesson, event.userLesson, minovex?.id)
            state.isLoading.value = false
        }
        // Locked leaves isLoading as it is.
        LessonDetailState.Locked -> setToolbarState(state, ItemState.LOADING)
        else -> {
            setToolbarState(state, ItemState.STANDARD)
            state.isLoading.value = false
        }
    }
}

private fun setToolbarState(state: CourseDetailState, config: ItemState) {
    // This is a no-op while the toolbar has no value. Otherwise only the config changes, on a
    // copy.
    state.toolbar.value?.let { state.toolbar.value = it.copy(titleText = it.titleText, config = config) }
}
