package app.minovex.detail

import app.lesson.detail.CourseDetailState
import app.mvp.BaseView

/**
 * Presenter contract for the minovex detail screen.
 */
interface MinovexPresenter : BaseView {

    fun refresh()
    val state: CourseDetailState
    fun addObserver(args: MinovexDetailFragmentArgs)
    fun setListener(contentView: ContentView)
}
