/*
 * Maps blog post events onto the detail screen's loading flag, post, header and markdown.
 * LoadingState only sets the spinner and EmptyState only clears it, so a post shown earlier stays
 * in place.
 */
package blogDetail

import app.blog.BlogHeaderItem
import app.blog.BlogState
import app.blog.BlogViewState
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import kotlin.math.roundToInt

/**
 * Applies a blog post event: a loaded post fills the header and the markdown body; loading shows
 * the spinner until the post or the empty state arrives.
 */
fun ScreenReducers.reduceLessonDetail(state: BlogViewState, event: BlogState) {
    when (event) {
        BlogState.LoadingState -> state.loadingState.value = true
        is BlogState.LoadedState -> {
            val blog = event.blog
            state.blogState.value = blog
            // Images appear only when their URL is present. Reading time is rounded with a floor
            // of 1, so 0.4 minutes shows 1 and 2.6 shows 3.
            state.headerState.value = BlogHeaderItem(
                blog.headerImageUrl?.let { ComponentModels.ImageSource(url = it) },
                blog.headerImageAspectRatio,
                blog.authorImageUrl?.let { ComponentModels.ImageSource(url = it) },
                blog.author,
                blog.subtitle,
                blog.readingTimeMin?.let { context.getString(R.string.blog_detail_header_reading_time, it.roundToInt().coerceAtLeast(1)) },
                ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended, icon = R.drawable.common_arrow_back_extended),
                blog.title
            )
            // A missing markdown body shows as an empty string.
            state.blogMarkdownState.value = blog.markdownText.orEmpty()
            state.loadingState.value = false
        }
        BlogState.EmptyState -> state.loadingState.value = false
    }
}
