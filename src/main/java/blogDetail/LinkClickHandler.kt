/*
 * Markwon link resolver that sends a tapped URL either into the app through the deep-link router
 * or out to an ACTION_VIEW intent. The type argument is ignored.
 */
package blogDetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.deeplink.DeepLinkRouter
import app.deeplink.BranchDeepLinkRouter
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import io.noties.markwon.LinkResolver

class LinkClickHandler(
    private val fragment: BlogDetailFragment,
    @Suppress("UNUSED_PARAMETER") type: kotlin.Int
) : LinkResolver {
    override fun resolve(view: View, url: kotlin.String) {
        val deepLinkRouter = BranchDeepLinkRouter(DeepLinkRouter())
        val uri = Uri.parse(url)
        val activity = fragment.activity

        // In-app routing needs an attached activity; the URL is placed in that activity's intent
        // data before dispatchFrom receives the activity.
        if (uri != null && activity != null && deepLinkRouter.supportsUri(uri.toString())) {
            activity.intent.data = uri
            deepLinkRouter.dispatchFrom(activity)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)

            try {
                // When the fragment is detached, activity is null and nothing is started.
                activity?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no installed app handles the link the click does nothing.
            }
        }
    }
}
