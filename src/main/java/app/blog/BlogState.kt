/*
 * Models blog loading as three exclusive states; only LoadedState carries a post.
 */
package app.blog

import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel

sealed class BlogState {
  object EmptyState : BlogState()
  object LoadingState : BlogState()
  class LoadedState(val blog: MediumBlogPostModel) : BlogState()
}
