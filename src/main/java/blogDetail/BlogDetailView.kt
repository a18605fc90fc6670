/*
 * View contract exposing blog state, a UI listener setter, argument-based state and scroll
 * progress.
 */
package blogDetail

import app.blog.BlogViewState
import app.mvp.BaseView

interface BlogDetailView : BaseView {
    val state: BlogViewState
    fun setUiListener(uiListener: BlogDetailUiListener)
    fun setViewState(state: BlogDetailFragmentArgs)
    fun onScrollProgress(scrollProgress: kotlin.Double)
}
