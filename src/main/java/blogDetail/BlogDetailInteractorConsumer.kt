package blogDetail

import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import com.calnolix.calnolix.modules.blogDetail.BlogDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes a loaded blog post (kind 0) or a load error (any other kind) to the interactor's callback.
 */
class BlogDetailInteractorConsumer(
    private val interactor: BlogDetailInteractor,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // The cast relies on kind matching the value and throws ClassCastException if it does
            // not. With no callback set, the value is dropped.
            0 -> interactor.callback?.onPostLoaded(value as MediumBlogPostModel)
            else -> interactor.callback?.onError(value as Throwable)
        }
    }
}
