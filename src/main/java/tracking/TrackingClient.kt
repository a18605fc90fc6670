package tracking

import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.network.LocalBranchRemoteInterface

/**
 * The app-wide attribution client: Branch, set up once with the app's key so that screens can
 * start Branch sessions. Branch's server calls are answered on the device, and the Play Store
 * install referrer, whose client library the app does not carry, is not asked for.
 */
class TrackingClient private constructor(val context: Context, val config: TrackingConfig, val branch: Branch) {
    var configured = false

    companion object {
        /** Branch's key when the manifest names none ("tracking.app_id"). */
        const val DEFAULT_KEY = "key_live_calnolix"

        @JvmStatic var instance: TrackingClient? = null

        @JvmStatic
        fun create(context: Context, config: TrackingConfig): TrackingClient {
            Branch.setPlayStoreReferrerCheckTimeout(0)
            val branch = Branch.getAutoInstance(context, config.appId ?: DEFAULT_KEY)
            branch.setBranchRemoteInterface(LocalBranchRemoteInterface())
            return TrackingClient(context.applicationContext ?: context, config, branch)
        }
    }
}
