package service

import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import io.reactivex.rxjava3.core.Single

/**
 * Reads a blog post by its address.
 */
interface BlogService {
    fun fetchBlog(url: String): Single<MediumBlogPostModel>
}
