/*
 * Passes the JSON body and the "outcomes/measure" path to x3_2.c. The client is cast to b4_2 and
 * wrapped with the response handler in a4_2. That cast throws when the client is not a b4_2.
 */
package app.network

import com.onesignal.a4_2
import com.onesignal.b4_2
import com.onesignal.l3_2
import com.onesignal.n3_2
import com.onesignal.x3_2
import org.json.JSONObject

class OutcomeMeasureRequest(
    client: l3_2
) : BaseApiClient(client) {
    override fun sendRequest(jsonObject: JSONObject, responseHandler: n3_2) {
        val apiClient = client as b4_2
        x3_2.c("outcomes/measure", jsonObject, a4_2(apiClient, responseHandler))
    }
}
