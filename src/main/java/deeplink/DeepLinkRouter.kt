package deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import linkrouting.DeepLinkResolver
import linkrouting.DeepLinkRoute

/**
 * Opens deep links: finds the route of a link through the resolvers and starts the intent that
 * the route's builder method gives, with the link's parameters as extras.
 */
open class DeepLinkRouter(private val resolvers: List<DeepLinkResolver>) {

    private fun findRoute(uri: String): DeepLinkRoute? = resolvers.firstNotNullOfOrNull { it.findRoute(uri) }

    fun supportsUri(uri: String): Boolean = findRoute(uri) != null

    /**
     * Opens the link held in the activity's intent data. False when there is no link, no route
     * for it, or the route gives no intent.
     */
    fun dispatchFrom(activity: Activity): Boolean {
        val uri = activity.intent?.data?.toString() ?: return false
        val route = findRoute(uri) ?: return false
        val extras = Bundle(activity.intent.extras ?: Bundle())
        route.getParameters(uri).forEach { (name, value) -> extras.putString(name, value) }
        extras.putBoolean(IS_DEEP_LINK, true)
        extras.putString(DEEP_LINK_URI, uri)
        val intent = createIntent(route, activity, extras) ?: return false
        if (intent.action == null) {
            intent.action = activity.intent.action
        }
        intent.data = activity.intent.data
        activity.startActivity(intent)
        return true
    }

    private fun createIntent(route: DeepLinkRoute, context: Context, extras: Bundle): Intent? {
        val method = route.method
        if (route.type == DeepLinkRoute.TYPE_CLASS || method == null) {
            return Intent(context, route.activityClass).putExtras(extras)
        }
        val builder = route.activityClass.getMethod(method, Context::class.java, Bundle::class.java)
        return builder.invoke(null, context, extras) as? Intent
    }

    companion object {
        const val IS_DEEP_LINK = "is_deep_link_flag"
        const val DEEP_LINK_URI = "deep_link_uri"
    }
}
