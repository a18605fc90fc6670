/*
 * Same flow as OutcomeMeasureRequest but with the "outcomes/measure_sources" path. It casts the
 * client to b4_2 and wraps it with the handler in a4_2 for x3_2.c.
 */
package app.network

import com.onesignal.a4_2
import com.onesignal.b4_2
import com.onesignal.l3_2
import com.onesignal.n3_2
import com.onesignal.x3_2
import org.json.JSONObject

class OutcomeSourcesRequest(
    client: l3_2
) : BaseApiClient(client) {
    override fun sendRequest(jsonObject: JSONObject, responseHandler: n3_2) {
        val apiClient = client as b4_2
        x3_2.c("outcomes/measure_sources", jsonObject, a4_2(apiClient, responseHandler))
    }
}
