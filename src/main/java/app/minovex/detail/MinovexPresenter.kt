package app.minovex.detail

import app.lesson.detail.CourseDetailState
import app.mvp.BaseView

/**
 * Presenter contract for the minovex detail screen.
 */
interface MinovexPresenter : BaseView {

    fun refresh()
    fun getState(): CourseDetailState
    fun addObserver(args: MinovexDetailFragmentArgs)
    fun setListener(contentView: ContentView)
}
