/*
 * Entry activity that initialises the data store, turns Branch referral data from the launch
 * intent into analytics super properties, and routes incoming links. A URI the
 * BranchDeepLinkRouter supports is dispatched and the activity finishes; any other URI is reopened
 * as an ACTION_VIEW intent. onNewIntent repeats that routing for intents delivered to the running
 * activity and can re-initialise the Branch session on request, while onStart initialises a Branch
 * session every time the activity becomes visible.
 */
package com.calnolix.calnolix.modules.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.actions.MixpanelAnalyticsTracker
import app.analytics.UserProperty
import app.deeplink.BranchDeepLinkRouter
import app.common.CommonUtils.runSafely
import app.deeplink.DeepLinkRouter
import app.deeplink.EmbeddedClickListener
import app.prefs.ControllerVisibilityListener
import app.prefs.PreferenceStore
import app.store.DataStore
import com.calnolix.calnolix.R
import io.branch.referral.Branch
import org.json.JSONObject

class LaunchActivity : Activity() {

    val analytics = MixpanelAnalyticsTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_activity)

        // Runs first, before referral data is read or links are routed.
        DataStore.initialize(this, SERVICE_TOKEN)

        var data: Uri? = this.intent.data
        val branchData = intent.extras?.getString(BRANCH_DATA_KEY)

        // JSONObject throws JSONException on malformed text, which is why parsing goes through
        // runSafely.
        var brachJsonObject = branchData?.let {
            runSafely { JSONObject(it) }
        }

        // Called even when there is no Branch data; the referrer lookup then falls back to the
        // stored value.
        processBranchData(brachJsonObject)
        val branchDeepLinkRouter = BranchDeepLinkRouter(DeepLinkRouter())

        // With no data URI neither branch runs and the activity simply shows its layout.
        if (data != null && branchDeepLinkRouter.supportsUri(data.toString())) {
            branchDeepLinkRouter.dispatchFrom(this)
            finish()
        } else if (data != null) {
            val launchIntent = Intent(Intent.ACTION_VIEW, data)
            startActivity(launchIntent)
        }
    }

    /**
     * For campaign, source and medium, a non-empty Branch key (~campaign, ~channel, ~feature)
     * wins, otherwise the matching utm_ query parameter of the referring link is used. Example:
     * ~channel is empty and ~referring_link carries the query utm_source=mail, so source becomes
     * "mail" and both source properties are set to it.
     */
    fun processBranchData(referringParams: JSONObject?) {

        // Falls back to the stored referrer when the params give none.
        val referrer = referringParams?.optString("referrer")
            ?: PreferenceStore.getValue(PreferenceStore.PreferenceKey.ReferrerKey) as String?

        if (!referrer.isNullOrEmpty()) {
            // Only a non-empty referrer is written, so an empty value never overwrites the stored
            // one.
            PreferenceStore.setValue(PreferenceStore.PreferenceKey.ReferrerKey, referrer)
        }

        // optString returns an empty string for a missing key rather than null, so isNullOrEmpty
        // covers both a missing params object and a missing key before +non_branch_link is tried.
        var referringLinkString = referringParams?.optString("~referring_link")
        if (referringLinkString.isNullOrEmpty()) {
            referringLinkString = referringParams?.optString("+non_branch_link")
        }
        val referringLink = referringLinkString?.let { Uri.parse(it) }

        val utmCampaign = referringLink?.getQueryParameter("utm_campaign")
        // let is applied without ?., so the fallback also runs when referringParams is null; the
        // link is then null as well and the result is null.
        val campaign: String? = referringParams?.optString("~campaign").let {
            if (!it.isNullOrEmpty()) it
            else referringLink?.getQueryParameter("utm_campaign")
        }
        val source: String? = referringParams?.optString("~channel").let {
            if (!it.isNullOrEmpty()) it
            else referringLink?.getQueryParameter("utm_source")
        }
        val medium: String? = referringParams?.optString("~feature").let {
            if (!it.isNullOrEmpty()) it
            else referringLink?.getQueryParameter("utm_medium")
        }

        if (!campaign.isNullOrEmpty()) {
            // The same campaign value goes into all three campaign properties.
            analytics.syncSuperProperty(UserProperty.AppCampaigns(campaign))

            analytics.syncSuperProperty(UserProperty.FirstTouchCampaign(campaign))
            analytics.syncSuperProperty(UserProperty.LastTouchCampaign(campaign))
        }

        if (!source.isNullOrEmpty()) {
            analytics.syncSuperProperty(UserProperty.FirstTouchSource(source))
            analytics.syncSuperProperty(UserProperty.LastTouchSource(source))
        }

        if (!medium.isNullOrEmpty()) {
            analytics.syncSuperProperty(UserProperty.FirstTouchMedium(medium))
            analytics.syncSuperProperty(UserProperty.LastTouchMedium(medium))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this newer intent.
        setIntent(intent)

        val data: Uri? = intent.data
        val branchDeepLinkRouter = BranchDeepLinkRouter(DeepLinkRouter())

        if (data != null && branchDeepLinkRouter.supportsUri(data.toString())) {
            branchDeepLinkRouter.dispatchFrom(this)
            finish()
        } else if (intent.hasExtra(BRANCH_FORCE_NEW_SESSION_KEY) &&
                intent.getBooleanExtra(BRANCH_FORCE_NEW_SESSION_KEY, false)) {

            // Reached only when the URI is not a supported link and the extra is present and true;
            // a missing extra reads as false.
            Branch.sessionBuilder(this)
                .withCallback(EmbeddedClickListener(this@LaunchActivity, intent))
                .reInit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from the background.
        Branch.sessionBuilder(this)
            .withCallback(ControllerVisibilityListener(this@LaunchActivity))
            .init()
    }

    companion object {
        private const val BRANCH_DATA_KEY = "branch_data"
        private const val SERVICE_TOKEN = "YOUR_SERVICE_TOKEN"

        /**
         * Public, unlike the other two keys, so it can be used outside this class.
         */
        const val BRANCH_FORCE_NEW_SESSION_KEY = "branch_force_new_session"
    }
}
