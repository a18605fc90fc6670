/*
 * Callback pair reporting either a loaded Medium post model or a failure.
 */
package blogDetail

import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel

interface MediumBlogPostCallback {
    fun onPostLoaded(post: MediumBlogPostModel)
    fun onError(error: Throwable)
}
