// Stands in for Branch's servers (the served Branch SDK's network layer): every request is answered on the device. A session
// starts with no link data unless a link was given to it; other calls succeed with an empty answer.
package io.branch.referral.network

import org.json.JSONObject
import java.util.UUID

class LocalBranchRemoteInterface : BranchRemoteInterface() {
    private val identity = UUID.randomUUID().toString()

    override fun doRestfulGet(url: String): BranchResponse = BranchResponse("{}", 200)

    override fun doRestfulPost(url: String, payload: JSONObject): BranchResponse {
        if (!url.contains("/v1/install") && !url.contains("/v1/open")) return BranchResponse("{}", 200)
        val data = JSONObject().put("+clicked_branch_link", false).put("+is_first_session", url.contains("/v1/install"))
        payload.optString("external_intent_uri").takeIf { it.isNotEmpty() }?.let { data.put("+non_branch_link", it) }
        val session = JSONObject()
            .put("session_id", UUID.randomUUID().toString())
            .put("identity_id", identity)
            .put("device_fingerprint_id", identity)
            .put("link", "https://app.example/?%24identity_id=$identity")
            .put("data", data.toString())
        return BranchResponse(session.toString(), 200)
    }
}
