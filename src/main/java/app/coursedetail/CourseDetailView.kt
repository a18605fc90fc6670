/*
 * Contract the course detail screen implements: reloading, navigating on events, opening a lesson,
 * receiving arguments and exposing its UI state.
 */
package app.coursedetail

import app.carousel.items.CourseUiState
import app.carousel.items.DetailItem
import app.mvp.BaseView

interface CourseDetailView : BaseView {
    fun reload()
    fun navigate(events: CourseDetailEvents)
    fun showLesson(item: DetailItem)
    fun showArguments(args: CourseDetailFragmentArgs)
    val state: CourseUiState
}
