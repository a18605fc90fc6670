/*
 * Turns course events into the course screen's live values. LoadCourse and Dismissed only switch
 * the loading flag. CourseLoaded builds the header, the module sections and the button label in
 * one pass, and joins the user's optional progress to each lesson by id.
 */
package app.coursedetail

import androidx.lifecycle.MutableLiveData
import app.carousel.items.CarouselItem
import app.carousel.items.CourseEvent
import app.carousel.items.CourseUiState
import app.carousel.items.DetailItem
import app.carousel.items.HeaderModel
import app.carousel.items.LessonRowModel
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import progress.ProgressStatus

/**
 * The cast to MutableLiveData is checked when it runs, but T is not, so a wrong type argument only
 * fails where the value is later read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.holder() = this as MutableLiveData<T>

/** The course screen's reducer: header, one section per module with its lessons, and the start button. */
fun ScreenReducers.reduceCourseDetail(state: CourseUiState, action: CourseEvent) {
    when (action) {
        is CourseEvent.LoadCourse -> state.isLoading.holder<Boolean>().value = true
        CourseEvent.Dismissed -> state.isLoading.holder<Boolean>().value = false
        is CourseEvent.CourseLoaded -> {
            val course = action.course
            // With no user course the map is empty; if two progress entries share a lesson id, the
            // later one wins.
            val userLessons = action.userCourse?.allLessons.orEmpty().associateBy { it.lessonId }
            val min = course.minCourseLengthMin?.toInt()
            val max = course.maxCourseLengthMin?.toInt()
            // Example: 10 and 20 give the range text; 15 and 15, or only one of them set, give the
            // single-length text; neither gives no subtitle.
            val length = when {
                min != null && max != null && min != max ->
                    context.getString(R.string.course_detail_header_subtitle_course_length_range, "$min", "$max")
                (max ?: min) != null -> context.getString(R.string.course_detail_header_subtitle_course_length, "${max ?: min}")
                else -> null
            }
            val header = HeaderModel(
                course.description, ComponentModels.ImageSource(course.coverImage.url),
                ComponentModels.ButtonModel(icon = R.drawable.common_arrow_back_extended), course.title, length
            )
            val sections = course.modules.orEmpty().map { module ->
                val lessons = module.lessons.orEmpty().mapIndexed { index, lesson ->
                    val userLesson = userLessons[lesson.id]
                    // The lesson number restarts at 1 in each module, and a lesson with no
                    // progress shows as not completed.
                    val row = LessonRowModel(
                        lesson.title, lesson.description, "${index + 1}",
                        ComponentModels.ImageSource(lesson.coverImage.url),
                        userLesson?.status == ProgressStatus.Completed
                    )
                    DetailItem.LessonItem(row, lesson, userLesson)
                }
                CarouselItem.LessonItem(lessons, module.title)
            }
            // Any lesson whose status is neither null nor NotStarted switches the button to
            // Continue.
            val started = userLessons.values.any { it.status != null && it.status != ProgressStatus.NotStarted }
            val toolbar = ComponentModels.ConfigurableItem(
                context.getString(if (started) R.string.course_detail_button_continue else R.string.course_detail_button_start)
            )
            state.course.holder<Any?>().value = course
            state.userCourse.holder<Any?>().value = action.userCourse
            state.header.holder<HeaderModel>().value = header
            state.sections.holder<List<CarouselItem>>().value = sections
            state.toolbar.holder<ComponentModels.ConfigurableItem>().value = toolbar
            state.isLoading.holder<Boolean>().value = false
        }
    }
}
