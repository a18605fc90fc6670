package app.blog

import app.functions.DispatchFunction
import app.injection.ApiInjectable
import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import com.calnolix.codegen.apis.BlogApi
import io.reactivex.rxjava3.core.Single
import service.BlogService

/**
 * Fetches a blog post's JSON and reads it into a post; an unreadable answer becomes the unknown
 * error.
 */
class BlogRepository : ApiInjectable(), BlogService {
    lateinit var blogApi: BlogApi

    override fun fetchBlog(url: String): Single<MediumBlogPostModel> = blogApi.getBlog(url).flatMap(DispatchFunction(this))
}
