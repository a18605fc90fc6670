/*
 * The states and selections that the profile screen can report. Selections carry a course id, an
 * order or an optional blog post.
 */
package app.profile

import app.mvp.Action
import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel

sealed class ProfileViewState : Action {

    class CourseSelected(val courseId: String) : ProfileViewState()

    class OrderSelected(val salesOrder: SalesOrderModel) : ProfileViewState()

    /**
     * The blog may be null, so handlers must cope with a selection that has no post.
     */
    class BlogSelected(val blog: MediumBlogPostModel?) : ProfileViewState()

    /**
     * The states without data are singletons, so they can be compared by identity.
     */
    object Refreshing : ProfileViewState()

    object Loading : ProfileViewState()

    object Empty : ProfileViewState()

    object Idle : ProfileViewState()

}
