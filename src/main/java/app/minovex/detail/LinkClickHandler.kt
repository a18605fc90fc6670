/*
 * Resolves links tapped in rendered markdown. Links that the deep-link router supports are
 * dispatched through the current activity. Any other link is passed to LaunchActivity. If the
 * fragment has no activity, a tap does nothing.
 */
package app.minovex.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import app.deeplink.BranchDeepLinkRouter
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment
import deeplink.DeepLinkRouter
import io.noties.markwon.LinkResolver

class LinkClickHandler(private val fragment : MinovexDetailFragment, liquidAction: Int) : LinkResolver {
    override fun resolve(view: View, link: String) {

        val validator: DeepLinkRouter = BranchDeepLinkRouter(app.deeplink.DeepLinkRouter())
        val uri = Uri.parse(link)
        val activity = fragment.activity

        // The URI is set as the activity's intent data before dispatchFrom receives that activity.
        if (uri != null && activity != null && validator.supportsUri(uri.toString())) {
            activity.intent.data = uri
            validator.dispatchFrom(activity)
        } else if (activity != null && uri != null) {
            // Deeplink is not supported so launch the LaunchActivity to resolve
            val intent = Intent(activity, LaunchActivity::class.java)
            // The link goes in the branch extra, together with a flag asking for a new session.
            intent.putExtra("branch", uri.toString())
            intent.putExtra("branch_force_new_session", true)
            activity.startActivity(intent)
        }
    }
}
