package service

import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import qt.y_2

/**
 * Reads a blog post by its address.
 */
interface BlogService {
    fun fetchBlog(url: String): y_2<MediumBlogPostModel>
}
