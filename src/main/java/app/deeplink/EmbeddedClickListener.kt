package app.deeplink

import android.content.Intent
import android.net.Uri
import app.prefs.ControllerVisibilityListener
import com.calnolix.calnolix.modules.launch.LaunchActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * The Branch callback of a session restarted for a link the app could not route itself (the
 * link is the intent's "branch" extra). When the session yields no link data, the link opens
 * outside the app and the user stays where they were; otherwise the user is handed on like on a
 * first start.
 */
class EmbeddedClickListener(private val activity: LaunchActivity, private val intent: Intent) :
    Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val link = intent.getStringExtra("branch")
        if (link != null && referringParams?.has(ControllerVisibilityListener.DEEP_LINK_PATH_KEY) != true) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            activity.finish()
        } else {
            ControllerVisibilityListener(activity).onInitFinished(referringParams, error)
        }
    }
}
